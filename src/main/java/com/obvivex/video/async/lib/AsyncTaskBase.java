/*
 * Base task whose String result carries a status, with one helper to start it.
 */
package com.obvivex.video.async.lib;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;

@SuppressLint("NewApi") 
public class AsyncTaskBase extends AsyncTask<String, Void, String> {

	@Override
	protected String doInBackground(String... params) {
		return null;
	}

	public void executeAsyncTask(ExecutorService executorService) {
		// Below API 11 executeOnExecutor is unavailable, so execute is used and executorService is
		// ignored.
		if (Build.VERSION.SDK_INT < 11) {
			execute("");
		} else {
			executeOnExecutor(executorService, "");
		}
	}

}
