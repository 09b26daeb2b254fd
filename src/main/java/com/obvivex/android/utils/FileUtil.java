package com.obvivex.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("SdCardPath")
public class FileUtil {

	public static final String APK_NAME = "ObvivexPlayerUrl.apk";

	/**
	 * /sdcard/ObvivexTV目录
	 */
	public static final String KANKETV_DIR = File.separator + "sdcard" + File.separator + "ObvivexTV";
	/**
	 * /sdcard/ObvivexTV/DownLoad目录
	 */
	public static final String KANKETV_DOWNLOAD_DIR = KANKETV_DIR + File.separator + "DownLoad";
	/**
	 * /sdcard/ObvivexTV/Cache目录
	 */
	public static final String KANKETV_CACHE_DIR = KANKETV_DIR + File.separator + "Cache";
	/**
	 * /sdcard/ObvivexTV/Background目录
	 */
	public static final String KANKETV_BACKGROUND_DIR = KANKETV_DIR + File.separator + "Background";
	/**
	 * /sdcard/ObvivexTV/App目录
	 */
	public static final String KANKETV_APP_DIR = KANKETV_DIR + File.separator + "App";

	public static final String KANKETV_INTERNAL_CACHE_DIR = "ObvivexTVCache";
	public static final String KANKETV_INTERNAL_FILE_DIR = "ObvivexTVFile";
	public static final String KANKETV_INTERNAL_Z_JSON_FILE = "Z.JSON";

	/**
	 * 获取手机存储卡根目录
	 */
	public static String getFilePath(Context context) {
		String path = "";
		if (SDCardUtil.checkSDCard()) {
			File file = context.getExternalFilesDir(null);
			if (file == null) {
				return "";
			} else {
				path = Environment.getExternalStorageDirectory().getPath();
			}
		} else {
			path = Environment.getExternalStorageDirectory().getPath();
		}
		return path;
	}

	/**
	 * 获取缓存目录：有存储卡时用外部缓存目录，否则用程序内部存储
	 */
	public static String getCachePath(Context context) {
		String path = "";
		if (SDCardUtil.checkSDCard()) {
			File file = context.getExternalCacheDir();
			if (file == null) {
				return "";
			}
			path = file.getAbsolutePath();
		} else {
			path = context.getDir(KANKETV_INTERNAL_CACHE_DIR, 0).getAbsolutePath();
		}
		return path;
	}

	public static void save(Context context, String fileName, String context1) throws IOException {
		FileOutputStream outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			outStream.write(context1.getBytes());
		} finally {
			outStream.close();
		}
		ObviVexLog.d("saveFile " + fileName);
	}

	public static void save(Context context, String fileName, InputStream is) throws IOException {
		FileOutputStream outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		BufferedOutputStream bos = new BufferedOutputStream(outStream);
		byte[] buffer = new byte[1024];
		int len = 0;
		try {
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				outStream.close();
			} finally {
				context.deleteFile(fileName);
			}
			throw new IOException(e);
		}
		bos.flush();
		bos.close();
		outStream.close();
		ObviVexLog.d("saveFile " + fileName);
	}

	public static byte[] read(Context context, String fileName) throws IOException {
		FileInputStream inStream = context.openFileInput(fileName);
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length = -1;
		try {
			while ((length = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, length);
			}
		} finally {
			inStream.close();
		}
		outStream.close();
		return outStream.toByteArray();
	}

	public static boolean isFileExists(String filepath) {
		if (TextUtils.isEmpty(filepath)) {
			return false;
		}
		return new File(filepath).exists();
	}

}
