/*
 * Builds a VideoDetailResourcePageInfo and fills its videoDetailResourceInfo list with mapped
 * VideoDetailResourceInfo entries. parse maps the "obvivex" object first and then feeds its list
 * string to parseList. parseList and parsePlayUrlList read a string that must itself be a JSON
 * array. Entries are appended in array order to whichever page object pageInfo holds at that
 * moment, so each path must finish replacing pageInfo before it adds anything.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseGetVideoDetailResource {

	/**
	 * Created up front so parseList works when called alone, as parseDataResource does; parse
	 * replaces it with the object mapped from "obvivex".
	 */
	private VideoDetailResourcePageInfo pageInfo = new VideoDetailResourcePageInfo();
	
	public VideoDetailResourcePageInfo getDetailResourcePageInfo() {
		return pageInfo;
	}
	
	/**
	 * parse play resource url data
	 * @param result
	 * @throws Exception
	 */
	public void parseList(String result) throws Exception{
		// The whole string must be a JSON array; an object or a malformed string throws before
		// anything is appended.
		JSONArray array = new JSONArray(result);
		int jsonSize = array.length();
		VideoDetailResourcePageInfo.VideoDetailResourceInfo info = null;
		for(int i=0; i< jsonSize; i++){
			info = new VideoDetailResourcePageInfo.VideoDetailResourceInfo();
			info = (VideoDetailResourcePageInfo.VideoDetailResourceInfo) ObviVexJson.fromJson(VideoDetailResourcePageInfo.VideoDetailResourceInfo.class,array.getJSONObject(i));
			// Appends rather than replaces, so two calls on one parser put both arrays' entries in
			// the same list.
			pageInfo.videoDetailResourceInfo.add(info);
		}
	}
	
	/**
	 * parse play url data
	 * @param result
	 * @throws Exception
	 */
	public void parsePlayUrlList(String result) throws Exception{
		JSONArray array = new JSONArray(result);
		int jsonSize = array.length();
		VideoDetailResourcePageInfo.VideoDetailResourceInfo info = null;
		for(int i=0; i< jsonSize; i++){
			info = new VideoDetailResourcePageInfo.VideoDetailResourceInfo();
			info = (VideoDetailResourcePageInfo.VideoDetailResourceInfo) ObviVexJson.fromJson(VideoDetailResourcePageInfo.VideoDetailResourceInfo.class,array.getJSONObject(i));
			pageInfo.videoDetailResourceInfo.add(info);
		}
	}
	
    public void parse(String result) throws Exception {
        JSONObject obj = new JSONObject(result).getJSONObject("obvivex");
        pageInfo = (VideoDetailResourcePageInfo) ObviVexJson.fromJson(VideoDetailResourcePageInfo.class,obj);
        // Runs after the mapping so entries go into the freshly mapped object, not the one built
        // at construction.
        parseList(pageInfo.list);
    }
    
    
    /**
     * Takes the "obvivex" wrapper; parseDataResource takes a bare array of entries.
     */
    public static VideoDetailResourcePageInfo parseDataDrama(String response) throws Exception {
    	JsonParseGetVideoDetailResource parser = new JsonParseGetVideoDetailResource();
        parser.parse(response);
        return parser.getDetailResourcePageInfo();
    }
    
    public static VideoDetailResourcePageInfo parseDataResource(String response) throws Exception {
    	JsonParseGetVideoDetailResource parser = new JsonParseGetVideoDetailResource();
        parser.parseList(response);
        return parser.getDetailResourcePageInfo();
    }
}
