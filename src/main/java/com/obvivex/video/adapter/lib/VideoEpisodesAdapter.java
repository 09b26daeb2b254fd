package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.graphics.Color;

import com.obvivex.video.player.R;

/**
 * 剧集分页标签(如“1-20”)，当前页高亮
 */
public class VideoEpisodesAdapter extends VideoNameListAdapter<String> {

	public VideoEpisodesAdapter(Context context) {
		this(context, Color.parseColor("#2b2b2b"));
	}

	protected VideoEpisodesAdapter(Context context, int normalColor) {
		super(context, R.layout.video_episodes_item, R.id.videoEpisodesItemName, normalColor);
	}

	@Override
	protected String getName(int position) {
		return dataList.get(position);
	}
}
