package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.MyChannelPageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseChannelMyOnline;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 我的频道：各频道的源和当前节目
 */
public class AsyncChannelMyOnline extends AsyncTaskBase {

	private Context context;
	private String channelIds;
	private MyChannelPageInfo myChannelPageInfo;
	private Inter.OnMyChannelInter onMyChannelInter;

	public AsyncChannelMyOnline(Context context, String channelIds, Inter.OnMyChannelInter onMyChannelInter) {
		this.context = context;
		this.channelIds = channelIds;
		this.onMyChannelInter = onMyChannelInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String url = URLGenerator.getInstance(context).getMyChannelsURL(channelIds);
			Logger.d("AsyncChannelMyOnline:", url);
			strInfo = HttpConnect.getConnection(url);
			if (strInfo == null) {
				return "fail";
			}
			myChannelPageInfo = JsonParseChannelMyOnline.parseData(strInfo);
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}
		return strInfo;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result) || "fail".equals(result)) {
				onMyChannelInter.back(null);
			} else {
				onMyChannelInter.back(myChannelPageInfo);
			}
		}
	}
}
