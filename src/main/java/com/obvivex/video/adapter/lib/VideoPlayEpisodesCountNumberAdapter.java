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
 * 横屏播放时的剧集宫格。
 * 电视剧、动漫等每格显示集数deTitle；综艺(E)、纪录片(D)每行一期，显示deTitle和描述。
 * 正在播放的一集(按id，综艺纪录片也按标题)高亮。
 */
public class VideoPlayEpisodesCountNumberAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<VideoDetailResourceInfo> dataList = new ArrayList<VideoDetailResourceInfo>();
	private String selectItem = "";
	private String titleItem = "";
	private boolean isEorD;

	public VideoPlayEpisodesCountNumberAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(ArrayList<VideoDetailResourceInfo> list) {
		dataList.clear();
		if (list != null) {
			dataList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void setEorD(boolean isEorD) {
		this.isEorD = isEorD;
		notifyDataSetChanged();
	}

	public void setSelectItem(String selectItem) {
		this.selectItem = selectItem;
		notifyDataSetChanged();
	}

	public void setTitleItem(String titleItem) {
		this.titleItem = titleItem;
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
			convertView = inflater.inflate(R.layout.video_episodes_number_item, parent, false);
		}
		VideoDetailResourceInfo info = dataList.get(position);
		TextView number = (TextView) convertView.findViewById(R.id.videoEpisodesNumber);
		String text = info.deTitle;
		if (isEorD && info.description != null && !"".equals(info.description)) {
			text = text + "  " + info.description;
		}
		number.setText(text);
		boolean selected = (info.id != null && info.id.equals(selectItem))
				|| (isEorD && info.deTitle != null && info.deTitle.equals(titleItem));
		number.setTextColor(selected ? Color.parseColor("#4eb512") : Color.parseColor("#ffffff"));
		return convertView;
	}
}
