/*
 * A touch-pad layout that inflates its content, turns swipes and taps from a RemoteSwipeDetector
 * into hint drawings in a RemoteTouchShowView, and anchors each hint at the point where the finger
 * went down. Call initViews before any touch arrives, because it creates the child views that
 * doResult and the reset runnable use. On touch down the hint is cleared and the info text is
 * hidden. On touch up, a runnable scheduled 500 ms later clears the hint and shows the info text
 * again.
 */
package com.obvivex.dlna.view.touch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.video.player.R;

public class RemoteTouchView extends RelativeLayout {
	/**
	 * Gesture codes passed to doResult; GESTURE_IDLE has no case there, so it falls to default and
	 * draws nothing.
	 */
	public static final int GESTURE_UP = 0;
	public static final int GESTURE_DOWN = 1;
	public static final int GESTURE_LEFT = 2;
	public static final int GESTURE_RIGHT = 3;
	public static final int GESTURE_ENTER = 4;
	public static final int GESTURE_IDLE = 5;
    public TextView mRemote_touch_info;
	private Context mContext;
	private boolean isvibrator;

	public boolean isIsvibrator() {
		return isvibrator;
	}

	public void setIsvibrator(boolean isvibrator) {
		this.isvibrator = isvibrator;
	}

	public RemoteTouchView(Context context) {
		super(context);
		this.mContext = context;
	}

	public RemoteTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}
	
	private RemoteTouchShowView mRemote_touch_show;
    
	/**
	 * Last touch-down position, truncated to int, used as the anchor for every hint drawing.
	 */
	private int currentX=0,currentY=0;
	
	public void initViews(Context context) {
		View mRemote_touch_layout = LayoutInflater.from(mContext).inflate(
				R.layout.remote_dlna_touch, this);
		
		mRemote_touch_info = (TextView) mRemote_touch_layout.findViewById(R.id.remote_touch_info);
		mRemote_touch_show = (RemoteTouchShowView) mRemote_touch_layout.findViewById(R.id.remote_touch_show);
		mRemote_touch_layout.setOnTouchListener(new RemoteSwipeDetector(new RemoteSwipeCallback() {
			
			@Override
			public void onTap() {
				doResult(GESTURE_ENTER);
			}
			
			@Override
			public void swipeUpToDown() {
				doResult(GESTURE_DOWN);
			}
			
			@Override
			public void swipeRightToLeft() {
				doResult(GESTURE_LEFT);
			}
			
			@Override
			public void swipeLeftToRight() {
				doResult(GESTURE_RIGHT);
			}
			
			@Override
			public void swipeDownToUp() {
				doResult(GESTURE_UP);
			}
			
			@Override
			public void upPosition(float x, float y) {
				// Any reset still pending from an earlier lift is cancelled first, so the 500 ms
				// delay counts from this lift.
				getHandler().removeCallbacks(runnable);
				getHandler().postDelayed(runnable, 500);
			}
			
			@Override
			public void downPosition(float x, float y) {
				// The swipe or tap callbacks draw at this position, which relies on the down event
				// being reported before them.
				currentX = (int) x;
				currentY = (int) y ;
				mRemote_touch_show.touchClearShow();
				mRemote_touch_info.setVisibility(View.GONE);
			}
		}));
	}
	
	/**
	 * Posted through the view's handler, so it runs on the UI thread and can touch the child
	 * views.
	 */
	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			mRemote_touch_show.touchClearShow();
			mRemote_touch_info.setVisibility(View.VISIBLE);
		}
	};
     
	/**
	 * Maps a gesture code to the matching draw call; unknown codes do nothing.
	 */
	public void doResult(int result) {
		switch (result) {
		case GESTURE_LEFT:
			mRemote_touch_show.touchShowLeft(currentX, currentY);
			break;
		case GESTURE_RIGHT:
			mRemote_touch_show.touchShowRight(currentX, currentY);
			break;
		case GESTURE_DOWN:
			mRemote_touch_show.touchShowDown(currentX, currentY);
			break;
		case GESTURE_UP:
			mRemote_touch_show.touchShowUp(currentX, currentY);
			break;
		case GESTURE_ENTER:
			mRemote_touch_show.touchShowOk(currentX, currentY);
			break;
		default:
			break;
		}
	}
}
