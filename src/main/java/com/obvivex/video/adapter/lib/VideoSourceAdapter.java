package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.graphics.Color;

import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.player.R;

/**
 * 横屏播放时的视频源列表：显示源名key，按key_en选中
 */
public class VideoSourceAdapter extends VideoNameListAdapter<VideoDetailResourceInfo> {

	public VideoSourceAdapter(Context context) {
		this(context, Color.parseColor("#ffffff"));
	}

	protected VideoSourceAdapter(Context context, int normalColor) {
		super(context, R.layout.video_source_item, R.id.videoSourceItemName, normalColor);
	}

	@Override
	protected String getName(int position) {
		return dataList.get(position).key;
	}

	@Override
	protected String getKey(int position) {
		return dataList.get(position).key_en;
	}
}
