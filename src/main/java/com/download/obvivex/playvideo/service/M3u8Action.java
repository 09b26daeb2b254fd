/*
 * Concrete Action with an empty operation; only init's file serving runs.
 */
package com.download.obvivex.playvideo.service;

public class M3u8Action extends Action{

	public M3u8Action() {
	
	}
	@Override
	public void operation(Request request, Response response) {
		
	}
}
