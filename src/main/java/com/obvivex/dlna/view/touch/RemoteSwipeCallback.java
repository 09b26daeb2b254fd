package com.obvivex.dlna.view.touch;

/**
 * Callback used by {@link RemoteSwipeDetector} to report swipes, taps and
 * touch positions.
 */
public interface RemoteSwipeCallback {
	

	/**
	 * Called whenever swipe event left to right occurs
	 */
	public void swipeLeftToRight();

	/**
	 * Called whenever swipe event right to left occurs
	 */
	public void swipeRightToLeft();

	/**
	 * Called whenever swipe event up to down occurs
	 */
	public void swipeUpToDown();

	/**
	 * Called whenever swipe event down to up occurs
	 */
	public void swipeDownToUp();
	/**
	 * Called whenever swipe event touch ok occurs
	 */
	public void onTap();
	
	/**
	 * Receives the coordinates where a touch starts.
	 */
	public void downPosition(float x,float y);
	
	/**
	 * Receives the coordinates where the touch is lifted.
	 */
	public void upPosition(float x,float y);
}
