/*
 * Fetches the program schedule of one station for one date as JSON and maps it into a Response.
 * getEPG builds the URL from the uuid and the date string and returns the body, or an empty string
 * if the request throws. getEPG4Response keeps the raw text in dataStr, maps the obvivex object
 * into data and maps its list array into dataList.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.EPG;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class GetEPGInfo {

	public static String getEPG(String uuid,String dates) {
		String result = "";
		String url = "http://xml.vendor.example/live/";
		// Example: uuid "42" and dates "7" give a path ending in 42/date-7.json.
		url = url+uuid+"/"+"date-"+dates+".json";
		
		try {
			result = ConnectService.get(url, null);
		} catch (Exception e) {
			Log.d("echo", "节目表请求异常"+e);
		}
		return result;
	}
	/**
	*
	* @Description: 获取具体电台的节目表返回对象
	* @param uuid 电台ID
	* @param dates 指定日期 
	 */
	public static Response getEPG4Response(String uuid,String dates) {
		ArrayList<EPG> epgList = new ArrayList<EPG>();
		String data = getEPG(uuid,dates);
		Response response = new Response();
		response.dataStr = data;
		try {
			JSONObject obj = new JSONObject(data);
			// If obvivex is missing or null, data is set to null and dataList is not assigned. If
			// the body itself is unparsable, such as the empty string after a failed request, the
			// outer catch logs it and neither field is assigned.
			if (!obj.isNull("obvivex")) {
				JSONObject objcild = obj.getJSONObject("obvivex");
				
				Obvivex obvivex = new Obvivex();
				obvivex = FastJsonUtil.getPerson(objcild.toString(), Obvivex.class);
				response.data = obvivex;
				try {
					epgList = new ArrayList<EPG>();
					// A missing or malformed list is logged. epgList then stays as the empty list
					// created just above, and that empty list becomes dataList.
					epgList =  (ArrayList<EPG>)(FastJsonUtil.getPersons(objcild.getJSONArray("list").toString(), EPG.class));
				} catch (Exception e) {
					Log.d("echo", "Arraylist解析异常"+e);
					e.printStackTrace();
				}
				response.dataList = epgList;
			}else{
				response.data = null;
			}
		} catch (Exception e) {
			Log.d("echo", "返回结果解析异常"+e);
			e.printStackTrace();
		}
		return response;
	}

}
