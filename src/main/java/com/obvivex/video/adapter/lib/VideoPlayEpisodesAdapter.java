package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.graphics.Color;

/**
 * 横屏播放时的剧集分页标签，当前页高亮
 */
public class VideoPlayEpisodesAdapter extends VideoEpisodesAdapter {

	public VideoPlayEpisodesAdapter(Context context) {
		super(context, Color.parseColor("#ffffff"));
	}
}
