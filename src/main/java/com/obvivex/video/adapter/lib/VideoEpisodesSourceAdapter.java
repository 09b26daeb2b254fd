package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.graphics.Color;

/**
 * 点播详情页的视频源列表：显示源名key，按key_en选中
 */
public class VideoEpisodesSourceAdapter extends VideoSourceAdapter {

	public VideoEpisodesSourceAdapter(Context context) {
		super(context, Color.parseColor("#2b2b2b"));
	}
}
