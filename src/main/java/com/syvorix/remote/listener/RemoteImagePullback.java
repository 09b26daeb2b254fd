/*
 * Listener with two callbacks that each receive an image file path.
 */
package com.syvorix.remote.listener;

public interface  RemoteImagePullback {
	
	void    remoteImageSuccess(String   filePath);
	
	void    remoteImageFile(String   filePath);

}
