/*
 * Saves and reads string values by key in a single private SharedPreferences file, and both
 * methods name the same file so each reads what the other wrote.
 */
package com.obvivex.xmpp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData
{

	/**
	 * <b>方法介绍：</b>保存用户信息数据
	 */
	public static void setSharedPreferences(Context context, String str, String value)
	{
		SharedPreferences preference = context.getSharedPreferences("RayArrayingSharedPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preference.edit();
		edit.putString(str, value);
		// commit writes synchronously, so the value is stored when this method returns.
		edit.commit();
	}

	/**
	 * <b>方法介绍：</b>获取用户信息数据
	 */
	public static String getSharedPreferences(Context context, String str)
	{
		// A null context or an absent key yields the empty string, never null.
		String temp = "";
		if (context != null)
		{
			SharedPreferences preference = context.getSharedPreferences("RayArrayingSharedPreferences", Context.MODE_PRIVATE);
			if (preference != null)
			{
				temp = preference.getString(str, "");
			}
		}
		return temp;
	}
}
