package com.obvivex.dlna.view.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the touches on a view into swipes and taps for a {@link RemoteSwipeCallback}. A touch that
 * moves less than MIN_DISTANCE is a tap; otherwise the longer axis of the move gives the direction.
 */
public class RemoteSwipeDetector implements View.OnTouchListener {

	static final int MIN_DISTANCE = 50;

	private RemoteSwipeCallback callback;
	private float downX, downY;

	public RemoteSwipeDetector(RemoteSwipeCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			callback.downPosition(downX, downY);
			return true;
		case MotionEvent.ACTION_UP:
			float deltaX = event.getX() - downX;
			float deltaY = event.getY() - downY;
			if (Math.abs(deltaX) < MIN_DISTANCE && Math.abs(deltaY) < MIN_DISTANCE) {
				callback.onTap();
			} else if (Math.abs(deltaX) > Math.abs(deltaY)) {
				if (deltaX > 0) {
					callback.swipeLeftToRight();
				} else {
					callback.swipeRightToLeft();
				}
			} else {
				if (deltaY > 0) {
					callback.swipeUpToDown();
				} else {
					callback.swipeDownToUp();
				}
			}
			callback.upPosition(event.getX(), event.getY());
			return true;
		default:
			return true;
		}
	}
}
