/*
 * Runs on a worker thread and posts a matching ToastShower to ToastUtil.handler.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;

class ToastPoster implements Runnable {
	private final String msg;
	private final int len;
	private final Context act;

	ToastPoster(String msg, int len, Context act) {
		this.msg = msg;
		this.len = len;
		this.act = act;
	}

	@Override
	public void run() {
		ToastUtil.handler.post(new ToastShower(this, msg, len, act));
	}
}
