/*
 * Callback base for download progress, updates, errors, low storage and speed; each method does
 * nothing unless overridden.
 */
package com.download.obvivex.m3u8.download.util;

public abstract class BufferSync {
	public void downProcess(int process) {
	};

	public void downUpdate(int i) {
	};

	public void error(int i) {
	};

	public void downSdcardLow() {

	};

	public void downSpeed(String s) {
	};
}
