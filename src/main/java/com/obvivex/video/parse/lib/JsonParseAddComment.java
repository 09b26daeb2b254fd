/*
 * Maps a response body's responseStatus block into a BaseInfo; parseData is the one-call entry
 * point that returns it.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONObject;

public class JsonParseAddComment {

	private BaseInfo addCommentInfo ;
	
	public BaseInfo getCommentInfo() {
		return addCommentInfo;
	}

	public void pasePageInfo(String strData) throws Exception{
		JSONObject object = null;
	    try {
	    	object  = new JSONObject(strData);
	    	// A missing responseStatus is ignored, which leaves object pointing at the outer JSON
	    	// object that gets mapped.
	    	object = object.getJSONObject("responseStatus");
		} catch (Exception e) {
		} 
	    addCommentInfo = ObviVexJson.fromJson(BaseInfo.class, object);
	      
	}
	
	public static BaseInfo parseData(String strData)throws Exception{
		JsonParseAddComment object = new JsonParseAddComment();
		object.pasePageInfo(strData);
		return	object.getCommentInfo();
		
	}
}
