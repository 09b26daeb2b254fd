/*
 * Logs in through a third-party account. userLoginThird packs openid, nickname, avatar and sex
 * into a JSON string and posts it as the userJson form field alongside openName.
 * userLoginThird4Response reads "result" and, when it is "200", maps the nested "user" object to a
 * User in data.
 */
package com.obvivex.yjrsdk.response;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.entity.UserOfThird;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 第三方登录操作
 *
 */
public class UserLoginThird {

	// 第三方登录
	public static String userLoginThird(UserOfThird userOfThird) {
		String url = "http://ad.tvportal.example/servsys/openLogin";
		JSONObject jsonUser = new JSONObject();
		try {
			jsonUser.put("openid", userOfThird.getOpenid());
			jsonUser.put("nickname", userOfThird.getNickname());
			jsonUser.put("avatar", userOfThird.getAvatar());
			jsonUser.put("sex", userOfThird.getSex());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both values are URL-encoded so that the braces, quotes and any ampersands in them cannot
		// break the form body.
		String params = "userJson=" + encodeParam(jsonUser.toString()) + "&openName="
				+ encodeParam(String.valueOf(userOfThird.getOpenName()));
		String res;
		try {
			res = ConnectService.Post(url, params);
		} catch (Exception e) {
			res = e.toString();
		}
		return res;

	}

	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this rethrow is not expected to happen.
			throw new RuntimeException(e);
		}
	}

	// 第三方登录接口
	public static Response userLoginThird4Response(UserOfThird userOfThird) {
		User user = null;
		String res = userLoginThird(userOfThird);
		Response response = null;
		if (res == null) {
			response = new Response();

		} else {
			response = new Response();
			try {
				JSONObject obj = new JSONObject(res);

				response.setResponseCode(obj.getString("result"));
				if (response.getResponseCode().equals("200")) {
					user = (User) FastJsonUtil.getPerson(obj.getJSONObject(
							"user").toString(), User.class);
					response.data = user;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

}
