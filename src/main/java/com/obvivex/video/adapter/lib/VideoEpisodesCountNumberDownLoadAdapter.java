package com.obvivex.video.adapter.lib;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.player.R;

/**
 * 下载界面的剧集宫格：已勾选要下载的几集高亮，已有下载记录的一集(本视频、本源)显示已下载标记。
 * 综艺(E)、纪录片(D)每行一期，显示deTitle和描述。
 */
public class VideoEpisodesCountNumberDownLoadAdapter extends VideoEpisodesCountNumberAdapter {

	private Context context;
	private ArrayList<String> selectIds = new ArrayList<String>();
	private String source;
	private VideoDetailInfo videoDetailInfo;

	public VideoEpisodesCountNumberDownLoadAdapter(Context context) {
		super(context);
		this.context = context;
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
	protected boolean isSelected(VideoDetailResourceInfo info) {
		return selectIds.contains(info.id);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = super.getView(position, convertView, parent);
		VideoDetailResourceInfo info = dataList.get(position);
		ImageView downloaded = (ImageView) convertView.findViewById(R.id.videoEpisodesDownloaded);
		// isHasInfors is true while there is no download record yet
		boolean isDownloaded = videoDetailInfo != null && source != null
				&& !DBDownVideoInfoManager.getIntance(context).isHasInfors(videoDetailInfo.id, videoDetailInfo.classId,
						source, info.id);
		downloaded.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
