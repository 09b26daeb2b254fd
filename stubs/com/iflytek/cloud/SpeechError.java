// Stand-in for iFlytek's com.iflytek.cloud.SpeechError: a dictation that gave no result.
package com.iflytek.cloud;

public class SpeechError extends Exception {

	public SpeechError(String description) {
		super(description);
	}
}
