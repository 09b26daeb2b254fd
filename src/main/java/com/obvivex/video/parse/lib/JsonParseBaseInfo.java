/*
 * Reads the responseStatus block of a response body into a BaseInfo, which the static parseData
 * returns.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONObject;

public class JsonParseBaseInfo {

	private BaseInfo baseInfo ;
	
	/**
	 * Returns null until pasePageInfo has run on this instance.
	 */
	public BaseInfo getCommentInfo() {
		return baseInfo;
	}

	public void pasePageInfo(String strData) throws Exception{
		JSONObject object = null;
	    try {
	    	object  = new JSONObject(strData);
	    	object = object.getJSONObject("responseStatus");
		} catch (Exception e) {
		} 
	    baseInfo = ObviVexJson.fromJson(BaseInfo.class, object);
	      
	}
	
	public static BaseInfo parseData(String strData)throws Exception{
		JsonParseBaseInfo object = new JsonParseBaseInfo();
		object.pasePageInfo(strData);
		return	object.getCommentInfo();
		
	}
}
