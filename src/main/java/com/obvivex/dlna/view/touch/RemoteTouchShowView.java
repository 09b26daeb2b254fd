package com.obvivex.dlna.view.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the feedback of the last gesture on the touch pad: an arrow pointing the swipe's way, or a
 * ring for a tap, centred on the point where the finger went down.
 */
public class RemoteTouchShowView extends View {

	private static final int NONE = -1, UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3, OK = 4;
	private static final float SIZE = 40;

	private int shown = NONE;
	private int x, y;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RemoteTouchShowView(Context context) {
		super(context);
		init();
	}

	public RemoteTouchShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setColor(0xccffffff);
		paint.setStrokeWidth(6);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void touchShowUp(int x, int y) {
		show(UP, x, y);
	}

	public void touchShowDown(int x, int y) {
		show(DOWN, x, y);
	}

	public void touchShowLeft(int x, int y) {
		show(LEFT, x, y);
	}

	public void touchShowRight(int x, int y) {
		show(RIGHT, x, y);
	}

	public void touchShowOk(int x, int y) {
		show(OK, x, y);
	}

	public void touchClearShow() {
		shown = NONE;
		invalidate();
	}

	private void show(int gesture, int x, int y) {
		shown = gesture;
		this.x = x;
		this.y = y;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (shown == NONE) {
			return;
		}
		if (shown == OK) {
			canvas.drawCircle(x, y, SIZE, paint);
			return;
		}
		// chevron whose tip points the gesture's way
		float dx = shown == LEFT ? -1 : shown == RIGHT ? 1 : 0;
		float dy = shown == UP ? -1 : shown == DOWN ? 1 : 0;
		Path path = new Path();
		path.moveTo(x - dx * SIZE / 2 + dy * SIZE, y - dy * SIZE / 2 + dx * SIZE);
		path.lineTo(x + dx * SIZE / 2, y + dy * SIZE / 2);
		path.lineTo(x - dx * SIZE / 2 - dy * SIZE, y - dy * SIZE / 2 - dx * SIZE);
		canvas.drawPath(path, paint);
	}
}
