/*
 * Forwards broadcasts with the action com.obvivex.download.receiver to one ObvivexReceiverData
 * callback. The context and the inner receiver are static, so every instance registers and
 * unregisters the same receiver object through whichever context was set last. Call
 * ObvivexReceiverFilter to register, setInterfaceData to attach the callback, and
 * unregisterReceiver to stop.
 */
package com.download.obvivex.download.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class ObvivexDownLoadReceiver {
	private static Context context;
	private static ObvivexDownLoadReceiver downLoadReceiver;
	private static ObvivexReceiver receiver;
	private ObvivexReceiverData data;
	
	/**
	 * Each call replaces the static context, even when it returns the existing instance.
	 */
	public static ObvivexDownLoadReceiver getInstence(Context mContext){
		context = mContext;
		if (downLoadReceiver == null) {
			downLoadReceiver = new ObvivexDownLoadReceiver();
		}
		return downLoadReceiver;
	}
	
	
	public ObvivexDownLoadReceiver(Context mContext) {
		context = mContext;
	}

	public ObvivexDownLoadReceiver() {
	}

	/**
	 * 注册观察者
	 */
	public void ObvivexReceiverFilter(){
		// The receiver object is created once and reused so that unregisterReceiver passes the
		// same object that was registered.
		if (receiver == null) {
			receiver = new ObvivexReceiver();
		}
		/**
		 * 注册广播
		 */
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.obvivex.download.receiver");
		context.registerReceiver(receiver, intentFilter);
	}
	
	private class ObvivexReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context receiverContext, Intent intent) {
			int position = intent.getIntExtra("position", 0);
			int completeSize = intent.getIntExtra("completeSize", 0);
			int total = intent.getIntExtra("total", 0);
			String refrash = intent.getStringExtra("refrash");
			String speed = intent.getStringExtra("speed");
			if (TextUtils.isEmpty(speed)) {
				speed = "";
			}
			
			// Broadcasts are dropped until a callback is set. A refresh flag wins first, then a
			// non-zero completeSize, then a non-empty speed; for example, completeSize 0 with
			// speed "1KB/s" calls only getReceiverDataSpeed.
			if (data != null) {
				if (!TextUtils.isEmpty(refrash) && refrash.equals("refrash")) {
					data.getReceiverDataRefrash();
				}else if(completeSize != 0){
					data.getReceiverData(position, completeSize, total);
				}else{
					if (!TextUtils.isEmpty(speed)) {
						data.getReceiverDataSpeed(position, speed);
					}
				}
			}
		}
	}
	
	
	public interface ObvivexReceiverData{
		void getReceiverData(int position, int completeSize, int total);
		void getReceiverDataRefrash();
		void getReceiverDataSpeed(int position, String speed);
	}
	
	public void setInterfaceData(ObvivexReceiverData data){
		this.data = data;
	}
	
	public void unregisterReceiver(){
		if (receiver == null) {
			receiver = new ObvivexReceiver();
		}
		context.unregisterReceiver(receiver);
	}
}
