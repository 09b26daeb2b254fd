/*
 * Builds a VideoPlayUrl whose videoResourceInfos list gathers mapped VideoPlayResourceInfo entries
 * from one of three input shapes. parseDataPlay takes an object holding "obvivex" whose list
 * string is an array; parseLocalAPKLiveDataPlay takes a plain array; parseLocalAPKDataPlay takes
 * an array of arrays. All three paths end in parseList(JSONArray), which appends each element in
 * order.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParsePlayerUrl {

	/**
	 * Created up front for the list-only entry points; parse replaces it with the object mapped
	 * from "obvivex".
	 */
	private VideoPlayUrl playUrl = new VideoPlayUrl();

	public VideoPlayUrl getVideoPlayUrl() {
		return playUrl;
	}

	public void parseList(String result) throws Exception {
		JSONArray array = new JSONArray(result);
		parseList(array);
	}

	/**
	 * Shared worker for every entry point; it appends to whichever playUrl is current, so parse
	 * must replace playUrl before calling it.
	 */
	public void parseList(JSONArray array) throws Exception {
		int jsonSize = array.length();
		VideoPlayUrl.VideoPlayResourceInfo info = null;
		for (int i = 0; i < jsonSize; i++) {
			info = new VideoPlayUrl.VideoPlayResourceInfo();
			info = (VideoPlayUrl.VideoPlayResourceInfo) ObviVexJson.fromJson(VideoPlayUrl.VideoPlayResourceInfo.class,
					array.getJSONObject(i));
			playUrl.videoResourceInfos.add(info);
		}
	}

	public void parse(String result) throws Exception {
		JSONObject obj = new JSONObject(result).getJSONObject("obvivex");
		playUrl = (VideoPlayUrl) ObviVexJson.fromJson(VideoPlayUrl.class, obj);
		parseList(playUrl.list);
	}

	public static VideoPlayUrl parseDataPlay(String response) throws Exception {
		JsonParsePlayerUrl parser = new JsonParsePlayerUrl();
		parser.parse(response);
		return parser.getVideoPlayUrl();
	}
	
	public static VideoPlayUrl parseLocalAPKDataPlay(String response) throws Exception {
		JsonParsePlayerUrl parser = new JsonParsePlayerUrl();
		parser.parseLocalAPKList(response);
		return parser.getVideoPlayUrl();
	}
	
	public static VideoPlayUrl parseLocalAPKLiveDataPlay(String response) throws Exception {
		JsonParsePlayerUrl parser = new JsonParsePlayerUrl();
		parser.parseList(response);
		return parser.getVideoPlayUrl();
	}
	
	/**
	 * parse video play entity
	 */
	public void parseLocalAPKList(String result) throws Exception {
		JSONArray array = new JSONArray(result);
		// Flattens nested arrays: for input [[a,b],[c]] the result list is a, b, c; an element
		// that is not an array throws.
		for (int i = 0; i < array.length(); i++) {
		JSONArray	array1= array.getJSONArray(i);
			parseList(array1);
		}
	}

	
	
	
}
