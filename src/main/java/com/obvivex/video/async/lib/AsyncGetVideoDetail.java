/*
 * Fetches the detail of one video on a worker thread and hands it to an Inter.OnVideoDetailInter
 * callback on the UI thread. doInBackground builds the URL from columnType and id, requests it,
 * and parses a non-null body into the detailInfo field. It returns the marker "fail" for a null
 * response and "error" for any exception. onPostExecute turns either marker into back(null) and
 * otherwise passes detailInfo; it calls nothing if the task was cancelled.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetail;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 视频详情
 */
public class AsyncGetVideoDetail extends AsyncTaskBase {
	private Inter.OnVideoDetailInter detailInter;
	private VideoDetailInfo detailInfo;
	private Context mContext;
	private String columnType;

	public AsyncGetVideoDetail(Context mContext, String columnType, String id,
			Inter.OnVideoDetailInter detailInter) {
		this.mContext = mContext;
		this.columnType = columnType;
		this.id = id;
		this.detailInter = detailInter;
	}

	private String id;

	@Override
	protected String doInBackground(String... params) {
		String responseStr = null;
		try {
			String url = URLGenerator.getInstance(mContext).getVideoDetail(
					columnType, id);
			Logger.d("AsyncGetVideoDetail:", url);
			boolean isEmulator = false;
			if (!isEmulator) {
				responseStr = HttpConnect.getConnection(url);
			}
			if (responseStr == null) {
				responseStr = "fail";
			} else {
				// Kept in a field because onPostExecute receives only the status string, not the
				// parsed object.
				detailInfo = JsonParseGetVideoDetail.parseData(responseStr);
				Logger.d("detailInfo", detailInfo.toString());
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
		if (!isCancelled()) {
			if ("error".equals(result)) {
				detailInter.back(null);
			} else if ("fail".equals(result)) {
				detailInter.back(null);
			} else {
				detailInter.back(detailInfo);
			}
		}
	}

}
