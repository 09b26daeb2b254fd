// Stand-in for iFlytek's speech cloud entry (com.iflytek.cloud.SpeechUtility): the cloud can't be
// reached here; once the utility is created the recognizers report themselves ready.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	private static SpeechUtility sUtility;

	/** params as "appid=..." */
	public static SpeechUtility createUtility(Context context, String params) {
		sUtility = new SpeechUtility();
		return sUtility;
	}

	static boolean isReady() {
		return sUtility != null;
	}
}
