/*
 * Fetches a paged hot-play list and turns it into a Response. getGetHotPlayList sends the app key,
 * a constant appScrect of 40, the page number and the page size, and returns the raw body, or null
 * if the request throws. getHotPlayList4Response maps the "obvivex" object to an Obvivex in data.
 * It maps each entry of that object's "list" array, together with the entry's own "epgs" array, to
 * a HotPlayInfo in dataList. Parse failures are logged, and any fields already set are kept.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.EPG;
import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.Video;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播热播榜单
 *
 */
public class GetSearchVideoOnDemandInfo {

	// 获取点播接口信息_热播榜单
		public static String getGetHotPlayList(int pageNo,
				int pageSize) {
			String url = "http://api2.tvportal.example/api/v1/epg/currentHotEpg.json";
			String appKey = "YOUR_APP_KEY";
			int appScrect = 40;
			JSONObject params = new JSONObject();
			try {
				params.put("appKey", appKey);
				params.put("appScrect", appScrect);
				params.put("pageNo", pageNo);
				params.put("pageSize", pageSize);

			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			String res = null;
			try {
				res = ConnectService.get(url, params);

			} catch (Exception e) {
				// A failed request yields null rather than exception text, so the caller ends up
				// with a null dataStr.
				res = null;
			}
			return res;
		}

	// 获取点播接口信息_热播榜单
	public static Response getHotPlayList4Response(int pageNo,
			int pageSize) {

		ArrayList<HotPlayInfo> list = new ArrayList<HotPlayInfo>();
		String res = getGetHotPlayList(pageNo, pageSize);
		Response response = new Response();

		// The raw body is stored before parsing, so it is kept even when parsing fails.
		response.dataStr = res;

		try {
			JSONObject objs = new JSONObject(res);

			// A missing or JSON-null "obvivex" leaves data null and dataList unset.
			if (objs.isNull("obvivex")) {
				response.data = null;
			} else {
				JSONObject obj = objs.getJSONObject("obvivex");

				Obvivex obvivex = (Obvivex) FastJsonUtil.getPerson(obj.toString(),
						Obvivex.class);
				response.data = obvivex;

				// A failure anywhere in this loop skips the dataList assignment, while data stays
				// set from the outer object.
				try {
					JSONArray jsonarray = obj.getJSONArray("list");
					for (int i = 0; i < jsonarray.length(); i++) {
						Object o = null;
						try {
							o = jsonarray.get(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Video video = (Video) FastJsonUtil.getPerson(
								o.toString(), Video.class);

						// 每个节目单独的节目单列表
						ArrayList<EPG> list1 = new ArrayList<EPG>();
						// Each entry must be an object carrying an "epgs" array, or the inner
						// catch drops the whole list.
						list1.addAll((FastJsonUtil.getPersons(
								jsonarray.getJSONObject(i).getJSONArray("epgs")
										.toString(), EPG.class)));
						HotPlayInfo hotPlayInfo = new HotPlayInfo();
						hotPlayInfo.setEpgList(list1);
						hotPlayInfo.setVideo(video);
						list.add(hotPlayInfo);
					}
					// This is reached only when every entry parsed, so dataList holds either all
					// entries or is not set at all.
					response.dataList = list;
				} catch (Exception e) {
					Log.d("echo", "Arraylist解析异常" + e);
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			Log.d("echo", "Json解析异常" + e);
			e.printStackTrace();
		}
		return response;
	}
	

}
