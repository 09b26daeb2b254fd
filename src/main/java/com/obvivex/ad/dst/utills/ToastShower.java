/*
 * Runs on the main thread via ToastUtil.handler. It replaces whatever toast ToastUtil.toast holds
 * with a new one that uses a custom rounded text view, holding ToastUtil.synObj while it swaps the
 * shared field.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.ad.dst.R;

class ToastShower implements Runnable {
	private final String msg;
	private final int len;
	private final Context act;
	final ToastPoster poster;

	ToastShower(ToastPoster poster, String msg, int len, Context act) {
		this.poster = poster;
		this.msg = msg;
		this.len = len;
		this.act = act;
	}

	@Override
	public void run() {

		synchronized (ToastUtil.synObj) {

			// If a toast is held, this call cancels and drops it, then builds and shows a new one.
			if (ToastUtil.toast != null) {
				ToastUtil.toast.cancel();
				ToastUtil.toast = null;
			}

			// The inflated toast_tv shows the message. setView below replaces the view makeText
			// built, so msg is displayed through this layout.
			View v = LayoutInflater.from(act).inflate(R.layout.toast_layout_textview, null);
			TextView text = (TextView) v.findViewById(R.id.toast_tv);
			text.setText(msg);
			text.setTextColor(Color.WHITE);
			text.setBackgroundResource(R.drawable.toast_conners_style1);
			text.setPadding(30, 0, 30, 0);
			
			ToastUtil.toast = Toast.makeText(act, msg,
					Toast.LENGTH_SHORT);
			ToastUtil.toast.setView(v);
			// Anchored at the bottom of the screen and offset 100 pixels upward.
			ToastUtil.toast.setGravity(Gravity.BOTTOM, 0, 100);
			
			ToastUtil.toast.show();
		}
	}
}
