// Stand-in for Umeng's analytics (com.umeng.analytics.MobclickAgent): records every event, session
// and page it is given in the log under the tag "MobclickAgent"; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static boolean sActivityDurationTrack = true;
	private static final Map<String, Long> sPageStarts = new HashMap<String, Long>();

	/** No online parameters can be fetched here; the request is only recorded. */
	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig " + context.getClass().getSimpleName());
	}

	/** When off, onResume/onPause count the session only and pages come from onPageStart/End. */
	public static void openActivityDurationTrack(boolean track) {
		sActivityDurationTrack = track;
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "event " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, "event " + eventId + " label=" + label);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.i(TAG, "event " + eventId + " " + map);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
		if (sActivityDurationTrack) {
			onPageStart(context.getClass().getSimpleName());
		}
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
		if (sActivityDurationTrack) {
			onPageEnd(context.getClass().getSimpleName());
		}
	}

	public static void onPageStart(String page) {
		sPageStarts.put(page, SystemClock.elapsedRealtime());
		Log.i(TAG, "page start " + page);
	}

	/** Records the time since the page's start; a page that was not started is recorded without. */
	public static void onPageEnd(String page) {
		Long start = sPageStarts.remove(page);
		Log.i(TAG, "page end " + page + (start == null ? "" : " " + (SystemClock.elapsedRealtime() - start) + "ms"));
	}
}
