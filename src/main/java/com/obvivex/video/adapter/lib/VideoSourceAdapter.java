package com.obvivex.video.adapter.lib;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.player.R;

/**
 * 横屏播放时的视频源列表：显示源名key，按key_en选中
 */
public class VideoSourceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<VideoDetailResourceInfo> dataList = new ArrayList<VideoDetailResourceInfo>();
	private String selectItem = "";

	public VideoSourceAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(ArrayList<VideoDetailResourceInfo> list) {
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
		name.setText(dataList.get(position).key);
		name.setTextColor(selectItem != null && selectItem.equals(dataList.get(position).key_en) ? Color.parseColor("#4eb512") : Color.parseColor("#ffffff"));
		return convertView;
	}
}
