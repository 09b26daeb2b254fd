/*
 * Fetches one programme's details and maps them into a Response. getVideoDetail sends the app key,
 * appScrect, id and columnType to a fixed detail URL, and returns the body or the exception text.
 * getVideoDetail4Response maps the "video" object to a Video in data and the object's "details"
 * array to VODResource items in dataList.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.VODResource;
import com.obvivex.yjrsdk.entity.Video;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 节目介绍界面获取数据信息
 *
 */
public class GetVideoDetailInfo {

	// 节目详细信息
	public static String getVideoDetail(long id, String columnType) {
		String url = "http://xml.tvportal.example/detail/film/87110.json";
		String appKey = "YOUR_APP_KEY";
		int appScrect = 40;
		JSONObject params = new JSONObject();
		try {
			params.put("appKey", appKey);
			params.put("appScrect", appScrect);
			params.put("id", id);
			params.put("columnType", columnType);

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

	// 节目详细信息
	public static Response getVideoDetail4Response(long id, String columnType) {
		// Because it starts empty, dataList becomes an empty list rather than null when "video"
		// exists but "details" is missing or fails to parse.
		ArrayList<VODResource> list = new ArrayList<VODResource>();
		String res = getVideoDetail(id, columnType);
		Response response = new Response();

		response.dataStr = res;

		try {
			JSONObject objs = new JSONObject(res);


			if (objs.isNull("video")) {
				response.data = null;
			} else {
				JSONObject obj = objs.getJSONObject("video");

				Video video = (Video) FastJsonUtil.getPerson(obj.toString(),
						Video.class);
				response.data = video;

				try {
					// Any failure here, including a failed cast, is caught, and list stays the
					// empty one created above.
					list = (ArrayList<VODResource>) FastJsonUtil.getPersons(
							obj.getJSONArray("details").toString(),
							VODResource.class);
				} catch (Exception e) {
					Log.d("echo", "Arraylist解析异常" + e);
					e.printStackTrace();
				}
				response.dataList = list;
			}
			

		} catch (Exception e) {
			Log.d("echo", "返回结果解析异常" + e);
			e.printStackTrace();
		}
		return response;
	}

}
