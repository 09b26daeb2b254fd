/*
 * Returns the device model name; the Context it needs comes from MyContext, not from the field
 * that setContext sets.
 */
package com.syvorix.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.syvorix.manager.MyContext;

/**获取手机信息*/
public class MobileUtil {
	public static Context mcontext;
	
	public static void setContext(Context context) {
		mcontext = context;
	}

	/**获取手机的型号*/
	public static String loadPhoneStatus() {
		
		// Must be non-null, since getSystemService is called on it before Build.MODEL is read.
		Context mContext = MyContext.getMcontext();
		
		
		MyContext.getMcontext();
		/**TelephonyManager 提供设备上获取通话服务信息的电话管理器。应用程序可以使用这个类方法确定的电信服务和状态。应用程序也可以注册一个监听器接收通话状态改变的通知*/
		TelephonyManager tm =(TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		
		String model= Build.MODEL;
		return model;

	}
	

  }
