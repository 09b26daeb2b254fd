/*
 * Loads one page of hot news or sports videos in the background and reports it through
 * Inter.OnLoadDataInter.onBack. The URL comes from columnType, pageNo and pageSize, so each task
 * fetches only the single page fixed in its constructor. A null response becomes "fail" and any
 * exception becomes "error", and both reach the callback as null. Otherwise the parsed
 * VideoBasePageInfo held in baseVideoInfo is passed, unless the task was cancelled.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseHotVideoInfo;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

public class AsyncHotNewsOrSports extends AsyncTaskBase {
	private String columnType;
	private int pageNo;
	private int pageSize;
	private Inter.OnLoadDataInter onLoadDataInte;
	private VideoBasePageInfo baseVideoInfo;
	private Context context;

	public AsyncHotNewsOrSports(Context context, String columnType,
			int pageNo, int pageSize, Inter.OnLoadDataInter onLoadDataInter) {
		this.context = context;
		this.columnType = columnType;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.onLoadDataInte = onLoadDataInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String responseStr = null;
		try {
			String url = URLGenerator.getInstance(context).getHotNewsOrSportsURL(
					columnType, pageNo, pageSize);
			boolean isEmulator = false;
			if (!isEmulator) {
				Logger.d("AsyncHotNewsOrSports:", url);
				responseStr = HttpConnect.getConnection(url);
			}
			if (responseStr == null) {
				responseStr = "fail";
			} else {
				baseVideoInfo = JsonParseHotVideoInfo.parseData(responseStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseStr = "error";
		}

		return responseStr;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// A cancelled task delivers nothing, so onBack is not called at all in that case.
		if (!isCancelled()) {
			if ("error".equals(result)) {
				onLoadDataInte.onBack(null);
			} else if ("fail".equals(result)) {
				onLoadDataInte.onBack(null);
			} else {
				onLoadDataInte.onBack(baseVideoInfo);
			}
		}
	}

}
