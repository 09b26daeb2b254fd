package com.obvivex.video.util.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听Home键(短按、长按)和锁屏：系统关闭对话框的广播带reason，锁屏为ACTION_SCREEN_OFF
 */
public class HomeWatcher {

	private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
	private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
	private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

	private Context mContext;
	private IntentFilter mFilter;
	private OnHomePressedListener mListener;
	private InnerRecevier mRecevier;
	private boolean registered;

	public interface OnHomePressedListener {
		void onHomePressed();

		void onHomeLongPressed();

		void onLockPressed();
	}

	public HomeWatcher(Context context) {
		mContext = context;
		mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		mFilter.addAction(Intent.ACTION_SCREEN_OFF);
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
		mRecevier = new InnerRecevier();
	}

	public void startWatch() {
		if (mRecevier != null && !registered) {
			mContext.registerReceiver(mRecevier, mFilter);
			registered = true;
		}
	}

	public void stopWatch() {
		if (mRecevier != null && registered) {
			mContext.unregisterReceiver(mRecevier);
			registered = false;
		}
	}

	class InnerRecevier extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mListener == null) {
				return;
			}
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				mListener.onLockPressed();
			} else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
				String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
				if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
					mListener.onHomePressed();
				} else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
					mListener.onHomeLongPressed();
				}
			}
		}
	}
}
