package com.obvivex.ad.dst.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * SildingFinishLayout和SildingFinishRelativeLayout共用的右滑手势：内容跟着手指移动(layout.scrollTo)，
 * 松手时滑过半个屏幕宽度就调onSildingFinish，否则弹回原位。
 */
abstract class SildingTouchListener implements View.OnTouchListener {

	private View layout;
	private int mTouchSlop;
	private int downX, downY;
	private boolean isSliding;

	SildingTouchListener(View layout) {
		this.layout = layout;
		mTouchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
	}

	/**
	 * 手势先在这里判断；没有进入右滑时事件照常交给控件自己（列表滚动、点击不受影响），
	 * 一旦进入右滑就给控件发CANCEL，后面的事件只用于滑动。
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			isSliding = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 横向右滑超过mTouchSlop且纵向几乎不动才算滑动退出，纵向滑动留给控件自己
			if (!isSliding && x - downX > mTouchSlop && Math.abs(y - downY) < mTouchSlop) {
				isSliding = true;
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				v.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (isSliding) {
				layout.scrollTo(-Math.max(0, x - downX), 0);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isSliding) {
				isSliding = false;
				layout.scrollTo(0, 0);
				// 滑过半个屏幕宽度才退出
				if (event.getAction() == MotionEvent.ACTION_UP
						&& x - downX >= layout.getResources().getDisplayMetrics().widthPixels / 2) {
					onSildingFinish();
				}
				return true;
			}
			break;
		}
		v.onTouchEvent(event);
		// 总是消费，保证DOWN之后的MOVE/UP也能传到这里
		return true;
	}

	/** 滑过半个屏幕宽度后松手 */
	abstract void onSildingFinish();
}
