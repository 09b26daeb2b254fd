package com.obvivex.video.adapter.lib;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.video.entities.lib.OnliveSource;
import com.obvivex.video.player.R;

/**
 * 直播源列表：第N个源显示为“源N”，按这个名字选中
 */
public class VideoOnliveDefualtSourceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<OnliveSource> dataList = new ArrayList<OnliveSource>();
	private String selectItem = "";

	public VideoOnliveDefualtSourceAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(ArrayList<OnliveSource> list) {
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
			convertView = inflater.inflate(R.layout.video_source_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.videoSourceItemName);
		name.setText("源" + (position + 1));
		name.setTextColor(selectItem != null && selectItem.equals("源" + (position + 1)) ? Color.parseColor("#4eb512") : Color.parseColor("#ffffff"));
		return convertView;
	}
}
