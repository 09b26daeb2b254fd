/*
 * Process-wide shared state kept in public static fields, plus wrappers over several
 * SharedPreferences files. Other classes read and write the fields directly: WifiUtil sets
 * isWConnected and isMConnected, and UIController submits report tasks to FULL_TASK_EXECUTOR. The
 * fields have no synchronization. Each setter and getter pair uses its own preferences file name,
 * and each getter returns an empty string when the key is absent. Setters call commit, so the
 * value is written before the method returns.
 */
package com.obvivex.video.util.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.download.obvivex.entities.DownLoadVideoInfo;
import com.obvivex.video.entities.lib.AppUrlInfo;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.teleal.cling.model.meta.Device;

public class UserData {
	/**
	 * Has no initializer, so it is null until assigned elsewhere.
	 */
	public static ArrayList<DownLoadVideoInfo> downLoadVideoInfosLists;
	public static String colorString = "#4eb512";
	private static UserData userData;
	public static boolean flag = false;
	public static boolean onDestroy = true;
	/**
	 * Wi-Fi and mobile connection flags written by WifiUtil's receiver. Both are false until its
	 * first broadcast arrives.
	 */
	public static boolean isWConnected = false;
	public static boolean isMConnected = false;
	public static String path = "/mnt/sdcard/";
	public static String isRemoteFlag = "";
	public static String isPlay = "";
	public static VideoBasePageInfo.VideoBaseInfo videoBaseInfo = null;
	public static VideoDetailInfo videoDetailInfo = null;
	public static Device dlnaDevice= null;
	public static String source = "";
	public static String subTitle = "";
	public static String fetrueVideoType = "";
	public static String fetrueTags = "";
	public static String fetrueUrl = "";
	public static ArrayList<AppUrlInfo> appUrlInfos=new ArrayList<AppUrlInfo>();
	/**
	 * Caches keyed by string. Entries stay until they are removed elsewhere.
	 */
	public static HashMap<String, VideoBasePageInfo> mHomeVideoHaspMap = new HashMap<String, VideoBasePageInfo>();
	public static ArrayList<VideoBasePageInfo.OnLineInfo> homeOnlineInfo = new ArrayList<VideoBasePageInfo.OnLineInfo>();
	public static HashMap<String, VideoDetailResourcePageInfo> hashMapDramaPageInfo = new HashMap<String, VideoDetailResourcePageInfo>();
	public static ChannelClassifyEpgInfo mChannelClassifyEpgInfo;
	/**
	 * Created when the class loads. It runs at most five tasks at once, and further tasks wait in
	 * its queue.
	 */
	public static ExecutorService FULL_TASK_EXECUTOR = Executors.newFixedThreadPool(5);
	
	
	/**
	 * Creates the instance on the first call. The context argument is not read, and the instance
	 * holds no state because every field is static.
	 */
	public static UserData getInstance(Context context) {
		if (userData == null) {
			userData = new UserData();
		}
		return userData;
	}
	
	/**
	 * 存储配置信息
	 * @param attr 属性字段
	 * @param value 对应值
	 */
	public static void setSharedPreferences(Context context,String attr,String value){
		// The file is private to the app. commit's boolean result is ignored.
		SharedPreferences preference = context.getSharedPreferences("RayArrayingSharedPreferences", Context.MODE_PRIVATE); 
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(attr, value);
		edit.commit();		
	}
	
	/**
	 * 获取配置信息
	 * @param attr 属性字段
	 * @return 返回对应的值
	 */
	public static String getSharedPreferences(Context context,String attr){
		SharedPreferences preference = context.getSharedPreferences("RayArrayingSharedPreferences", Context.MODE_PRIVATE);
		return preference.getString(attr, "");
	}
	
	/**
	 * 存储配置信息
	 * @param attr 属性字段
	 * @param device 对应设备
	 */
	public static void setSharedDevicePreferences(Context context,String attr,Device device){
		SharedPreferences preference = context.getSharedPreferences("RayArrayingDeviceSharedPreferences", Context.MODE_PRIVATE); 
		SharedPreferences.Editor edit = preference.edit();
		// Only the device's toString text is stored, so the getter returns that string and not a
		// Device. A null device throws here.
		edit.putString(attr, device.toString());
		edit.commit();		
	}
	
	/**
	 * 获取配置信息
	 * @param attr 属性字段
	 * @return 返回对应的值
	 */
	public static String getSharedDevicePreferences(Context context,String attr){
		SharedPreferences preference = context.getSharedPreferences("RayArrayingDeviceSharedPreferences", Context.MODE_PRIVATE);
		return preference.getString(attr, "");
	}
	
	public static void setAppendSharedPreferences(Context context, String attr, String value) {
		// This file takes caller-chosen keys. The bg, uuid and soft pairs below each use a single
		// fixed key in their own file, so a later set replaces the earlier value.
		SharedPreferences preference = context.getSharedPreferences("RayArrayingAppendSharedPreferences", Context.MODE_APPEND);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(attr, value);
		edit.commit();
	}

	public static String getAppendSharedPreferences(Context context, String attr) {
		SharedPreferences preference = context.getSharedPreferences("RayArrayingAppendSharedPreferences", Context.MODE_APPEND);
		return preference.getString(attr, "");
	}
	
	public static void setBgSharedPreferences(Context context, String value) {
		SharedPreferences preference = context.getSharedPreferences("bg", Context.MODE_APPEND);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString("bg", value);
		edit.commit();
	}

	public static String getBgSharedPreferences(Context context) {
		SharedPreferences preference = context.getSharedPreferences("bg", Context.MODE_APPEND);
		return preference.getString("bg", "");
	}
	
	public static void setUUIdSharedPreferences(Context context, String value) {
		SharedPreferences preference = context.getSharedPreferences("DlnaDeviceUUid", Context.MODE_APPEND);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString("uuid", value);
		edit.commit();
	}

	public static String getUUIdSharedPreferences(Context context) {
		SharedPreferences preference = context.getSharedPreferences("DlnaDeviceUUid", Context.MODE_APPEND);
		return preference.getString("uuid", "");
	}
	
	/**
	 * 存储解码方式参数
	 */
	public static void setSoftSharedPreferences(Context context, String value) {
		// Decoding-mode value, stored under the key "soft" in the file "soft".
		SharedPreferences preference = context.getSharedPreferences("soft", Context.MODE_APPEND);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString("soft", value);
		edit.commit();
	}

	/**
	 * 获取解码方式参数
	 */
	public static String getSoftSharedPreferences(Context context) {
		SharedPreferences preference = context.getSharedPreferences("soft", Context.MODE_APPEND);
		return preference.getString("soft", "");
	}
}
