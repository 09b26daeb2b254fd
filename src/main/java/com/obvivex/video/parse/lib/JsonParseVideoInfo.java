/*
 * Turns a response into a VideoBasePageInfo listing VideoBaseInfo entries. The "obvivex" object is
 * mapped, its list string is parsed as an array, and each element is mapped, given a title, and
 * appended. parseData is the one-call form.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseVideoInfo {

	private VideoBasePageInfo mVideoBasePageInfo;
	
	public VideoBasePageInfo getVideoPageInfos() {
		return mVideoBasePageInfo;
	}
	
    /**
     * Expects a "obvivex" object whose list field is parsed again as an array of VideoBaseInfo
     * entries.
     */
    public void parse(String result) throws Exception {
        JSONObject obj = new JSONObject(result).getJSONObject("obvivex");
        mVideoBasePageInfo = (VideoBasePageInfo) ObviVexJson.fromJson(VideoBasePageInfo.class,obj);
        JSONArray array = new JSONArray(mVideoBasePageInfo.list);
        int jsonSize = array.length();
        for (int i = 0; i < jsonSize; i++) {
        	VideoBasePageInfo.VideoBaseInfo info = (VideoBasePageInfo.VideoBaseInfo) ObviVexJson.fromJson(VideoBasePageInfo.VideoBaseInfo.class,array.getJSONObject(i));
            // Fall back to the name when no title is given
            if(info.title==null||"".equals(info.title.trim())){
            	// A title of null, "" or only whitespace such as "  " counts as missing; name is
            	// copied even if it is itself null.
            	info.title = info.name;
            }
            // Appended in array order.
            mVideoBasePageInfo.videoBaseInfo.add(info);
        }
    }


    public static VideoBasePageInfo parseData(String response) throws Exception {
        JsonParseVideoInfo parser = new JsonParseVideoInfo();
        parser.parse(response);
        return parser.getVideoPageInfos();
    }
}
