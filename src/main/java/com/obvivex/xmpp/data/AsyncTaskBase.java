package com.obvivex.xmpp.data;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public class AsyncTaskBase extends AsyncTask<String, Void, String> {
	public static final String ERROR = "error";
	public static final String FAIL = "fail";
	public static final String SUCCESS = "success";

	@Override
	protected String doInBackground(String... arg0) {
		return null;

	}

	@SuppressLint("NewApi")
	public void executeAsyncTask(ExecutorService executorService) {
		if (android.os.Build.VERSION.SDK_INT < 11 ) {
			execute("");
		} else {
			executeOnExecutor(executorService, "");
		}

	}

}
