/*
 * Background task that fetches hot search words. doInBackground downloads from the address
 * URLGenerator gives and parses the reply into a page object. It returns the reply, or "fail" when
 * the reply is null, or "error" when anything throws. Unless the task is cancelled, onPostExecute
 * then hands the page or null to the listener.
 */
package com.obvivex.yjrsdk.response;

import android.content.Context;

import com.obvivex.video.async.lib.AsyncTaskBase;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseVideoInfo;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.URLGenerator;

public class AsyncHotSearchWords extends AsyncTaskBase {

	private Context context;
	private Inter.OnLoadDataInter onLoadDataInter;
	private VideoBasePageInfo videoBasePageInfo;

	public AsyncHotSearchWords(Context context,
			Inter.OnLoadDataInter onLoadDataInter) {
		super();
		this.context = context;
		this.onLoadDataInter = onLoadDataInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String res = "";
		try {
			res = HttpConnect.getConnection(URLGenerator.getInstance(
					context).getHotSearchWrodsURL());
			if (res == null) {
				res = "fail";
			} else {
				videoBasePageInfo = JsonParseVideoInfo.parseData(res);
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = "error";
		}
		return res;
	}



	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			// A reply whose body is exactly error or fail cannot be told from these markers and
			// also reaches the listener as null.
			if ("error".equals(result)) {
				onLoadDataInter.onBack(null);
			} else if ("fail".equals(result)) {
				onLoadDataInter.onBack(null);
			}else{
				onLoadDataInter.onBack(videoBasePageInfo);
			}
		}
	}

}
