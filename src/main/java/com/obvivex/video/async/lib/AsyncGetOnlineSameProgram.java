/*
 * Fetches the list of same-category live programmes for a title, class id and date in the
 * background and returns it to OnlineEpgInter. The body is parsed by JsonParseGetOnlineEpg into
 * onlineEpgPageInfo, which onPostExecute passes on. A null body returns "fail" and any exception
 * returns "error", and both give the callback null.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.OnlineEpgPageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseGetOnlineEpg;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 网络直播获取同类节目列表Task
 */
public class AsyncGetOnlineSameProgram extends AsyncTaskBase {
	private Context mContext;
	private String title;
	private String classId;
	private String date; 
	
	private OnlineEpgPageInfo onlineEpgPageInfo;
	/**
	 * Assigned by the constructor; a null listener makes onPostExecute throw on the main thread,
	 * so callers must supply one.
	 */
	private Inter.OnlineEpgInter onlineEpgInter = null;
	
	public AsyncGetOnlineSameProgram(Context context, String title, String classId,String date, Inter.OnlineEpgInter onlineEpgInter) {
		mContext = context;
		this.title = title;
		this.classId = classId;
		this.date = date;
		this.onlineEpgInter = onlineEpgInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String info = null;
		try {
			String url = URLGenerator.getInstance(mContext).getOnlineSameProgram(title, classId, date);
			if (info == null) {
				Logger.d("AsyncGetOnlineSameProgram:", url);
				info = HttpConnect.getConnection(url);
			}
			if (info == null) {
				return "fail";
			}
			onlineEpgPageInfo = JsonParseGetOnlineEpg.parseData(info);
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return info;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// After cancellation no callback is made, even if the download finished.
		if (!isCancelled()) {
			if ("error".equals(result)) {
				onlineEpgInter.back(null);
			} else if ("fail".equals(result)) {
				onlineEpgInter.back(null);
			} else {
				onlineEpgInter.back(onlineEpgPageInfo);
			}
		}
	}

}
