/*
 * Static helpers that store and read app values through SharedPreferences. General values go into
 * one shared file, while the check-in flags, login details, login status and bind code each use
 * their own file. Every setter calls commit, which writes synchronously and ignores the success
 * flag. Getters return fixed defaults for missing keys, and setSharedPreferencesUserData and
 * clearSharedPreferencesUserData write or blank a fixed group of user fields through the string
 * and int setters.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.entity.User;

import java.util.ArrayList;

public class MyUserData {

	public static Context context;
	public static ArrayList<HotPlayInfo> hotPlayInfoList =  new ArrayList<HotPlayInfo>();
	
	/**
	 * 首页热点列表请求后存储到本地。
	 */
	public static void setSharedPreferences4HotPlayInfoList(Context context, String attr,String value) {
		// Keys written here share one namespace with the other dst_user_data helpers (4str, 4int,
		// 4First, 4Boolean). An identical attr string in any of them overwrites the same entry.
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(attr, value);
		edit.commit();
	}
	
	public static String getSharedPreferences4HotPlayInfoList(Context context, String attr) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		// Returns "" when no value is stored.
		String json = preference.getString(attr, "");
		return json;
	}
	
	
	/**
	 * 云视频-微设备列表请求后存储到本地。
	 */
	public static void setSharedPreferences4WSList(Context context, String attr,String value) {
		// Has the same effect as setSharedPreferences4HotPlayInfoList and
		// setSharedPreferences4str; only the caller's key keeps the lists apart.
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(attr, value);
		edit.commit();
	}
	
	public static String getSharedPreferences4WSInfoList(Context context, String attr) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		String json = preference.getString(attr, "");
		return json;
	}

	
	public static void setSharedPreferences4str(Context context, String attr,String value) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(attr, value);
		edit.commit();
	}
	
	/**
	 * The matching getter returns 0 for a key that was never written.
	 */
	public static void setSharedPreferences4int(Context context, String attr,int value) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putInt(attr, value);
		edit.commit();
	}
	
	public static void setSharedPreferences4First(Context context, boolean value) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putBoolean("is_first_qidong", value);
		edit.commit();
	}
	
	/**
	 * Defaults to true, so it reports a first launch until setSharedPreferences4First stores
	 * false.
	 */
	public static boolean getSharedPreferences4First(Context context) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		boolean value = preference.getBoolean("is_first_qidong", true);
		return value;
	}
	
	public static String getSharedPreferences4str(Context context, String attr) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		String value = preference.getString(attr,"");
		return value;
	}
	
	public static int getSharedPreferences4int(Context context, String attr) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		int value = preference.getInt(attr, 0);
		return value;
	}
	
	/**
	 * 签到数据存储
	 * @param context
	 * @param isQianDao
	 * @param qianDao
	 */
	public static void setSharedPreferences(Context context, String isQianDao,boolean qianDao) {
		// The key also names the preferences file, so each check-in flag lives in its own file.
		// The getter defaults to false.
		SharedPreferences preference = context.getSharedPreferences(isQianDao, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putBoolean(isQianDao, qianDao);
		edit.commit();
	}
	
	public static boolean getSharedPreferences(Context context, String isQianDao) {
		SharedPreferences preference = context.getSharedPreferences(isQianDao, Context.MODE_PRIVATE);
		
		return preference.getBoolean(isQianDao, false);
	}
	
	
	
	/**
	 * 用户登录信息 
	 * @param context
	 * @param attr
	 * @param value
	 */
	public static void setSharedPreferencesUserNameAndPassword(Context context, String attr,String value) {
		// Login details go to a separate file. Unlike the getter, this setter requires a non-null
		// context.
		SharedPreferences preference = context.getSharedPreferences("RayArrayingSharedPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(attr, value);
		edit.commit();
	}
	
	public static String getSharedPreferencesUserNameAndPassword(Context context, String attr) {
		String result = "";
		// A null context returns "" instead of throwing.
		if ( null == context ) {
			return result;
		}
		SharedPreferences preference = context.getSharedPreferences("RayArrayingSharedPreferences", Context.MODE_PRIVATE);
		if (null == preference) {
			return result;
		}
		result = preference.getString(attr,"");
		return result;
	}
	
	
	/**
	 * 登录状态
	 * @param context
	 * @param attr
	 * @param value
	 */
	public static void setSharedPreferencesLoginStatus(Context context, String attr,String value) {
		// Same pattern as the login-details pair, using its own file for status strings.
		SharedPreferences preference = context.getSharedPreferences("XMPPLoginStatus", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(attr, value);
		edit.commit();
	}
	
	public static String getSharedPreferencesLoginStatus(Context context, String attr) {
		String result = "";
		if ( null == context ) {
			return result;
		}
		SharedPreferences preference = context.getSharedPreferences("XMPPLoginStatus", Context.MODE_PRIVATE);
		if (null == preference) {
			return result;
		}
		result = preference.getString(attr,"");
		return result;
	}
	
	
	/**
	 * bindCode
	 * @param context
	 * @param attr
	 * @param value
	 */
	public static void setSharedPreferencesBindCode(Context context, String attr,String value) {
		// Same pattern again, using a dedicated file for bind codes.
		SharedPreferences preference = context.getSharedPreferences("BindCode", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(attr, value);
		edit.commit();
	}
	
	public static String getSharedPreferencesBindCode(Context context, String attr) {
		String result = "";
		if ( null == context ) {
			return result;
		}
		SharedPreferences preference = context.getSharedPreferences("BindCode", Context.MODE_PRIVATE);
		if (null == preference) {
			return result;
		}
		result = preference.getString(attr,"");
		return result;
	}
	
	public static void setSharedPreferences4Boolean(Context context, boolean value) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putBoolean("is_have_taobao", value);
		edit.commit();
	}
	
	/**
	 * Defaults to false when the flag was never stored.
	 */
	public static boolean getSharedPreferences4Boolean(Context context) {
		SharedPreferences preference = context.getSharedPreferences("dst_user_data", Context.MODE_PRIVATE);
		boolean value = preference.getBoolean("is_have_taobao", false);
		return value;
	}
	
	
	public static void setSharedPreferencesUserData(Context context, User mUser) {
		
		// Makes six separate commits, each a synchronous write. mUser must be non-null. The values
		// are read back with getSharedPreferences4str and getSharedPreferences4int under these
		// keys.
		setSharedPreferences4str(context, "uuid",mUser.getUuid());
		setSharedPreferences4str(context, "username",mUser.getUserName());
		setSharedPreferences4str(context, "nickname",mUser.getNickName());
		setSharedPreferences4str(context, "usericon",mUser.getAvatarImgLink());
		setSharedPreferences4int(context, "score", mUser.getScore());
		setSharedPreferences4int(context, "up", mUser.getUp());
	}
	

	
	public static void clearSharedPreferencesUserData(Context context) {
		
		// Overwrites the fields instead of removing them, so later reads return "" and 0, the same
		// as for keys never set.
		setSharedPreferences4str(context, "uuid","");
		setSharedPreferences4str(context, "nickname","");
		setSharedPreferences4str(context, "usericon","");
		setSharedPreferences4str(context, "username","");
		setSharedPreferences4int(context, "score", 0);
		setSharedPreferences4int(context, "up", 0);
	}

	

}
