package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseBaseInfo;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 提交用户的反馈意见(POST)
 */
public class AsyncCommitSuggestion extends AsyncTaskBase {

	private Context context;
	private String contactWay;
	private String content;
	private String deviceId;
	private String type;
	private String token;
	private BaseInfo baseInfo;
	private Inter.OnCommitSuggestionInter onCommitSuggestionInter;

	public AsyncCommitSuggestion(Context context, String contactWay, String content, String deviceId, String type,
			String token, Inter.OnCommitSuggestionInter onCommitSuggestionInter) {
		this.context = context;
		this.contactWay = contactWay;
		this.content = content;
		this.deviceId = deviceId;
		this.type = type;
		this.token = token;
		this.onCommitSuggestionInter = onCommitSuggestionInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String[] url = URLGenerator.getInstance(context).getCommitSuggestionURL(contactWay, content, deviceId, type,
					token);
			strInfo = HttpConnect.postConnection(url[0], url[1]);
			if (strInfo == null) {
				return "fail";
			}
			baseInfo = JsonParseBaseInfo.parseData(strInfo);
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
				onCommitSuggestionInter.back(null);
			} else {
				onCommitSuggestionInter.back(baseInfo);
			}
		}
	}
}
