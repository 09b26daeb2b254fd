// Stand-in for Umeng's update service (com.umeng.update.UmengUpdateAgent): no update server can be
// had here, so every check answers, later on the main thread as the service does, that there is
// no update.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static final int STATUS_NO = 1;
	private static UmengUpdateListener sListener;

	public static void update(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (sListener != null) {
					sListener.onUpdateReturned(STATUS_NO, null);
				}
			}
		});
	}

	/** The service's own dialog would show only for an update, and there never is one here. */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		sListener = listener;
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本 " + response.version)
				.setMessage(response.updateLog).setPositiveButton("确定", null).show();
	}
}
