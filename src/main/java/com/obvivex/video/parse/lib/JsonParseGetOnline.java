package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * on line info
 */
public class JsonParseGetOnline {

    private VideoBasePageInfo liveCurrentPageInfo;

    public VideoBasePageInfo getLiveCurrentPageInfo() {
        return liveCurrentPageInfo;
    }

    /**
     * Expects a "obvivex" object; its list field is parsed a second time as a JSON array, and each
     * element is appended to mOnlineInfos as an OnLineInfo.
     */
    public void parse(String result) throws Exception {
        JSONObject obj = new JSONObject(result).getJSONObject("obvivex");
        liveCurrentPageInfo = (VideoBasePageInfo) ObviVexJson.fromJson(VideoBasePageInfo.class, obj);
        JSONArray array = new JSONArray(liveCurrentPageInfo.list);
        int jsonSize = array.length();
        for (int i = 0; i < jsonSize; i++) {
            VideoBasePageInfo.OnLineInfo onLineInfo = (VideoBasePageInfo.OnLineInfo) ObviVexJson.fromJson(VideoBasePageInfo.OnLineInfo.class,
                                                       array.getJSONObject(i));
            liveCurrentPageInfo.mOnlineInfos.add(onLineInfo);
        }
    }

    /**
     * Uses a fresh parser per call, so results from separate calls never share state.
     */
    public static VideoBasePageInfo parseData(String response) throws Exception {
        JsonParseGetOnline parser = new JsonParseGetOnline();
        parser.parse(response);
        return parser.getLiveCurrentPageInfo();
    }
}
