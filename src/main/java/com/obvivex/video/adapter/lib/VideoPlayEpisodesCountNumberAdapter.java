package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.graphics.Color;

/**
 * 横屏播放时的剧集宫格。
 * 电视剧、动漫等每格显示集数deTitle；综艺(E)、纪录片(D)每行一期，显示deTitle和描述。
 * 正在播放的一集(按id，综艺纪录片也按标题)高亮。
 */
public class VideoPlayEpisodesCountNumberAdapter extends VideoEpisodesCountNumberAdapter {

	public VideoPlayEpisodesCountNumberAdapter(Context context) {
		super(context, Color.parseColor("#ffffff"));
	}
}
