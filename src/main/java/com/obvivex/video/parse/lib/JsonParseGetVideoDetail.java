/*
 * Turns a JSON response into a VideoDetailInfo by taking its "video" object and handing it to
 * ObviVexJson for field mapping. parseData builds a parser, runs parse and returns the result in
 * one call.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONObject;

public class JsonParseGetVideoDetail {

	/**
	 * Null until a parse succeeds; a parse that throws leaves it unchanged.
	 */
	private VideoDetailInfo mVideDetailInfo;
	
	public VideoDetailInfo getVideoDetailInfo() {
		return mVideDetailInfo;
	}
	
    /**
     * Reads the "video" object rather than "obvivex"; a missing key makes parse throw.
     */
    public void parse(String result) throws Exception {
    	
        JSONObject obj = new JSONObject(result).getJSONObject("video");
        mVideDetailInfo = (VideoDetailInfo) ObviVexJson.fromJson(VideoDetailInfo.class,obj);
    }
    
    public static VideoDetailInfo parseData(String response) throws Exception {
        JsonParseGetVideoDetail parser = new JsonParseGetVideoDetail();
        parser.parse(response);
        return parser.getVideoDetailInfo();
    }
}
