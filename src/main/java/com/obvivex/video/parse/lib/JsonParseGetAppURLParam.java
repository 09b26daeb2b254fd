package com.obvivex.video.parse.lib;

import android.content.Context;

import com.obvivex.video.entities.lib.AppUrlInfo;
import com.obvivex.video.util.lib.ObviVexJson;
import com.obvivex.video.util.lib.UserData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.helpers.DefaultHandler;

public class JsonParseGetAppURLParam  extends DefaultHandler{

	
	/**
	 * Requires obvivex.list. Each entry is written to shared preferences as it is read, so an error
	 * partway through leaves the earlier entries already stored.
	 */
	public void parse(String strData,Context context) throws Exception{
		JSONObject object = new JSONObject(strData);
        JSONObject  obj=  object.getJSONObject("obvivex");
	     JSONArray paramjsonArray = obj.getJSONArray("list");
	 		int paramlength = paramjsonArray.length();
	 		for (int i = 0; i < paramlength; i++) {
	 			 AppUrlInfo mAppUrlInfo = ObviVexJson.fromJson(AppUrlInfo.class,paramjsonArray.getString(i));
	 			 UserData.setSharedPreferences(context, mAppUrlInfo.key, mAppUrlInfo.value);
			}
		  
	}
	
	public static void parseData(Context context,String strData)throws Exception{
		JsonParseGetAppURLParam object = new JsonParseGetAppURLParam();
		object.parse(strData,context);
	}
}
