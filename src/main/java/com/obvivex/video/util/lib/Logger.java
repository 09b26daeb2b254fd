package com.obvivex.video.util.lib;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	/** 控制台输出 */
	public static void out(String msg) {
		System.out.println(msg);
	}
}
