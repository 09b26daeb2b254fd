package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseChannelClassifyEpg;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 电视台分类及各台节目单
 */
public class AsyncChannelClassifyEpg extends AsyncTaskBase {

	private Context context;
	private String type;
	/**
	 * Not sent to the server; returned unchanged with the callback.
	 */
	private long time;
	private ChannelClassifyEpgInfo channelClassifyEpgInfo;
	private Inter.OnChannelClassifyEpgInter onChannelClassifyEpgInter;

	public AsyncChannelClassifyEpg(Context context, String type, long time,
			Inter.OnChannelClassifyEpgInter onChannelClassifyEpgInter) {
		this.context = context;
		this.type = type;
		this.time = time;
		this.onChannelClassifyEpgInter = onChannelClassifyEpgInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String url = URLGenerator.getInstance(context).getChannelClassifyEpgURL(type);
			Logger.d("AsyncChannelClassifyEpg:", url);
			strInfo = HttpConnect.getConnection(url);
			if (strInfo == null) {
				return "fail";
			}
			channelClassifyEpgInfo = JsonParseChannelClassifyEpg.parseData(strInfo);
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
				onChannelClassifyEpgInter.back(null, time);
			} else {
				onChannelClassifyEpgInter.back(channelClassifyEpgInfo, time);
			}
		}
	}
}
