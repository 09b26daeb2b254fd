package com.obvivex.video.adapter.lib;

import android.content.Context;

/**
 * 下载界面的剧集分页标签，当前页高亮
 */
public class VideoEpisodesDownLoadAdapter extends VideoEpisodesAdapter {

	public VideoEpisodesDownLoadAdapter(Context context) {
		super(context);
	}
}
