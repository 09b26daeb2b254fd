/*
 * Listener for music pushes: two path callbacks, the current playback position, and boolean play
 * and stop results.
 */
package com.syvorix.remote.listener;

public interface  RemoteMusicPullback {
	
	void    remoteMusicSuccess(String   filePath);
	
	void    remoteMusicFile(String   filePath);

	void    doGetPositionReceived(long    currentTime);
	
	void    remotePlayResult(boolean   result);
	
	void    remoteStopResult(boolean   result);

}
