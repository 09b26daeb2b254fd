/*
 * Submits a user feedback entry and translates the service's result code into a Chinese status
 * message. getFeedBack puts the seven arguments into a JSON object under the server's field names,
 * sends it through ConnectService.get and returns the body or the exception's text.
 * getFeedBackResponse parses that body, stores its result field as the response code and replaces
 * dataStr with the message for that code.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.http.ConnectService;

import org.json.JSONObject;

public class GetFeedBackState {

	public static String getFeedBack(String feedbacktype,
			String feedbackcontent, String feedbackphonenumber,
			String appversion,String phonemodels,String systemversion,String Clientip) {
		String result = "";
		String url = "http://ad.vendor.example/servsys/feedback/addFeedBack";
		JSONObject params = new JSONObject();
		try {
			params.put("feedBackType", feedbacktype);
			params.put("feedBackContent", feedbackcontent);
			// The JSON keys differ from the argument names: feedbackphonenumber is sent as
			// contact, and Clientip is sent as clientIp.
			params.put("contact", feedbackphonenumber);
			params.put("appVersion", appversion);
			params.put("phoneModel", phonemodels);
			params.put("systemVersion", systemversion);
			params.put("clientIp", Clientip);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = ConnectService.get(url, params);
		} catch (Exception e) {

			// Exception text is not JSON, so getFeedBackResponse falls into its catch and reports
			// the generic failure message.
			result = e.toString();
		}

		return result;
	}
	/**
	 * @param feedbacktype
	 *            反馈类型
	 * @param feedbackcontent
	 *            反馈内容
	 * @param feedbackphonenumber
	 *            联系方式
	 * 
	 * @param appversion
	 * 				APP版本
	 * @param phonemodels
	 * 				手机型号
	 * @param systemversion
	 * 				系统版本
	 * @param Clientip
	 * 				客户端IP
	 * 
	 * 
	 * @Description: 给出意见的返回
	 */
	public static Response getFeedBackResponse(String feedbacktype,
			String feedbackcontent, String feedbackphonenumber,String appversion,String phonemodels,String systemversion,String Clientip) {
		String data = getFeedBack(feedbacktype, feedbackcontent,
				feedbackphonenumber,appversion,phonemodels,systemversion,Clientip);
		Response res = new Response();
		// The raw body placed here is overwritten on every path below, so callers only ever see a
		// status message in dataStr.
		res.dataStr = data;
		
		try {
			JSONObject obj = new JSONObject(data);
			res.setResponseCode(obj.getString("result"));
			// Code 200 means the feedback was submitted and 500 means a server error. Codes 201 to
			// 206 each name a validation problem: empty content, empty type, content too short,
			// content too long, bad email or bad phone. Code 207 and any other code give the
			// generic failure text.
			if (res.getResponseCode().equals("200")) {
				res.dataStr = "反馈提交成功";
			} else if(res.getResponseCode().equals("500")) {
				res.dataStr = "服务器错误";
			} else if(res.getResponseCode().equals("201")) {
				res.dataStr = "反馈内容为空";
			} else if(res.getResponseCode().equals("202")) {
				res.dataStr = "反馈类型为空";
			} else if(res.getResponseCode().equals("203")) {
				res.dataStr = "反馈内容字数过少";
			} else if(res.getResponseCode().equals("204")) {
				res.dataStr = "反馈内容字数过长";
			} else if(res.getResponseCode().equals("205")) {
				res.dataStr = "邮箱格式错误";
			} else if(res.getResponseCode().equals("206")) {
				res.dataStr = "手机格式有误";
			} else if(res.getResponseCode().equals("207")) {
				res.dataStr = "反馈提交失败";
			} else{
				res.dataStr = "反馈提交失败";
			}

		} catch (Exception e) {
			Log.d("echo", "json解析异常"+e);
			e.printStackTrace();
			// If the body cannot be parsed or has no result key, the failure message is set here
			// and the response code is left unset.
			res.dataStr = "反馈提交失败";
		}
		return res;
	}
}
