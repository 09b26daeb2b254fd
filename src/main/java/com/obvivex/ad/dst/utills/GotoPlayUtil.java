/*
 * Starts the two playback screens. Live playback takes a channel id and maps the channel type to a
 * display string; on-demand playback wraps a class id and a video id in a VideoBaseInfo extra.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;
import android.content.Intent;

import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.entities.lib.VideoBasePageInfo;

public class GotoPlayUtil {
	/**
	 * 
	 * 跳转
	 * @param context
	 */
	public static void goPlayOnLive(Context context, String type, String channelID) {
		// A null type starts nothing.
		if (type != null) {
			String typename = Constant.CHANNEL_TYPE_PLACE_STRING;
			
			// Only the satellite and CCTV signs get their own strings; any other type, including
			// an empty one, falls back to the place string.
			if (type.equals(Constant.CHANNEL_TYPE_SATELLITE_SIGN)) {
				typename = Constant.CHANNEL_TYPE_SATELLITE_STRING;
			} else if (type.equals(Constant.CHANNEL_TYPE_CCTV_SIGN)) {
				typename = Constant.CHANNEL_TYPE_CCTV_STRING;
			} else {
				typename = Constant.CHANNEL_TYPE_PLACE_STRING;
			}
			Intent it = new Intent(context, PlayOnliveVideoActivity.class);
			it.putExtra("childChannelID", channelID);
			it.putExtra("onliveinfotype", typename);
			context.startActivity(it);
			
		}
	}

	/**
	 * 
	 * 跳转点播页面
	 * @param context
	 */
	public static void goPlayOnDemand(Context context, String classId, String videoId) {
		
		VideoBasePageInfo.VideoBaseInfo mBaseVideoInfo = new VideoBasePageInfo.VideoBaseInfo();
		mBaseVideoInfo.classId = classId;
		mBaseVideoInfo.id = videoId;
		
		// Unlike the reminder notification's intent, this one sets no FLAG_ACTIVITY_NEW_TASK, so
		// the context must be an activity.
		Intent it = new Intent(context, PlayVideoActivity.class);
		it.putExtra("videoinfo", mBaseVideoInfo);
		context.startActivity(it);
	}
	
}
