/*
 * Searches channels by keyword, one page at a time, and maps the JSON reply into a Response.
 * getSearchChannleResultsList sends the key with the paging values and returns the raw reply, or
 * null if the request throws. getSearchChannleResultsList4Response keeps that text in dataStr and
 * maps the "obvivex" object into data. It then builds one SearchChannelResults for each entry of
 * the "list" array, pairing the entry's Channel with its "epglist" programmes.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Channel;
import com.obvivex.yjrsdk.entity.EPGChannel;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.SearchChannelResults;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSearchChannleResults {

	
	public static String getSearchChannleResultsList(int pageNo,int pageSize,String key){
		String url ="http://api2.tvportal.example/api/v1/epg/q.json";
        String appKey="YOUR_APP_KEY";
        int appScrect=40;
		JSONObject param = new JSONObject();
		try {
			param.put("appKey", appKey);
			param.put("appScrect", appScrect);
			param.put("pageNo", pageNo);
			param.put("pageSize", pageSize);
			param.put("key", key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String temp = null;
		try {
			temp = ConnectService.get(url, param);
		} catch (Exception ex) {
			// temp stays null after a failure and null is returned; the cause is only logged.
			Log.e("echo", "request failed: " + url, ex);
		}
		return temp;
	}
	
	public static Response getSearchChannleResultsList4Response(int pageNo,int pageSize,String key) {
		ArrayList<SearchChannelResults> searchChannelResultsList = new ArrayList<SearchChannelResults>();
		ArrayList<EPGChannel> epgList=new ArrayList<EPGChannel>();
		String res =getSearchChannleResultsList(pageNo,pageSize,key);
		
		//把返回结果转换成object
        Response response = new Response();
        response.dataStr = res;
        try {
	        	JSONObject objs=new JSONObject(res);
	        	// A missing or null "obvivex" gives null data and leaves dataList unset.
	        	if(objs.isNull("obvivex")){
	        		response.data = null;
	        	}else{
	        		JSONObject obj=objs.getJSONObject("obvivex");
	        		Obvivex obvivex = FastJsonUtil.getPerson(obj.toString(), Obvivex.class);
	        		response.data = obvivex;
	        		 try{
	     	        	JSONArray jsonarray = obj.getJSONArray("list");
	     	            for (int i= 0;i < jsonarray.length();i++) {
	     	            	Object o=null;
	     					try {
	     						o = jsonarray.get(i);
	     					} catch (JSONException e) {
	     						e.printStackTrace();
	     					}
	     	            	// Each list entry is mapped twice: the whole entry into a Channel, and
	     	            	// its "epglist" array into EPGChannel items.
	     	            	Channel channel =FastJsonUtil.getPerson(o.toString(),Channel.class);
	     	            	//直播信息列表
	     	            	JSONObject objchild=jsonarray.getJSONObject(i);
	     	            	JSONArray jsonarrayChild = objchild.getJSONArray("epglist");
	     	            	// A new list per entry keeps results from sharing programmes; two
	     	            	// entries with four and zero "epglist" items give two results holding
	     	            	// four and zero EPGChannel.
	     	            	epgList=new ArrayList<EPGChannel>();
	     	            	epgList.addAll(FastJsonUtil.getPersons(jsonarrayChild.toString(), EPGChannel.class));
	     	            	SearchChannelResults searchChannelResults = new SearchChannelResults();	
	     	            	searchChannelResults.setEpgList(epgList);
	     	            	searchChannelResults.setChannel(channel);
	     	            	searchChannelResultsList.add(searchChannelResults);
	     	            }
	     	            // Assigned only after the loop completes; one entry lacking "epglist"
	     	            // discards every result, while data stays filled.
	     	            response.dataList = searchChannelResultsList;
	     	        }catch (Exception e ) {
	     	        	e.printStackTrace();
	     	        }
	        	}
	       	}catch (Exception e) {
	       		Log.d("echo", "Json解析异常"+e);
             e.printStackTrace();
        }
        return response;
	}
}
