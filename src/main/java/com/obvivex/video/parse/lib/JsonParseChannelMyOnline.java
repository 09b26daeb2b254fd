/*
 * Builds a MyChannelPageInfo from JSON: pasePageInfo chooses between a bare array and the list
 * inside the "obvivex" object, parse maps each channel, and parseEPG fills that channel's epg
 * list. The mychannelInfo field is a cursor shared by parse and parseEPG.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.MyChannelPageInfo;
import com.obvivex.video.util.lib.ObviVexJson;
import com.obvivex.video.util.lib.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseChannelMyOnline {

	private MyChannelPageInfo myChannelPageInfo;
	private MyChannelPageInfo.MyChannelInfo    mychannelInfo;
	
	public MyChannelPageInfo getMyChannelPageInfo() {
		return myChannelPageInfo;
	}

	/**
	 * Adds into the current mychannelInfo, so it needs parse to have set that field first;
	 * otherwise a non-empty array fails with NullPointerException.
	 */
	public void parseEPG(String temp_epg) throws Exception {
		JSONArray jsonArray = new JSONArray(temp_epg);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			MyChannelPageInfo.ChannelEpgs epgs = ObviVexJson.fromJson(MyChannelPageInfo.ChannelEpgs.class,object);
			mychannelInfo.epgList.add(epgs);
			Logger.d("ChannelEpgs",epgs.toString());
		}
		
	}

	public void parse(String str) throws Exception{
		JSONArray jsonArray = new JSONArray(str);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			mychannelInfo = ObviVexJson.fromJson(MyChannelPageInfo.MyChannelInfo.class,object);
			// A channel's epgs are parsed before the channel is added, so an error in them throws
			// before that channel joins channelList.
			parseEPG(mychannelInfo.epgs);
			myChannelPageInfo.channelList.add(mychannelInfo);
			Logger.d("mychannelInfo",mychannelInfo.toString());
		}
		
	}
	
	
	public void pasePageInfo(String strData) throws Exception{
		JSONObject object = null;
	    try {
	    	object  = new JSONObject(strData);
	    	object = object.getJSONObject("obvivex");
		} catch (Exception e) {
		} 
	    // Null means strData was not a JSON object, so it is parsed as a bare array; an object
	    // lacking "obvivex" is mapped as it is.
	    if(object ==null){
	    	myChannelPageInfo = new MyChannelPageInfo();
	    	parse(strData);
	    }else{
	    	// The list string of the mapped object is then parsed into this same object's
	    	// channelList.
	    	myChannelPageInfo = ObviVexJson.fromJson(MyChannelPageInfo.class, object);
	    	parse(myChannelPageInfo.list);
	    }
	      
	}
	
	public static MyChannelPageInfo parseData(String strData)throws Exception{
		JsonParseChannelMyOnline object = new JsonParseChannelMyOnline();
		object.pasePageInfo(strData);
		return	object.getMyChannelPageInfo();
		
	}
}
