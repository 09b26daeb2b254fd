package com.obvivex.video.adapter.lib;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.video.player.R;

/**
 * 横屏播放时的剧集分页标签，当前页高亮
 */
public class VideoPlayEpisodesAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<String> dataList = new ArrayList<String>();
	private String selectItem = "";

	public VideoPlayEpisodesAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(ArrayList<String> list) {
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
			convertView = inflater.inflate(R.layout.video_episodes_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.videoEpisodesItemName);
		String label = dataList.get(position);
		name.setText(label);
		name.setTextColor(label.equals(selectItem) ? Color.parseColor("#4eb512") : Color.parseColor("#ffffff"));
		return convertView;
	}
}
