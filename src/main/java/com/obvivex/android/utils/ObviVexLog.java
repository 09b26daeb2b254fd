package com.obvivex.android.utils;

import android.util.Log;

/**
 * 日志输出，统一TAG（视频库的Logger、SDK的DstLog也用它）
 */
public class ObviVexLog {

	public static final String TAG = "ObviVex";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	/** 控制台输出 */
	public static void out(String msg) {
		System.out.println(msg);
	}
}
