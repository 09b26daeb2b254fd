package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.graphics.Color;

import com.obvivex.video.entities.lib.VideoPlayUrl.VideoPlayResourceInfo;
import com.obvivex.video.player.R;

/**
 * 清晰度列表：显示high(为空时与PlayerUtil一样记作“高清”)，按high选中
 */
public class VideoDefualtSourceAdapter extends VideoNameListAdapter<VideoPlayResourceInfo> {

	public VideoDefualtSourceAdapter(Context context) {
		super(context, R.layout.video_source_item, R.id.videoSourceItemName, Color.parseColor("#ffffff"));
	}

	@Override
	protected String getName(int position) {
		String high = dataList.get(position).high;
		return high == null || "".equals(high) ? "高清" : high;
	}
}
