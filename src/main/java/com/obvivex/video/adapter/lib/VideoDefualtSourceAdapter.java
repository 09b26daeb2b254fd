package com.obvivex.video.adapter.lib;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.video.entities.lib.VideoPlayUrl.VideoPlayResourceInfo;
import com.obvivex.video.player.R;

/**
 * 清晰度列表：显示high(为空时与PlayerUtil一样记作“高清”)，按high选中
 */
public class VideoDefualtSourceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<VideoPlayResourceInfo> dataList = new ArrayList<VideoPlayResourceInfo>();
	private String selectItem = "";

	public VideoDefualtSourceAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(ArrayList<VideoPlayResourceInfo> list) {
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
		name.setText(getHigh(position));
		name.setTextColor(selectItem != null && selectItem.equals(getHigh(position)) ? Color.parseColor("#4eb512") : Color.parseColor("#ffffff"));
		return convertView;
	}

	private String getHigh(int position) {
		String high = dataList.get(position).high;
		return high == null || "".equals(high) ? "高清" : high;
	}
}
