// Stand-in for iFlytek's com.iflytek.cloud.RecognizerResult: one piece of a dictation as JSON,
// {"sn":1,"ls":true,"ws":[{"cw":[{"w":"word"}]},...]} (ws: the words, each with its candidates cw).
package com.iflytek.cloud;

public class RecognizerResult {
	private final String mJson;

	public RecognizerResult(String json) {
		mJson = json;
	}

	public String getResultString() {
		return mJson;
	}
}
