/*
 * Loads the home page's live hot-spot list in the background, stores part of it in shared state,
 * writes the raw text to a file, then reports to OnVideoInfoInter. After a non-null body arrives,
 * its mOnlineInfos list goes to the static UserData.homeOnlineInfo, the body is parsed again into
 * videoBasePageInfo, and the text is written through FileUtils under the name "hotonlive".
 * onPostExecute hands over the parsed page with the constructor's time value.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseGetOnline;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;
import com.obvivex.video.util.lib.UserData;

import obvivex.android.common.otherapk.FileUtils;

/**
 * 首页热点直播
 */
public class AsyncGetOnline extends AsyncTaskBase {
	private VideoBasePageInfo videoBasePageInfo;
	private Context context;
	private String pageNo;
	private String pageSize;
	private long time;
	private com.obvivex.video.inter.lib.Inter.OnVideoInfoInter onVideoInfoInter;

	/**
	 * 
	 * @param context
	 *            上下文
	 */
	public AsyncGetOnline(Context context, String pageNo, String pageSize,
			long time, Inter.OnVideoInfoInter onVideoInfoInter) {
		this.context = context;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.time = time;
		this.onVideoInfoInter = onVideoInfoInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String info = null;

		try {
			String url = URLGenerator.getInstance(context).getHotOnlineEpg(
					pageNo, pageSize);
			if (info == null) {
				Logger.d("AsyncGetOnline:", url);
				info = HttpConnect.getConnection(url);
			}
			if (info == null) {
				return "fail";
			} else {
				// The shared list is set on the worker thread before the second parse and the file
				// write, so if either of those throws, it stays updated while the task still
				// reports "error".
				UserData.homeOnlineInfo = JsonParseGetOnline.parseData(info).mOnlineInfos;
				videoBasePageInfo = JsonParseGetOnline.parseData(info);
				FileUtils.write(context, "hotonlive", info);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return info;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				onVideoInfoInter.back(null, time);
			} else if ("fail".equals(result)) {
				onVideoInfoInter.back(null, time);
			} else {
				onVideoInfoInter.back(videoBasePageInfo, time);
			}
		}
	}
}
