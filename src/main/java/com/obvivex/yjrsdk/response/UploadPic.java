/*
 * Uploads a user's avatar file to the service. When the reply's "result" is "200", it replaces
 * dataStr, which held the raw body, with the returned picture URL.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.http.ConnectService;

import java.io.File;

import org.json.JSONObject;

public class UploadPic {

	public static String uploadFile(String uuid, File file,String token) {

		String url = "http://ad.tvportal.example/servsys/modifyAvatar/upload";

		String res;
		try {
			res = ConnectService.uploadFile(uuid, url, file);

		} catch (Exception e) {
			res = e.toString();
		}
		return res;
	}

	// 上传图片接口
	public static Response uploadFile4Response(String uuid, File file,String token) {
		String res = uploadFile(uuid,file,token);
		Response response = new Response();
		response.dataStr = res;

		try {
			JSONObject obj = new JSONObject(res);
			String result = obj.getString("result");
			response.setResponseCode(result);
			if (result.equals("200")) {
				String picUrl = obj.getString("url");
				// On success dataStr holds only the "url" value; on any other code it keeps the
				// raw body.
				response.dataStr = picUrl;
			}
		} catch (Exception e) {
			Log.d("echo", "返回结果解析异常" + e);
			e.printStackTrace();
		}
		return response;
	}

}
