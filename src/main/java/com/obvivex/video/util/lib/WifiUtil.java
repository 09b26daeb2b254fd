/*
 * Tracks Wi-Fi and mobile connectivity with a receiver for connectivity-change broadcasts. On each
 * broadcast it updates UserData's isWConnected and isMConnected, calls an optional getState
 * listener, and starts one of two ActionUtil services depending on Wi-Fi. isWifiConnected and
 * isMobileConnected only read those flags, so they reflect the last broadcast handled and stay
 * false until registerReceiver has been called and a broadcast arrives.
 */
package com.obvivex.video.util.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.download.obvivex.m3u8.download.util.ActionUtil;

public class WifiUtil {
	Context mContext;
	WifiManager mWifiMng;
	public static WifiUtil wifiUtil;
	/**
	 * Optional listener; while it is null the callbacks are skipped.
	 */
	getState getState;
	public interface getState{
		void getWifiState();
		void get3GState();
	}
	
	
	/**
	 * The first context passed is kept and used for registration; contexts passed later are
	 * ignored.
	 */
	public static WifiUtil getInstance(Context context) {
		if (wifiUtil == null) {
			wifiUtil = new WifiUtil(context);
		}
		return wifiUtil;
	}

	public WifiUtil(Context mContext) {
		this.mContext = mContext;
	}

	public void setGetState(getState getState){
		this.getState = getState;
	}
	
	BroadcastReceiver wifiStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean isWifiConn = false;
			boolean isMobileConn = false;
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Mobile info is queried only when Wi-Fi info is non-null. Otherwise networkInfo stays
			// null and mobile is also treated as disconnected.
			NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (networkInfo != null) {
				isWifiConn = networkInfo.isConnected();
				networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			}
			if (networkInfo != null) {
				isMobileConn = networkInfo.isConnected();
			}
			if (isMobileConn) {
				// get3GState fires only when mobile is connected and Wi-Fi is not. getWifiState
				// fires whenever Wi-Fi is connected, even if mobile is too.
				if (getState != null&&!isWifiConn) {
					getState.get3GState();
				}
				UserData.isMConnected = true;
			}else{
				UserData.isMConnected = false;
			}
			if (isWifiConn) {
				if (getState != null) {
					getState.getWifiState();
				}
				UserData.isWConnected = true;
			}else{
				UserData.isWConnected = false;
			}
			// Wi-Fi connected starts one ActionUtil service; any other state, including
			// mobile-only, starts the other.
			if (isWifiConn) {
				ActionUtil.startSeriver(context);
			}else {
				ActionUtil.startSeriverwifiCut(context);
			}
		}
	};

	public void registerReceiver() {
		IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		mContext.registerReceiver(wifiStatusReceiver, filter);
	}
	
	public void unregisterReceiver(){
	}
	
	public boolean isWifiConnected() {
		return UserData.isWConnected;
	}
	
	public boolean isMobileConnected() {
		return UserData.isMConnected;
	}
}
