package com.obvivex.yjrsdk.response;

import com.obvivex.yjrsdk.entity.ADResults;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按识别出的频道获取节目和广告
 */
public class GetADResultsInfo {

	public static String getADInfoList(String channelId) {
		String url = "http://ad.tvportal.example/servsys/advert/getAdvertByChannel";
		JSONObject param = new JSONObject();
		try {
			param.put("channelId", channelId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String temp = null;
		try {
			temp = ConnectService.get(url, param);
		} catch (Exception ex) {
			temp = ex.toString();
		}
		return temp;
	}

	/**
	 * 成功时data为ADResults；请求失败或结果码不是200时返回null
	 */
	public static Response getADInfoList4Response(String channelId) {
		String res = getADInfoList(channelId);
		Response response = new Response();
		try {
			JSONObject obj = new JSONObject(res);
			response.setResponseCode(obj.getString("result"));
			if (!response.getResponseCode().equals("200")) {
				return null;
			}
			response.data = FastJsonUtil.getPerson(res, ADResults.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return response;
	}
}
