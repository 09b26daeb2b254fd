/*
 * Checks a province list on the worker thread and reports it to OnLoadDataInter on the main
 * thread. "success" passes the list on; "fail" and "error" (any exception) both pass null.
 */
package com.obvivex.video.async.lib;

import android.os.AsyncTask;

import com.obvivex.video.inter.lib.Inter;

import java.util.List;

public class AsyncGetProvinces extends AsyncTask<String, Integer, String> {

	private Inter.OnLoadDataInter onLoadData;
	private List<String> provinces;

	public AsyncGetProvinces(Inter.OnLoadDataInter onLoadData) {
		this.onLoadData = onLoadData;
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			// An empty list counts as "fail", so the receiver gets null rather than an empty list.
			if (provinces.isEmpty()) {
				return "fail";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return "success";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("success".equals(result)) {
				onLoadData.onBack(provinces);
			} else if ("fail".equals(result)) {
				onLoadData.onBack(null);
			} else if ("error".equals(result)) {
				onLoadData.onBack(null);
			}
		}
	}

}
