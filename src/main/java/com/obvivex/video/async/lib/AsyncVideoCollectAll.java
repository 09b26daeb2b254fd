/*
 * Fetches a collection list of the given type, using the token kept in shared preferences, and
 * reports it through Inter.OnLoadDataInter.onBack on the UI thread. doInBackground returns "error"
 * when the token is empty or any exception occurs, and "fail" when the request yields null.
 * Otherwise it parses the body into mVideoBasePageInfo. onPostExecute maps both markers to
 * onBack(null) and skips the callback after cancellation.
 */
package com.obvivex.video.async.lib;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.android.utils.ObviVexLog;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseCollectAll;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.URLGenerator;
import com.obvivex.video.util.lib.UserData;

public class AsyncVideoCollectAll extends AsyncTaskBase{
	
	private Context context;
	private String type; 
	private VideoBasePageInfo mVideoBasePageInfo;
	private Inter.OnLoadDataInter onLoadDataInter;

	public AsyncVideoCollectAll(Context context,String type,Inter.OnLoadDataInter onLoadDataInter) {
		this.context = context;
		this.type = type;
		this.onLoadDataInter = onLoadDataInter;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String responseStr;
		try {
			String token = UserData.getSharedPreferences(context, "token");
			// With no token no request is made, and the callback gets the same null as for a
			// failed request, so the two cases look alike to it.
			if (!TextUtils.isEmpty(token)) {
				String url = URLGenerator.getInstance(context).getVideoCollectAllURL(token, type);
				responseStr = HttpConnect.getConnection(url);
				if(responseStr==null){
					responseStr = "fail";
				}else{
					mVideoBasePageInfo = JsonParseCollectAll.parseData(responseStr);
				}
			} else {
				ObviVexLog.d("AsyncMVCollect - Token is null !");
				responseStr = "error";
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
				onLoadDataInter.onBack(null);
			} else if ("fail".equals(result)) {
				onLoadDataInter.onBack(null);
			} else {
				onLoadDataInter.onBack(mVideoBasePageInfo);
			}
		}
		
	}

}
