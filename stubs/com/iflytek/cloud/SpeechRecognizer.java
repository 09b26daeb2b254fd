// Stand-in for iFlytek's dictation engine (com.iflytek.cloud.SpeechRecognizer): one engine holding
// the parameters set on it; ui.RecognizerDialog reads them when it hands the typed words on.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
	private static SpeechRecognizer sRecognizer;
	private final Map<String, String> mParams = new HashMap<String, String>();

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		if (sRecognizer == null) {
			sRecognizer = new SpeechRecognizer();
		}
		reportInit(listener);
		return sRecognizer;
	}

	public static SpeechRecognizer getRecognizer() {
		return sRecognizer;
	}

	/** Tells the listener later on the main thread, as the engine does, whether it is ready. */
	public static void reportInit(final InitListener listener) {
		if (listener == null) {
			return;
		}
		final int code = SpeechUtility.isReady() ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInit(code);
			}
		});
	}

	public boolean setParameter(String key, String value) {
		mParams.put(key, value);
		return true;
	}

	public String getParameter(String key) {
		return mParams.get(key);
	}
}
