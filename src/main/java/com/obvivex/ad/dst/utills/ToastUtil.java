/*
 * Lets any thread show a toast. Each showMessage call starts a thread whose ToastPoster posts a
 * ToastShower to the main-thread handler, which swaps the single shared toast.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * Bound to the main looper, so toast creation and display run on the UI thread.
	 */
	static Handler handler = new Handler(Looper.getMainLooper());
	static Toast toast = null;
	static Object synObj = new Object();

	public static void showMessage(final Context act, final String msg) {
		showMessage(act, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * 最常用吐司
	 * @param act
	 * @param msg
	 * @param len 吐司显示时长
	 */
	public static void showMessage(final Context act, final String msg,
			final int len) {
		// Starts a new thread for every call.
		new Thread(new ToastPoster(msg, len, act)).start();
	}

	/**
	 * cancel the current toast
	 */
	public static void cancelCurrentToast() {

		// Cancels the toast but leaves the field set. The next ToastShower cancels it again and
		// replaces it.
		if (toast != null) {
			toast.cancel();
		}
	}
}
