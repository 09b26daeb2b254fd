/*
 * Builds a CommentPageInfo from JSON: pasePageInfo creates or maps the page and selects the array
 * string, then parse adds one CommentInfo per element to commentList. parseData wraps both steps
 * and returns the page.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.CommentPageInfo;
import com.obvivex.video.util.lib.ObviVexJson;
import com.obvivex.video.util.lib.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseGetComment {

	private CommentPageInfo commentPageInfo ;
	
	public CommentPageInfo getCommentPageInfo() {
		return commentPageInfo;
	}

	/**
	 * Relies on commentPageInfo having been assigned by pasePageInfo; any element that is not a
	 * JSON object throws out of the whole parse.
	 */
	public void parse(String str) throws Exception{
		JSONArray jsonArray = new JSONArray(str);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			CommentPageInfo.CommentInfo info = ObviVexJson.fromJson(CommentPageInfo.CommentInfo.class,object);
			commentPageInfo.commentList.add(info);
			Logger.d("CommentInfo",info.toString());
		}
		
	}
	
	/**
	 * Null object means strData was not a JSON object, e.g. a bare array, which is parsed
	 * directly; an object without "obvivex" is mapped whole.
	 */
	public void pasePageInfo(String strData) throws Exception{
		JSONObject object = null;
	    try {
	    	object  = new JSONObject(strData);
	    	object = object.getJSONObject("obvivex");
		} catch (Exception e) {
		} 
	    if(object ==null){
	    	commentPageInfo = new CommentPageInfo();
	    	parse(strData);
	    }else{
	    	commentPageInfo = ObviVexJson.fromJson(CommentPageInfo.class, object);
	    	// The mapped page's list string supplies the comments appended to that same page.
	    	parse(commentPageInfo.list);
	    }
	      
	}
	
	/**
	 * Each call builds a fresh parser, and any parse error propagates to the caller instead of
	 * returning a partial page.
	 */
	public static CommentPageInfo  parseData(String strData)throws Exception{
		JsonParseGetComment object = new JsonParseGetComment();
		object.pasePageInfo(strData);
		return	object.getCommentPageInfo();
		
	}
}
