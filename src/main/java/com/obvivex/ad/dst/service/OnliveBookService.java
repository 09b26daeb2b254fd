/*
 * Unbound service that keeps an OnliveReciver registered for the system's once-a-minute time-tick
 * broadcast while the service exists, so reservations are checked every minute.
 */
package com.obvivex.ad.dst.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class OnliveBookService  extends Service{
	
    private OnliveReciver onliveReciver;
    public static final String ACTION = "com.obvivex.ad.dst.onliveservice";

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		onliveReciver = new OnliveReciver();
		IntentFilter intentFilter= new IntentFilter(Intent.ACTION_TIME_TICK);
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(onliveReciver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		  // This undoes the registration made in onCreate; a receiver left registered after the
		  // service is gone would leak.
		  unregisterReceiver(onliveReciver);
	}
	
}
