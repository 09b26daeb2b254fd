/*
 * Maps the "starProfileGroup" object of a response into a StarProfileGroup. It then parses that
 * group's starProFile string as an array and appends each mapped StarDetailInfo to
 * starDetailInfos. parseData runs this once and returns the group.
 */
package com.obvivex.video.parse.lib;

import com.obvivex.video.entities.lib.StarDetailInfo;
import com.obvivex.video.entities.lib.StarProfileGroup;
import com.obvivex.video.util.lib.ObviVexJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseStarDetails {

	private  StarProfileGroup starProfileGroup;
	/**
	 * Holds only the most recently mapped entry; the group's list keeps them all.
	 */
	private StarDetailInfo starDetailInfo ;
	
	public StarProfileGroup getStarDetailInfo() {
		return starProfileGroup;
	}

	public void parse(String result) throws Exception {
		JSONObject obj = new JSONObject(result).getJSONObject("starProfileGroup");
		starProfileGroup = (StarProfileGroup) ObviVexJson.fromJson(StarProfileGroup.class, obj);
		// starProFile carries the array as text, so it needs its own parse.
		JSONArray jsonArray = new JSONArray(starProfileGroup.starProFile);
		int jsonSize = jsonArray.length();
		for (int j = 0; j < jsonSize; j++) {
			starDetailInfo = (StarDetailInfo) ObviVexJson.fromJson(StarDetailInfo.class,
					jsonArray.getJSONObject(j));
			starProfileGroup.starDetailInfos .add(starDetailInfo);
		}
	}
	
	public static StarProfileGroup parseData(String response) throws Exception {
	      JsonParseStarDetails parser = new JsonParseStarDetails();
	      parser.parse(response);
	      return parser.getStarDetailInfo();
	  }

	
	
}
