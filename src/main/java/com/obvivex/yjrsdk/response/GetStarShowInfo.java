/*
 * Looks up a star profile by name. getStarShow sends the app key, the constant appScrect and the
 * name to the profile endpoint, and returns the body, or the exception text on failure.
 * getStarShow4Response maps the top-level "starProfile" object to a StarProfile in data.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.StarProfile;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 明星界面详解
 *
 */
public class GetStarShowInfo {

	// 获取明星信息
	public static String getStarShow(String name) {
		String url = "http://api2.tvportal.example/api/v1/top/star/profile.json";
		String appKey = "YOUR_APP_KEY";
		int appScrect = 40;
		JSONObject params = new JSONObject();
		try {
			params.put("appKey", appKey);
			params.put("appScrect", appScrect);
			params.put("name", name);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String res;
		try {
			res = ConnectService.get(url, params);

		} catch (Exception e) {
			// The exception text stands in for the body, so the parse below fails and is logged:
			// data stays null while dataStr holds the error text.
			res = e.toString();
		}
		return res;
	}

	// 获取明星信息
	public static Response getStarShow4Response(String name) {

		String res = getStarShow(name);
		Response response = new Response();

		response.dataStr = res;

		try {
			JSONObject objs = new JSONObject(res);

			if (objs.isNull("starProfile")) {
				response.data = null;
			} else {

				StarProfile starProfile = (StarProfile) FastJsonUtil
						.getPerson(objs.getJSONObject("starProfile")
								.toString(), StarProfile.class);
				response.data = starProfile;
			}
		} catch (Exception e) {
			Log.d("echo", "返回结果解析异常" + e);
			e.printStackTrace();
		}
		return response;
	}

}
