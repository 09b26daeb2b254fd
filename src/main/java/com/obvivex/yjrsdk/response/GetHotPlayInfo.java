/*
 * Loads the current hot-play list from the EPG API and turns it into HotPlayInfo entries, each
 * pairing a Video with its EPG list. getGetHotPlayList sends the key and paging parameters, passes
 * every non-null body to MyUserData under setHotPlayInfoList, and returns null on an exception.
 * getHotPlayList4Response parses the fresh body into a Response. getHotPlayList4FromString runs
 * the same parsing over a string the caller supplies and returns only the list.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.ad.dst.utills.MyUserData;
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
 * @Description: 当前热播
 */
public class GetHotPlayInfo {

	/**
	 * 
	* @Description: 获取当前热播结果
	 */
	public static String getGetHotPlayList(int pageno,int pagesize) {
		String result = "";
		String url = "http://api2.vendor.example/api/v1/epg/currentHotEpg.json";
		String appKey = "YOUR_APP_KEY";
		int appScrect = 40;
		JSONObject params = new JSONObject();
		try {
			params.put("appKey", appKey);
			params.put("appScrect", appScrect);
			params.put("pageNo", pageno);
			params.put("pageSize", pagesize);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			result = ConnectService.get(url, params);
			if (result != null) {
				// The body is handed to MyUserData before any parsing, so a body that later fails
				// to parse is still passed on.
				MyUserData.setSharedPreferences4HotPlayInfoList(MyUserData.context, "setHotPlayInfoList", result);
				
			}
		} catch (Exception e) {
			Log.e("echo", "当前热播请求异常", e);
			// With a null result, the JSONObject constructor in getHotPlayList4Response fails. The
			// outer catch logs that failure, and neither data nor dataList is assigned.
			result = null;
		}
		return result;
	}

	/**
	 *
	 * @Description: 获取当前热播返回对象
	 */
	public static Response getHotPlayList4Response(int pageno,int pagesize) {
		ArrayList<HotPlayInfo> hotPlayInfoList = new ArrayList<HotPlayInfo>();
		ArrayList<EPG> epgList = new ArrayList<EPG>();
		String data = getGetHotPlayList(pageno, pagesize);
		Response response = new Response();
		response.dataStr = data;
		try {
			JSONObject obj = new JSONObject(data);
			if (!obj.isNull("obvivex")) {
				JSONObject objcild = obj.getJSONObject("obvivex");
				Obvivex obvivex = new Obvivex();
				// obvivex receives the top-level fields of the obvivex object, while its list
				// array is handled separately below.
				obvivex = FastJsonUtil.getPerson(objcild.toString(), Obvivex.class);
				response.data = obvivex;
				try {
					JSONArray jsonarray = objcild.getJSONArray("list");
					// Each list element is mapped whole to a Video, and its epgs array is mapped
					// to a fresh EPG list. For example, a list of three items yields three
					// HotPlayInfo entries in the same order.
					for (int i = 0; i < jsonarray.length(); i++) {
						Object videoString = null;
						try {
							videoString = jsonarray.get(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
						Video video = FastJsonUtil.getPerson(videoString.toString(),Video.class);  
						
						JSONObject objchild = jsonarray.getJSONObject(i);
						// If any element lacks an epgs array, the exception ends the loop and
						// dataList is not assigned, even for the entries already built.
						JSONArray jsonarrayChild = objchild.getJSONArray("epgs");
						epgList = new ArrayList<EPG>();
						epgList.addAll(FastJsonUtil.getPersons(jsonarrayChild.toString(), EPG.class));
						HotPlayInfo hotPlayInfo = new HotPlayInfo();
						hotPlayInfo.setEpgList(epgList);
						hotPlayInfo.setVideo(video);
						hotPlayInfoList.add(hotPlayInfo);
					}
					response.dataList = hotPlayInfoList;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				response.data = null;
			}
		} catch (Exception e) {
			Log.d("echo", "Json解析异常"+e);
			e.printStackTrace();
		}
		return response;
	}

	//从字符串中取
	public static ArrayList<HotPlayInfo> getHotPlayList4FromString(String data){
		ArrayList<HotPlayInfo> hotPlayInfoList = new ArrayList<HotPlayInfo>();
		ArrayList<EPG> epgList = new ArrayList<EPG>();
		// This Response is only a local scratch object and is never returned. Only hotPlayInfoList
		// leaves the method.
		Response response = new Response();
		response.dataStr = data;
		try {
			JSONObject obj = new JSONObject(data);
			if (!obj.isNull("obvivex")) {
				JSONObject objcild = obj.getJSONObject("obvivex");
				Obvivex obvivex = new Obvivex();
				obvivex = FastJsonUtil.getPerson(objcild.toString(), Obvivex.class);
				response.data = obvivex;
				try {
					JSONArray jsonarray = objcild.getJSONArray("list");
					for (int i = 0; i < jsonarray.length(); i++) {
						Object videoString = null;
						try {
							videoString = jsonarray.get(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						Video video = FastJsonUtil.getPerson(videoString.toString(),Video.class);  

						JSONObject objchild = jsonarray.getJSONObject(i);
						JSONArray jsonarrayChild = objchild.getJSONArray("epgs");
						epgList = new ArrayList<EPG>();
						epgList.addAll(FastJsonUtil.getPersons(jsonarrayChild.toString(), EPG.class));
						HotPlayInfo hotPlayInfo = new HotPlayInfo();
						hotPlayInfo.setEpgList(epgList);
						hotPlayInfo.setVideo(video);
						hotPlayInfoList.add(hotPlayInfo);
					}
					response.dataList = hotPlayInfoList;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				response.data = null;
			}
		} catch (Exception e) {
			Log.d("echo", "Json解析异常"+e);
			e.printStackTrace();
		}
		// After any failure the list holds only the entries added before it, possibly none. The
		// list itself is never null.
		return hotPlayInfoList;
	}
}
