/*
 * Requests recommendations for a video and column type and maps the reply into a Response.
 * getRecommendation returns the raw reply, or the exception's text when the request throws.
 * getRecommendation4Response parses that text, putting the "obvivex" object into data and its
 * "list" array into dataList as Recommendation items.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Recommendation;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRecommendationInfo {
	
	public static String getRecommendation(long videoId,String columnType, int pageNo,int pageSize){
		String url = "http://smart.tvportal.example/json/anime/14640.json";
		String appKey = "YOUR_APP_KEY";
		int appScrect = 40;
		JSONObject param = new JSONObject();
		try {
			param.put("appKey", appKey);
			param.put("appScrect", appScrect);
			param.put("videoId", videoId);
			param.put("columnType", columnType);
			param.put("pageNo", pageNo);
			param.put("pageSize", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String temp = null;
		try {
			temp = ConnectService.get(url, param);
		} catch (Exception ex) {
			// Exception text is not JSON, so the caller's parse fails and the Response keeps only
			// dataStr.
			temp = ex.toString();
		}
		return temp;
	}
	
	public static Response getRecommendation4Response(long videoId,String columnType, int pageNo,int pageSize){
		ArrayList<Recommendation> list = null;
		list = new ArrayList<Recommendation>();
		String res = getRecommendation(videoId,columnType,pageNo,pageSize);
		 Response response = new Response();
	        response.dataStr = res; 
	       try {
	        	JSONObject objs=new JSONObject(res);
	        	// A missing or null "obvivex" gives null data and leaves dataList unset.
	        	if(objs.isNull("obvivex")){
	        		response.data = null;
	        	}else{
		        	JSONObject obj = objs.getJSONObject("obvivex");
		        	Obvivex obvivex = null;
					obvivex = new Obvivex();
					obvivex = FastJsonUtil.getPerson(obj.toString(),Obvivex.class);
					response.data = obvivex;
					// Reset to empty so a failed "list" parse or cast leaves dataList as an empty
					// list rather than null.
					list = new ArrayList<Recommendation>();
					try{
						list = (ArrayList<Recommendation>) FastJsonUtil.getPersons(obj.getJSONArray("list").toString(), Recommendation.class);
					}catch(Exception e){
						Log.d("echo", "Arraylist解析异常"+e);
						e.printStackTrace();
					}
					 response.dataList = list;	
	        	}
	       	}catch (Exception e) {
	       		Log.d("echo", "返回结果解析异常"+e);
	             e.printStackTrace();
	        }
		return response;
	}
}
