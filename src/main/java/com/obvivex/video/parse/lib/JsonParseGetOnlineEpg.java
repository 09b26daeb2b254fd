package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.OnlineEpgPageInfo;
import com.obvivex.video.util.lib.ObviVexJson;
import com.obvivex.video.util.lib.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseGetOnlineEpg {
    private OnlineEpgPageInfo mOnlineEpgPageinfo;

    public OnlineEpgPageInfo getOnlineEpgInfos() {
        return mOnlineEpgPageinfo;
    }

    /**
     * Precondition: mOnlineEpgPageinfo must already be set, as pasePageInfo does; each array
     * element is appended to onlineEpgInfo.
     */
    public void parse(String result) throws Exception {
        JSONArray array = new JSONArray(result);
        int jsonSize = array.length();
        for (int i = 0; i < jsonSize; i++) {
            OnlineEpgPageInfo.OnlineEpgInfo info = (OnlineEpgPageInfo.OnlineEpgInfo) ObviVexJson.fromJson(OnlineEpgPageInfo.OnlineEpgInfo.class,
                                                    array.getJSONObject(i));
            mOnlineEpgPageinfo.onlineEpgInfo.add(info);
            Logger.d("OnlineEpgInfo", info.toString());
        }
    }

    public void pasePageInfo(String result) throws Exception {
        // Either a "obvivex" wrapper object or a bare array of EPG entries
        JSONObject obj = null;
        // If result is not a JSON object, obj stays null and the bare-array branch runs. If it is
        // an object without "obvivex", obj keeps that outer object, which is then mapped.
        try {
            obj = new JSONObject(result);
            obj = obj.getJSONObject("obvivex");
        } catch (Exception e) {
        }

        if (obj == null) {
            mOnlineEpgPageinfo = new OnlineEpgPageInfo();
            parse(result);
        } else {
            // The page object must be assigned before parse, since parse appends into it.
            mOnlineEpgPageinfo = (OnlineEpgPageInfo) ObviVexJson.fromJson(OnlineEpgPageInfo.class,
                                                    obj);
            parse(mOnlineEpgPageinfo.list);
        }

    }

    public static OnlineEpgPageInfo parseData(String response) throws Exception {
        JsonParseGetOnlineEpg parser = new JsonParseGetOnlineEpg();
        parser.pasePageInfo(response);
        return parser.getOnlineEpgInfos();
    }
}
