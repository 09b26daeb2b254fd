/*
 * Listener for video pushes: two path callbacks plus boolean results of play and stop.
 */
package com.syvorix.remote.listener;

public interface  RemoteVideoPullback {
	
	void    remoteVideoSuccess(String   filePath);
	
	void    remoteVideoFile(String   filePath);
	
	void    remotePlayResult(boolean   result);
	
	void    remoteStopResult(boolean   result);

}
