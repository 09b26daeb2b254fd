package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseCollectAll {

	private VideoBasePageInfo mVideoBasePageInfo;

	public VideoBasePageInfo getVideoPageInfos() {
		return mVideoBasePageInfo;
	}

	public static VideoBasePageInfo parseData(String strData) throws Exception {
		JsonParseCollectAll object = new JsonParseCollectAll();
		object.parse(strData);
		return object.getVideoPageInfos();

	}

	/**
	 * There is no fallback here: a body that is not a JSON object with "obvivex" throws. Each
	 * element of list is stored as a string.
	 */
	private void parse(String strData) throws Exception {
		JSONObject object;
		object = new JSONObject(strData);
		object = object.getJSONObject("obvivex");
		mVideoBasePageInfo = ObviVexJson.fromJson(VideoBasePageInfo.class, object);
		JSONArray jsonArray = new JSONArray(mVideoBasePageInfo.list);
		for (int i = 0; i < jsonArray.length(); i++) {
			String temp = jsonArray.getString(i);
			mVideoBasePageInfo.collectAllList.add(temp);
		}
	}
}
