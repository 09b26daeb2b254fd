// Stand-in for iFlytek's com.iflytek.cloud.ui.RecognizerDialogListener: gets the dictation's
// results (isLast on the final piece) or its error.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
	void onResult(RecognizerResult results, boolean isLast);

	void onError(SpeechError error);
}
