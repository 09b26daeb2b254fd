/*
 * Static helpers for the download feature. They send broadcasts and start the download service
 * through intents, delete files, check whether the download service is running, and filter rapid
 * repeated clicks. The broadcast and service helpers build a fresh Intent on each call. Only the
 * two click filters keep state, in static timestamps shared by every caller in the process.
 */
package com.download.obvivex.m3u8.download.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.download.obvivex.download.service.ObvivexDownLoadService;
import com.obvivex.video.util.lib.UIController;

import java.io.File;
import java.util.ArrayList;

public class ActionUtil  {
	/**
	 * Time in milliseconds of the last call isFastDoubleClick accepted; zero until the first call.
	 */
	private static long lastClickTime;
	/**
	 * Separate timestamp for isFastDoubleClick1, so its three-second window does not affect
	 * isFastDoubleClick.
	 */
	private static long lastClickTime1;


	/**
	 * Renames the file to its own path plus the current milliseconds, then deletes the renamed
	 * file. Any exception is printed and not thrown.
	 */
	public static void remove(File deleteFilePath) {
		try {
			File to = new File(deleteFilePath.getAbsolutePath()
					+ System.currentTimeMillis());
			deleteFilePath.renameTo(to);
			to.delete();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Every string argument is used as an extra key and the int after it as that key's value,
	 * giving three extras on the receiver action.
	 */
	public static void sendBroadCast(Context context, String m3userl_key,
			int CompeletSize_key, String isDown, int id, String videoProgress,
			int threadCount) {
		Intent intent = new Intent();
		intent.setAction("com.obvivex.download.receiver");
		intent.putExtra(m3userl_key, CompeletSize_key);
		intent.putExtra(isDown, id);
		intent.putExtra(videoProgress, threadCount);
		context.sendBroadcast(intent);
	}

	/**
	 * Adds an int extra and a string extra under the two given keys.
	 */
	public static void sendBroadCast(Context context, String key1, int key2,
			String key3, String key4) {
		Intent intent = new Intent();
		intent.setAction("com.obvivex.download.receiver");
		intent.putExtra(key1, key2);
		intent.putExtra(key3, key4);
		context.sendBroadcast(intent);
	}

	public static void sendBroadCast(Context context, String isDown,
			String videoId) {
		Intent intent = new Intent();
		intent.setAction("com.obvivex.download.receiver");
		intent.putExtra(isDown, videoId);
		context.sendBroadcast(intent);
	}

	/**
	 * Targets the service by action string, unlike the one-argument overload, which names
	 * ObvivexDownLoadService by class.
	 */
	public static void startSeriver(Context context, String service_key,
			String service_value, String servicename_key, String servier_name) {
		Intent intent = new Intent();
		intent.setAction("com.obvivex.download.service").setPackage(context.getPackageName());
		intent.putExtra(service_key, service_value);
		intent.putExtra(servicename_key, servier_name);
		context.startService(intent);
	}

	/**
	 * Names the service class directly and sends "refresh" under the "id" key.
	 */
	public static void startSeriver(Context context) {
		Intent intent_Service = new Intent(context,
				ObvivexDownLoadService.class);
		intent_Service.putExtra("id", "refresh");
		context.startService(intent_Service);
	}

	/**
	 * 通知下载服务wifi已断开
	 * 
	 * @param context
	 */
	public static void startSeriverwifiCut(Context context) {
		Intent intent_Service = new Intent();
		intent_Service.setAction("com.obvivex.download.service").setPackage(context.getPackageName());
		// Uses the same "id" key as the refresh start, so the service tells the two requests apart
		// by the value.
		intent_Service.putExtra("id", "wifiCut");
		context.startService(intent_Service);
	}

	/**
	 * Matches on the fully qualified class name string, so renaming or moving ObvivexDownLoadService
	 * requires updating this literal.
	 */
	public static boolean isServiceWorked(Context mContext) {
		boolean isWork = false;
		ActivityManager myManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for up to 10000 running services, then scans them in order and stops at the first
		// class-name match.
		ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
				.getRunningServices(10000);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString()
					.equals("com.download.obvivex.download.service.ObvivexDownLoadService")) {
				isWork = true;
				break;
			}
		}
		return isWork;
	}
	
	public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Returns true only if 1 to 999 ms have passed since the last accepted call, and leaves
        // the timestamp unchanged. Example: accepted at 5000, calls at 5400 and 5900 return true,
        // and 6100 returns false and becomes the new reference.
        if ( 0L< timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
	
	public static boolean isFastDoubleClick1(Context context, Toast mToast) {
		long time = System.currentTimeMillis();
		long timeD1 = time - lastClickTime1;
		// Same rule with a 3000 ms window; also shows a short toast before returning true.
		if( 0L< timeD1 && timeD1 < 3000){  
			UIController.ToastTextShort(context, mToast, "亲,你点的太快了");
			return true;
		}
			lastClickTime1 = time;  
	    return false;  
	}

	
}
