package com.obvivex.video.adapter.lib;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.player.R;

/**
 * 下载界面的剧集宫格：已勾选要下载的几集高亮，已有下载记录的一集(本视频、本源)显示已下载标记。
 * 综艺(E)、纪录片(D)每行一期，显示deTitle和描述。
 */
public class VideoEpisodesCountNumberDownLoadAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<VideoDetailResourceInfo> dataList = new ArrayList<VideoDetailResourceInfo>();
	private ArrayList<String> selectIds = new ArrayList<String>();
	private boolean isEorD;
	private String source;
	private VideoDetailInfo videoDetailInfo;

	public VideoEpisodesCountNumberDownLoadAdapter(Context context) {
		this.context = context;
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

	/** 已勾选要下载的剧集id */
	public void setSelectItem(ArrayList<String> ids) {
		selectIds = ids == null ? new ArrayList<String>() : ids;
		notifyDataSetChanged();
	}

	public void setSource(String source) {
		this.source = source;
		notifyDataSetChanged();
	}

	public void setvideoDetailInfo(VideoDetailInfo videoDetailInfo) {
		this.videoDetailInfo = videoDetailInfo;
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
		ImageView downloaded = (ImageView) convertView.findViewById(R.id.videoEpisodesDownloaded);
		String text = info.deTitle;
		if (isEorD && info.description != null && !"".equals(info.description)) {
			text = text + "  " + info.description;
		}
		number.setText(text);
		number.setTextColor(selectIds.contains(info.id) ? Color.parseColor("#4eb512") : Color.parseColor("#2b2b2b"));
		// isHasInfors is true while there is no download record yet
		boolean isDownloaded = videoDetailInfo != null && source != null
				&& !DBDownVideoInfoManager.getIntance(context).isHasInfors(videoDetailInfo.id, videoDetailInfo.classId,
						source, info.id);
		downloaded.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
