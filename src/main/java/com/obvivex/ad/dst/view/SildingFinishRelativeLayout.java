package com.obvivex.ad.dst.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 右滑退出的布局（RelativeLayout版）：在setTouchView设置的控件上向右滑动，内容跟着手指移动；
 * 松手时滑过半个屏幕宽度就回调OnSildingFinishListener1（界面在回调里finish），否则弹回原位。
 */
public class SildingFinishRelativeLayout extends RelativeLayout implements View.OnTouchListener {

	private OnSildingFinishListener1 onSildingFinishListener;
	private SildingTouchListener sildingTouchListener;

	public SildingFinishRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		sildingTouchListener = new SildingTouchListener(this) {
			@Override
			void onSildingFinish() {
				if (onSildingFinishListener != null) {
					onSildingFinishListener.onSildingFinish1();
				}
			}
		};
	}

	/**
	 * 设置接收滑动手势的控件（列表、滚动视图或本布局自身）
	 */
	public void setTouchView(View touchView) {
		touchView.setOnTouchListener(this);
	}

	public void setOnSildingFinishListener(OnSildingFinishListener1 onSildingFinishListener) {
		this.onSildingFinishListener = onSildingFinishListener;
	}

	/** 手势判断见SildingTouchListener */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return sildingTouchListener.onTouch(v, event);
	}

	public interface OnSildingFinishListener1 {
		void onSildingFinish1();
	}
}
