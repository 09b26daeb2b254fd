/*
 * Turns a response body into a BaseInfo status object: pasePageInfo maps the responseStatus block
 * into the field, and the static parseData creates a parser, runs it and returns that field.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONObject;

public class JsonParseAddBehavioral {

	private BaseInfo addBehaviorInfo ;
	
	public BaseInfo getBehavioralInfo() {
		return addBehaviorInfo;
	}

	public void pasePageInfo(String strData) throws Exception{
		JSONObject object = null;
	    try {
	    	object  = new JSONObject(strData);
	    	// If responseStatus is absent, the exception is swallowed and the whole outer object
	    	// is mapped instead.
	    	object = object.getJSONObject("responseStatus");
		} catch (Exception e) {
		} 
	    addBehaviorInfo = ObviVexJson.fromJson(BaseInfo.class, object);
	      
	}
	
	public static BaseInfo parseData(String strData)throws Exception{
		JsonParseAddBehavioral object = new JsonParseAddBehavioral();
		object.pasePageInfo(strData);
		return	object.getBehavioralInfo();
		
	}
}
