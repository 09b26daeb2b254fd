package com.obvivex.android.utils;

import android.util.Log;

/**
 * 日志输出，统一TAG
 */
public class ObviVexLog {

	public static final String TAG = "ObviVex";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
