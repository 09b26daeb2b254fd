package com.obvivex.yjrsdk.utils;

import android.util.Log;

/**
 * 电视通日志
 */
public class DstLog {

	public static final String TAG = "DstLog";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
