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
 * 剧集宫格。
 * 电视剧、动漫等每格显示集数deTitle；综艺(E)、纪录片(D)每行一期，显示deTitle和描述。
 * 正在播放的一集(按id，综艺纪录片也按标题)高亮。
 */
public class VideoEpisodesCountNumberAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	protected ArrayList<VideoDetailResourceInfo> dataList = new ArrayList<VideoDetailResourceInfo>();
	private String selectItem = "";
	private String titleItem = "";
	private boolean isEorD;
	private int normalColor;

	public VideoEpisodesCountNumberAdapter(Context context) {
		this(context, Color.parseColor("#2b2b2b"));
	}

	protected VideoEpisodesCountNumberAdapter(Context context, int normalColor) {
		inflater = LayoutInflater.from(context);
		this.normalColor = normalColor;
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

	public String getSelectItem() {
		return selectItem;
	}

	public void setTitleItem(String titleItem) {
		this.titleItem = titleItem;
		notifyDataSetChanged();
	}

	public String getTitleItem() {
		return titleItem;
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
		number.setTextColor(isSelected(info) ? Color.parseColor("#4eb512") : normalColor);
		return convertView;
	}

	/** 正在播放的一集 */
	protected boolean isSelected(VideoDetailResourceInfo info) {
		return (info.id != null && info.id.equals(selectItem))
				|| (isEorD && info.deTitle != null && info.deTitle.equals(titleItem));
	}
}
