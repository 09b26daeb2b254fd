// Stand-in for iFlytek's dictation dialog (com.iflytek.cloud.ui.RecognizerDialog): no speech
// cloud here, so the words are typed in place of speaking. "说完了" hands them to the listener as
// the engine's JSON result, closed by the sentence mark of the recognizer's language; no words
// give an error.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog {
	private RecognizerDialogListener mListener;
	private final EditText mWords;

	public RecognizerDialog(Context context, InitListener listener) {
		super(context);
		setTitle("请说话");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		mWords = new EditText(context);
		layout.addView(mWords);
		Button done = new Button(context);
		done.setText("说完了");
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String words = mWords.getText().toString().trim();
				mWords.setText("");
				dismiss();
				deliver(words);
			}
		});
		layout.addView(done);
		setContentView(layout);
		SpeechRecognizer.reportInit(listener);
	}

	public void setListener(RecognizerDialogListener listener) {
		mListener = listener;
	}

	private void deliver(String words) {
		if (mListener == null) {
			return;
		}
		if (words.length() == 0) {
			mListener.onError(new SpeechError("您好像没有说话哦"));
			return;
		}
		try {
			JSONArray ws = new JSONArray();
			ws.put(word(words));
			ws.put(word(sentenceMark()));
			JSONObject result = new JSONObject();
			result.put("sn", 1);
			result.put("ls", true);
			result.put("ws", ws);
			mListener.onResult(new RecognizerResult(result.toString()), true);
		} catch (JSONException e) {
			mListener.onError(new SpeechError(e.getMessage()));
		}
	}

	private static JSONObject word(String w) throws JSONException {
		JSONObject candidate = new JSONObject();
		candidate.put("w", w);
		JSONObject word = new JSONObject();
		word.put("cw", new JSONArray().put(candidate));
		return word;
	}

	// "。" for Chinese (the default), "." for other languages
	private static String sentenceMark() {
		SpeechRecognizer recognizer = SpeechRecognizer.getRecognizer();
		String language = recognizer == null ? null : recognizer.getParameter(SpeechConstant.LANGUAGE);
		return language == null || language.startsWith("zh") ? "。" : ".";
	}
}
