/*
 * Fetches the programme guide for one channel and date in the background and delivers the parsed
 * result to a callback when it completes. doInBackground builds the URL with the context-bound URL
 * generator, downloads the body and parses it into the currentChannelEpgInfo field, which
 * onPostExecute then reads. The return value doubles as a status: "fail" when no body came back,
 * "error" for any exception, otherwise the raw text.
 */
package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.CurrentChannelEpgInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseCurrentChannelEpg;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 当前频道节目列表AsyncTask
 */
public class AsyncCurrentChannelEpg extends AsyncTaskBase {

	private String channelId;
	private String dates ;
	private CurrentChannelEpgInfo currentChannelEpgInfo;
	private Inter.OnCurrentChannelEpgInter onCurrentChannelEpgInter;
		private Context context;
	
	public AsyncCurrentChannelEpg(Context context,String channelId,String dates,Inter.OnCurrentChannelEpgInter onCurrentChannelEpgInter) {
				this.context = context;
		this.channelId = channelId;
		this.dates = dates;
		this.onCurrentChannelEpgInter = onCurrentChannelEpgInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String url = URLGenerator.getInstance(context).getCurrentChannelEpgURL(channelId, dates);
			Logger.d("AsyncCurrentChannelEpgURL:",url);
			strInfo = HttpConnect.getConnection(url);
			// A null body skips parsing, so currentChannelEpgInfo stays null and the callback
			// receives null.
			if(strInfo == null) {
				return "fail";
			}
			currentChannelEpgInfo = JsonParseCurrentChannelEpg.parseData(strInfo);
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return strInfo;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// A cancelled task invokes no callback at all, so the receiver must not wait for one.
		if(!isCancelled()) {
			if("error".equals(result)) {
				onCurrentChannelEpgInter.back(null);
			} else if ("fail".equals(result)) {
				onCurrentChannelEpgInter.back(null);
			} else {
				onCurrentChannelEpgInter.back(currentChannelEpgInfo);
			}
		}
	}

}
