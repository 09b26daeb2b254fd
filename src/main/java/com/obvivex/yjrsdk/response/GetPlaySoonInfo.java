/*
 * Fetches a page of currently hot live programmes and turns the JSON reply into a Response.
 * getGetPlaySoonList sends the paging request and returns the raw text, or null when the request
 * throws. getPlaySoonList4Response calls it, keeps that text in dataStr, maps the "obvivex" object
 * into data, and builds one HotPlayInfo for each entry of its "list" array, pairing the entry's
 * Video with its "epgs" programmes.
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

public class GetPlaySoonInfo {
	
	public static String getGetPlaySoonList(int pageNo,int pageSize){
		String url="http://api2.tvportal.example/api/v1/epg/tvCurrentHotEpg.json";
        String appKey="YOUR_EPG_APP_KEY";
        int appScrect=64;
       JSONObject param=new JSONObject();
       try {
           param.put("appKey",appKey);
           param.put("appScrect",appScrect);
           param.put("pageNo",pageNo);
           param.put("pageSize",pageSize);
       } catch (JSONException e) {
           e.printStackTrace();
       }
       // Stays null when the request throws, so callers get null rather than error text; the cause
       // is only logged.
       String temp = null;
       try {
           temp = ConnectService.get(url, param);
       } catch (Exception ex) {
           Log.e("echo", "request failed: " + url, ex);
       }
       return temp;
	}
	
	public static Response getPlaySoonList4Response(int pageNo,int pageSize){
		ArrayList<HotPlayInfo> hotPlayInfoList=new ArrayList<HotPlayInfo>();
		ArrayList<EPG> epgList=new ArrayList<EPG>();
		String res =getGetPlaySoonList(pageNo,pageSize);
		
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
	     	            	// Each list entry is mapped twice: the whole entry into a Video, and
	     	            	// its "epgs" array into EPG items.
	     	            	Video video =FastJsonUtil.getPerson(o.toString(),Video.class);
	     	            	//直播信息列表
	     	            	JSONObject objchild=jsonarray.getJSONObject(i);
	     	            	JSONArray jsonarrayChild = objchild.getJSONArray("epgs");
	     	            	// A fresh list per entry keeps HotPlayInfo objects from sharing
	     	            	// programmes; two entries with three and one "epgs" items give two
	     	            	// HotPlayInfo holding three and one EPG.
	     	            	epgList=new ArrayList<EPG>();
	     	            	epgList.addAll(FastJsonUtil.getPersons(jsonarrayChild.toString(), EPG.class));
	     	            	HotPlayInfo hotPlayInfo = new HotPlayInfo();	
	     	            	hotPlayInfo.setEpgList(epgList);
	     	            	hotPlayInfo.setVideo(video);
	     	            	hotPlayInfoList.add(hotPlayInfo);
	     	            }
	     	            // Set only after every entry parses; one entry without "epgs" drops the
	     	            // whole list, while data stays filled.
	     	            response.dataList = hotPlayInfoList;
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
