package com.obvivex.android.utils;

import android.os.Environment;

public class SDCardUtil {

	public static boolean checkSDCard() {
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static String getRootPath() {
		String path = "";
		if (checkSDCard()) {
			path = Environment.getExternalStorageDirectory().getPath();
		} else {
			path = "";
		}
		return path;
	}
}
