package com.obvivex.video.adapter.lib;

import java.util.ArrayList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.video.player.R;

/**
 * 搜索到的DLNA设备名列表
 */
public class VideoDeviceNameAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<String> dataList = new ArrayList<String>();

	public VideoDeviceNameAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(ArrayList<String> list) {
		dataList.clear();
		if (list != null) {
			dataList.addAll(list);
		}
		notifyDataSetChanged();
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
			convertView = inflater.inflate(R.layout.video_device_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.videoDeviceItemName)).setText(dataList.get(position));
		return convertView;
	}
}
