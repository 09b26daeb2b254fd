package com.obvivex.video.adapter.lib;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 一行一个名字的列表(剧集分页标签、视频源、清晰度)：与selectItem相同的一项显示绿色，其余显示normalColor
 */
public abstract class VideoNameListAdapter<T> extends BaseAdapter {

	private LayoutInflater inflater;
	protected ArrayList<T> dataList = new ArrayList<T>();
	private String selectItem = "";
	private int layoutId;
	private int nameId;
	private int normalColor;

	protected VideoNameListAdapter(Context context, int layoutId, int nameId, int normalColor) {
		inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.nameId = nameId;
		this.normalColor = normalColor;
	}

	public void setData(ArrayList<T> list) {
		dataList.clear();
		if (list != null) {
			dataList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void setSelectItem(String selectItem) {
		this.selectItem = selectItem;
		notifyDataSetChanged();
	}

	public String getSelectItem() {
		return selectItem;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(nameId);
		name.setText(getName(position));
		name.setTextColor(selectItem != null && selectItem.equals(getKey(position)) ? Color.parseColor("#4eb512") : normalColor);
		return convertView;
	}

	/** 第position项显示的名字 */
	protected abstract String getName(int position);

	/** 第position项与selectItem比较的值，默认就是名字 */
	protected String getKey(int position) {
		return getName(position);
	}
}
