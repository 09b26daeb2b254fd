/*
 * Fetches today's points tasks for a user and maps the reply into a Response.
 * getScoreTodayWorkList returns the raw reply, or the exception's text when the request throws.
 * getScoreTodayWorkList4Response keeps that text in dataStr and reads the "result" code. On "200"
 * it turns the "scoreOperationList" array into TodayScoreWork items in dataList.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.TodayScoreWork;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GetScoreTodayWorkList {
	//今日积分作业
	public static String getScoreTodayWorkList(String uuid) {
        String url = "http://ad.tvportal.example/servsys/operation/getTodayScore";
        JSONObject param = new JSONObject();
        try {
            param.put("uuid", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String temp = null;
        try {
            temp = ConnectService.get(url, param);
        } catch (Exception ex) {
            temp = ex.toString();
        }
        return temp;
    }
	
	public static Response getScoreTodayWorkList4Response(String uuid){
		ArrayList<TodayScoreWork> todayScoreWorkList = null;
		String res = getScoreTodayWorkList(uuid);
		Response response = new Response();
               response.dataStr = res;
               try {
               JSONObject obj = new JSONObject(res);
               response.setResponseCode(obj.getString("result"));
                   if(response.getResponseCode().equals("200")){
                	   try {
                	   // A missing or malformed array is only logged and leaves the list null, so
                	   // dataList is set to null even though the code is "200".
                	   todayScoreWorkList = (ArrayList<TodayScoreWork>) FastJsonUtil.getPersons(obj.getJSONArray("scoreOperationList").toString(), TodayScoreWork.class);
                	   }catch (Exception e) {
                	   	Log.d("echo","arrylist解析异常"+e);
                      }
                	   response.dataList = todayScoreWorkList;
                   }else if(response.getResponseCode().equals("201")){
                	   // Error codes 201, 202, 203 and 500 become message text; any other code
                	   // stays unchanged and dataList stays unset.
                	   response.setResponseCode("uuid为空");
                   }else if(response.getResponseCode().equals("202")){
                	   response.setResponseCode("uuid格式错误");
                   }else if(response.getResponseCode().equals("203")){
                	   response.setResponseCode("uuid对应用户不存在");
                   }else if (response.getResponseCode().equals("500")) {
                	   response.setResponseCode("其他原因");
                   }
               }catch (Exception e) {
            	   // Non-JSON input or a missing "result" ends here with only dataStr set.
            	   Log.d("echo", "json解析异常"+e);
                   e.printStackTrace();
               } 
		return response;
	}
}
