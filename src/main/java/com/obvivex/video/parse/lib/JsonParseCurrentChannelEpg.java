/*
 * Builds a CurrentChannelEpgInfo from JSON: pasePageInfo creates or maps the container and chooses
 * which array string to read, and parse appends one ShowInfo per element to its showList.
 * parseData runs both on a fresh parser and returns the result.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.CurrentChannelEpgInfo;
import com.obvivex.video.util.lib.ObviVexJson;
import com.obvivex.video.util.lib.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseCurrentChannelEpg {

	private CurrentChannelEpgInfo currentChannelEpgInfo ;
	public CurrentChannelEpgInfo getCurrentChannelEpgInfo() {
		return currentChannelEpgInfo;
	}
	
	
	
	/**
	 * Appends to currentChannelEpgInfo, so it depends on pasePageInfo having assigned that field;
	 * any element that is not a JSON object throws.
	 */
	public void parse(String str) throws Exception{
		JSONArray jsonArray = new JSONArray(str);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			 CurrentChannelEpgInfo.ShowInfo showInfos = ObviVexJson.fromJson(CurrentChannelEpgInfo.ShowInfo.class,object);
			 currentChannelEpgInfo.showList.add(showInfos);
			 Logger.d("ShowInfo",showInfos.toString());
		}
		
	}
	
	/**
	 * A body that is not a JSON object, such as a bare array, leaves object null and is parsed
	 * directly; an object without "obvivex" is mapped as a whole.
	 */
	public void pasePageInfo(String strData) throws Exception{
		JSONObject object = null;
	    try {
	    	object  = new JSONObject(strData);
	    	object = object.getJSONObject("obvivex");
		} catch (Exception e) {
		} 
	    if(object ==null){
	    	currentChannelEpgInfo = new  CurrentChannelEpgInfo();
	    	parse(strData);
	    }else{
	    	currentChannelEpgInfo = ObviVexJson.fromJson(CurrentChannelEpgInfo.class, object);
	    	// The list string of the mapped object supplies the entries appended to that object's
	    	// showList.
	    	parse(currentChannelEpgInfo.list);
	    }
	      
	}
	
	/**
	 * A new parser is used on every call, so no state carries over from earlier parses.
	 */
	public static CurrentChannelEpgInfo parseData(String strData)throws Exception{
		JsonParseCurrentChannelEpg object = new JsonParseCurrentChannelEpg();
		object.pasePageInfo(strData);
		return object.getCurrentChannelEpgInfo();
		
	}
}
