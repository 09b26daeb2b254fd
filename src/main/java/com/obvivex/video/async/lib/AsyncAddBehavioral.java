package com.obvivex.video.async.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseAddBehavioral;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.URLGenerator;

/**
 * 新增用户收藏、推荐、观看历史
 */
public class AsyncAddBehavioral extends AsyncTaskBase {

	private Context context;
	private String behaviorJson;
	private String token;
	private String behaviorType;
	private BaseInfo baseInfo;
	private Inter.OnAddBehaviorInter onAddBehaviorInter;

	public AsyncAddBehavioral(Context context, String behaviorJson, String token, String behaviorType,
			Inter.OnAddBehaviorInter onAddBehaviorInter) {
		this.context = context;
		this.behaviorJson = behaviorJson;
		this.token = token;
		this.behaviorType = behaviorType;
		this.onAddBehaviorInter = onAddBehaviorInter;
	}

	@Override
	protected String doInBackground(String... params) {
		String strInfo = null;
		try {
			String url = URLGenerator.getInstance(context).getAddBehavioralURL(behaviorJson, token, behaviorType);
			Logger.d("AsyncAddBehavioral:", url);
			strInfo = HttpConnect.getConnection(url);
			if (strInfo == null) {
				return "fail";
			}
			baseInfo = JsonParseAddBehavioral.parseData(strInfo);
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
				onAddBehaviorInter.back(null);
			} else {
				onAddBehaviorInter.back(baseInfo);
			}
		}
	}
}
