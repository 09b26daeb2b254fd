/*
 * Turns a response into a VideoBasePageInfo filled with HotVideoInfo entries. parse maps the
 * "obvivex" object, reads its list string as a second JSON document, and appends each mapped
 * element. parseData wraps a one-shot parser around that.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseHotVideoInfo {

	private VideoBasePageInfo mVideoBasePageInfo;
	
	public VideoBasePageInfo getVideoPageInfos() {
		return mVideoBasePageInfo;
	}
	
    /**
     * Expects a "obvivex" object whose list field is parsed again as an array; each element becomes
     * a HotVideoInfo. Any malformed element aborts the whole parse.
     */
    public void parse(String result) throws Exception {
        JSONObject obj = new JSONObject(result).getJSONObject("obvivex");
        mVideoBasePageInfo = (VideoBasePageInfo) ObviVexJson.fromJson(VideoBasePageInfo.class,obj);
        // list holds the array as text, so it is parsed again; if it is not array text, this
        // throws.
        JSONArray array = new JSONArray(mVideoBasePageInfo.list);
        int jsonSize = array.length();
        for (int i = 0; i < jsonSize; i++) {
        	VideoBasePageInfo.HotVideoInfo info = (VideoBasePageInfo.HotVideoInfo) ObviVexJson.fromJson(VideoBasePageInfo.HotVideoInfo.class,array.getJSONObject(i));
            // Entries keep the order of the array.
            mVideoBasePageInfo.hotVideoInfo.add(info);
        }
    }

    public static VideoBasePageInfo parseData(String response) throws Exception {
        JsonParseHotVideoInfo parser = new JsonParseHotVideoInfo();
        parser.parse(response);
        return parser.getVideoPageInfos();
    }
}
