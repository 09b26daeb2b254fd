/*
 * Three request and parse pairs against the score service: updating a user's score, the daily
 * sign-in, and today's sign-in status. Each String method sends the uuid, plus the score and type
 * for updates, and returns the body or, on failure, the exception text. Each 4Response method
 * reads "result" into the response code. For updates and sign-in, "200" maps the whole body to a
 * ScoreStore in data, while known error codes are replaced by Chinese messages. The status call
 * maps the body whatever the result.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分修改，签到获取积分
 *
 */
public class UpdateScoreInfo {

	// 积分更新
	public static String updateScore(String uuid,int score,int type) {
		String url = "http://ad.tvportal.example/servsys/score/updateScore";
		JSONObject params = new JSONObject();
		try {
			params.put("uuid", uuid);
			params.put("score", score);
			params.put("type", type);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String res;
		try {
			res = ConnectService.get(url, params);

		} catch (Exception e) {
			// The exception text replaces the body, so the JSON parse in the caller fails and only
			// dataStr gets set.
			res = e.toString();
		}
		return res;
	}

	// 积分更新
	public static Response updateScore4Response(String uuid,int score,int type) {
		String res = updateScore(uuid,score,type);
		Response response = new Response();
		response.dataStr = res;

		try {
			JSONObject obj = new JSONObject(res);

			// getString throws if "result" is absent, so such a body, or exception text, leaves
			// the code unset and data null.
			response.setResponseCode(obj.getString("result"));
			if (response.getResponseCode().equals("200")) {
				// The whole top-level object, not a nested field, is mapped into ScoreStore.
				ScoreStore scoreStore = (ScoreStore) FastJsonUtil.getPerson(obj.toString(),
						ScoreStore.class);
				response.data = scoreStore;
			} else {
				
				// From here on, the response code is overwritten with a readable message, so
				// callers see either "200" or text. For example, result "204" becomes the
				// insufficient-score message, while an unlisted code such as "404" stays as the
				// raw digits.
				if (response.getResponseCode().equals("201")) {
					response.setResponseCode("uuid为空");
				} else {
					if (response.getResponseCode().equals("202")) {
						response.setResponseCode("uuid格式错误");
					} else {

						if (response.getResponseCode().equals("203")) {
							response.setResponseCode("uuid对应用户不存在");
						} else {
							
							if (response.getResponseCode().equals("204")) {
								response.setResponseCode("uuid对应用户积分不够");
							} else {
								if (response.getResponseCode().equals("205")) {
									response.setResponseCode("积分备注不能为空");
								} else {
									if (response.getResponseCode().equals("206")) {
										response.setResponseCode("积分类型要大于0");
									} else {
										
										if (response.getResponseCode().equals("500")) {
											response.setResponseCode("其他原因");
										}
									}
										
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Log.d("echo", "返回结果解析异常" + e);
			e.printStackTrace();
		}
		return response;
	}

	// 每日签到
	public static String qiandao(String uuid) {
		String url = "http://ad.tvportal.example/servsys/sign/getScore";
		JSONObject params = new JSONObject();
		try {
			params.put("uuid", uuid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String res;
		try {
			res = ConnectService.get(url, params);

		} catch (Exception e) {
			res = e.toString();
		}
		return res;
	}

	// 每日签到
	public static Response qiandao4Response(String uuid) {
		String res = qiandao(uuid);
		Response response = new Response();
		response.dataStr = res;

		try {
			JSONObject obj = new JSONObject(res);

			// This follows the same code-to-message pattern as the update, except that 204 here
			// means already signed in today, and 205 and 206 are not mapped.
			response.setResponseCode(obj.getString("result"));
			if (response.getResponseCode().equals("200")) {
				ScoreStore scoreStore = (ScoreStore) FastJsonUtil.getPerson(obj.toString(),
						ScoreStore.class);
				response.data = scoreStore;
			} else {
				
				if (response.getResponseCode().equals("201")) {
					response.setResponseCode("uuid为空");
				} else {
					if (response.getResponseCode().equals("202")) {
						response.setResponseCode("uuid格式错误");
					} else {

						if (response.getResponseCode().equals("203")) {
							response.setResponseCode("uuid对应用户不存在");
						} else {
							
							if (response.getResponseCode().equals("204")) {
								response.setResponseCode("已经签到过了");
							} else {
								
								if (response.getResponseCode().equals("500")) {
									response.setResponseCode("其他原因");
								}
							}
								
						}
					}
				}
			}
		} catch (Exception e) {
			Log.d("echo", "返回结果解析异常" + e);
			e.printStackTrace();
		}
		return response;
	}
	
	// 今日签到状态
	public static String isQianDao(String uuid) {
		String url = "http://ad.tvportal.example/servsys/sign/getTodaySignStatus";
		JSONObject params = new JSONObject();
		try {
			params.put("uuid", uuid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String res;
		try {
			res = ConnectService.get(url, params);

		} catch (Exception e) {
			res = e.toString();
		}
		return res;
	}

	// 今日签到状态
	public static Response isQianDao4Response(String uuid) {
		String res = isQianDao(uuid);
		Response response = new Response();
		response.dataStr = res;
		try {
			JSONObject obj = new JSONObject(res);

			response.setResponseCode(obj.getString("result"));
			// Unlike the other two builders, data is filled whatever the result code, so callers
			// must check the code before using it.
			ScoreStore scoreStore = (ScoreStore) FastJsonUtil.getPerson(obj.toString(),
					ScoreStore.class);
			response.data = scoreStore;
			System.out.println("response=" + response.getResponseCode());

		} catch (Exception e) {
			Log.d("echo", "返回结果解析异常" + e);
			e.printStackTrace();
		}
		return response;
	}

}
