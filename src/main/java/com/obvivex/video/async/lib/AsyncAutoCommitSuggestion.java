package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseBaseInfo;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 自动提交播放异常报告(POST)
 */
public class AsyncAutoCommitSuggestion extends AsyncTaskBase {

	private Context context;
	private String userId, title, source, version, deviceId, code, link, mark, token;
	private BaseInfo baseInfo;
	private Inter.OnCommitSuggestionInter onCommitSuggestionInter;

	public AsyncAutoCommitSuggestion(Context context, String userId, String title, String source, String version,
			String deviceId, String code, String link, String mark, String token,
			Inter.OnCommitSuggestionInter onCommitSuggestionInter) {
		this.context = context;
		this.userId = userId;
		this.title = title;
		this.source = source;
		this.version = version;
		this.deviceId = deviceId;
		this.code = code;
		this.link = link;
		this.mark = mark;
		this.token = token;
		this.onCommitSuggestionInter = onCommitSuggestionInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String[] url = URLGenerator.getInstance(context).getAutoCommitSuggestionURL(userId, title, source, version,
					deviceId, code, link, mark, token);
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
