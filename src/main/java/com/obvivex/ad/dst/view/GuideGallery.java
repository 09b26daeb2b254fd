package com.obvivex.ad.dst.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 商城顶部自动轮播的广告Gallery：initData后每隔TURN_TIME毫秒翻到下一张。
 * 手指按住时（timeFlag为true）暂停翻页；setTimeCondition(false)停止轮播。
 */
@SuppressWarnings("deprecation")
public class GuideGallery extends Gallery {

	private static final int TURN_TIME = 3000;
	/** 为true时本轮不翻页（手指正按在图片上） */
	private boolean timeFlag = false;
	/** 为false时轮播结束 */
	private boolean timeCondition = false;
	private Handler handler = new Handler();
	private Runnable turnTask = new Runnable() {
		@Override
		public void run() {
			if (!timeCondition) {
				return;
			}
			if (!timeFlag && getAdapter() != null) {
				onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
			handler.postDelayed(this, TURN_TIME);
		}
	};

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 开始轮播（重复调用只保留一个计时）
	 */
	public void initData() {
		timeFlag = false;
		timeCondition = true;
		handler.removeCallbacks(turnTask);
		handler.postDelayed(turnTask, TURN_TIME);
	}

	public void setTimeFlag(boolean timeFlag) {
		this.timeFlag = timeFlag;
	}

	public void setTimeCondition(boolean timeCondition) {
		this.timeCondition = timeCondition;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			timeFlag = true;
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			timeFlag = false;
		}
		return super.onTouchEvent(event);
	}
}
