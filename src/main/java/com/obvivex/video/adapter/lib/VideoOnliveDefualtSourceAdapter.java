package com.obvivex.video.adapter.lib;

import android.content.Context;
import android.graphics.Color;

import com.obvivex.video.entities.lib.OnliveSource;
import com.obvivex.video.player.R;

/**
 * 直播源列表：第N个源显示为“源N”，按这个名字选中
 */
public class VideoOnliveDefualtSourceAdapter extends VideoNameListAdapter<OnliveSource> {

	public VideoOnliveDefualtSourceAdapter(Context context) {
		super(context, R.layout.video_source_item, R.id.videoSourceItemName, Color.parseColor("#ffffff"));
	}

	@Override
	protected String getName(int position) {
		return "源" + (position + 1);
	}
}
