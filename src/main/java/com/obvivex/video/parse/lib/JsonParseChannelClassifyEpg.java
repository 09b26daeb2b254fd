/*
 * Builds a three-level channel tree from JSON: a ChannelClassifyEpgInfo holds ParentChannel
 * entries, and each of those holds ChildChannel entries with their own stream-source and Epg
 * lists. pasePageInfo picks the top-level array, parse walks the parents, parseEpg walks each
 * parent's children, and three helpers fill the current child's lists. The fields parentChannel
 * and childChannel serve as cursors shared between these methods, so the helpers work only while
 * parse and parseEpg have set them.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.android.utils.ObviVexLog;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.entities.lib.CurrentHotEpgPageInfo;
import com.obvivex.video.entities.lib.OnliveSource;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseChannelClassifyEpg {

	private ChannelClassifyEpgInfo channelClassifyEpgInfo;
	private ChannelClassifyEpgInfo.ParentChannel    parentChannel;
	private ChannelClassifyEpgInfo.ChildChannel     childChannel;
	private CurrentHotEpgPageInfo.Epg     epg;
	public ChannelClassifyEpgInfo getChannelClassifyEpgInfo() {
		return channelClassifyEpgInfo;
	}
	
	/**
	 * Appends one OnliveSource per array string, setting only its m3u8Uri; on a non-empty array it
	 * throws NullPointerException if childChannel has not yet been set by parseEpg.
	 */
	public void parseString(String temp_m3u8) throws Exception {
		JSONArray jsonArray = new JSONArray(temp_m3u8);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			String string = jsonArray.getString(i);
			OnliveSource onliveSource = new OnliveSource();
			onliveSource.setM3u8Uri(string);
			childChannel.m3u8List.add(onliveSource);
            
		}
		
	}

	/**
	 * Because parseEpg calls this before parseString, a child's m3u8List holds its m3u8Json
	 * sources first; one json entry and two uri entries give three sources, with the json one at
	 * index 0.
	 */
	private void parseM3u8Json(String temp_m3u8Json) throws Exception {
		JSONArray jsonArray = new JSONArray(temp_m3u8Json);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			String string = jsonArray.getString(i);
			OnliveSource onliveSource = new OnliveSource();
			onliveSource.setM3u8Json(string);
			childChannel.m3u8List.add(onliveSource);
            
		}
		
	}
	
	
	public void parseStringEpg(String temp_strEpg) throws Exception {
		JSONArray jsonArray = new JSONArray(temp_strEpg);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			// The epg field is overwritten for every element, so only childChannel.epgsList keeps
			// them all.
			epg = ObviVexJson.fromJson(CurrentHotEpgPageInfo.Epg.class,object);
			childChannel.epgsList.add(epg);
		}
		
	}
	
	
	public void parseEpg(String temp_Classify) throws Exception {
		JSONArray jsonArray = new JSONArray(temp_Classify);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			childChannel = ObviVexJson.fromJson(ChannelClassifyEpgInfo.ChildChannel.class,object);
			// The child goes into the parent's list before its own lists are filled; since the
			// list holds the same object, the later additions still show through the parent.
			parentChannel.childChannelList.add(childChannel);
			// childChannel must be assigned before these three calls, because each helper writes
			// into whatever childChannel holds at that moment.
			parseM3u8Json(childChannel.m3u8Json);      //第一阶解析
			parseString(childChannel.m3u8);
			parseStringEpg(childChannel.epgs);
			ObviVexLog.d(childChannel.toString());
		}
		
	}
	

	/**
	 * Each element becomes a ParentChannel appended to channelClassifyEpgInfo, which pasePageInfo
	 * must create first; any malformed element throws, and the exception propagates out of
	 * parseData.
	 */
	public void parse(String strData) throws Exception{
		JSONArray jsonArray = new JSONArray(strData);
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject classify = jsonArray.getJSONObject(i);
			parentChannel = ObviVexJson.fromJson(ChannelClassifyEpgInfo.ParentChannel.class,classify);
			channelClassifyEpgInfo.parentChannelList.add(parentChannel);
			parseEpg(parentChannel.channels);
			ObviVexLog.d(parentChannel.toString());
		}
		
	}
	
	
	public void pasePageInfo(String strData) throws Exception{
		JSONObject object = null;
	    try {
	    	object  = new JSONObject(strData);
	    	object = object.getJSONObject("obvivex");
		} catch (Exception e) {
		} 
	    // object is null only when strData is not a JSON object, e.g. a bare array, which is then
	    // parsed directly; an object without "obvivex" is mapped whole.
	    if(object ==null){
	    	channelClassifyEpgInfo = new ChannelClassifyEpgInfo();
	    	parse(strData);	
	    }else{
	    	channelClassifyEpgInfo = ObviVexJson.fromJson(ChannelClassifyEpgInfo.class, object);
	    	// The mapped object's list string is parsed as the parent array, and its parents are
	    	// appended to that same object.
	    	parse(channelClassifyEpgInfo.list);
	    }
	      
	}
	
	public static ChannelClassifyEpgInfo parseData(String strData)throws Exception{
		JsonParseChannelClassifyEpg object = new JsonParseChannelClassifyEpg();
		object.pasePageInfo(strData);
		return	object.getChannelClassifyEpgInfo();
		
	}
}
