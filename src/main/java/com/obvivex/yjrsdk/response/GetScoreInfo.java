/*
 * Queries a user's points, pushes points earned with or without login, and turns each reply into a
 * Response. Each request helper returns the raw reply, or the exception's text when the request
 * throws. Its 4Response partner stores that text in dataStr before parsing it. On code "200" the
 * points data goes into data or dataInt. Known error codes are replaced in place by a readable
 * Chinese message, so the response code then holds "200", that message, or an unlisted code
 * unchanged.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetScoreInfo {
	//积分查询
	public static String getScore(String uuid) {
        String url = "http://ad.tvportal.example/servsys/score/doGet";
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
	
	public static Response getScore4Response(String uuid){
		String res = getScore(uuid);
		Response response = new Response();
        response.dataStr = res;
        try {
            JSONObject obj = new JSONObject(res);
            response.setResponseCode(obj.getString("result"));
            // The whole reply object is mapped into ScoreStore, not a nested part of it.
            if(response.getResponseCode().equals("200")){
            	ScoreStore scoreStore = FastJsonUtil.getPerson(obj.toString(), ScoreStore.class);
            	response.data = scoreStore;
            }else if(response.getResponseCode().equals("201")){
            	// From here the code field holds message text, so callers can test for success
            	// only by comparing against "200".
            	response.setResponseCode("uuid为空");
            }else if(response.getResponseCode().equals("202")){
            	response.setResponseCode("uuid格式错误");
            }else if(response.getResponseCode().equals("203")){
            	response.setResponseCode("uuid对应用户不存在");
            }else if(response.getResponseCode().equals("204")){
            	response.setResponseCode("uuid对应用户积分不够");
            }else if(response.getResponseCode().equals("500")){
            	response.setResponseCode("其他原因");
            }
           }catch (Exception e) {
       		// Unparseable text, such as returned exception text, is logged and leaves only dataStr
       		// set.
       		Log.d("echo", "返回结果解析异常"+e);
             e.printStackTrace();
        }
		
		return response;
	}
	
	//积分推送
	public static String pushScore(String uuid) {
        String url = "http://ad.tvportal.example/servsys/push/getScore";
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
        Log.d("echo","res"+temp);
        return temp;
    }
	
	public static Response pushScore4Response(String uuid){
		String res = pushScore(uuid);
		Response response = new Response();
        response.dataStr = res;
        try {
            JSONObject obj = new JSONObject(res);
            response.setResponseCode(obj.getString("result"));
            if(response.getResponseCode().equals("200")){
            	// For a reply like {"result":"200","score":5}, dataInt becomes 5. Unlike
            	// getScore4Response there is no "204" case, so that code stays "204".
            	int score = obj.getInt("score");
                response.dataInt = score;
            }else if(response.getResponseCode().equals("201")){
            	response.setResponseCode("uuid为空");
            }else if(response.getResponseCode().equals("202")){
            	response.setResponseCode("uuid格式错误");
            }else if(response.getResponseCode().equals("203")){
            	response.setResponseCode("uuid对应用户不存在");
            }else if(response.getResponseCode().equals("500")){
            	response.setResponseCode("其他原因");
            }
           }catch (Exception e) {
           Log.d("echo", "返回结果解析异常"+e);
           e.printStackTrace();
        }
		
		
		return response;
	}
	
	/**
	 * 非登陆积分推送
	 */
	public static String pushScoreNoLogin() {
        String url = "http://ad.tvportal.example/servsys/push/noLoginScore";
        String temp = null;
        try {
            // No parameters are sent; null is passed in their place.
            temp = ConnectService.get(url, null);
        } catch (Exception ex) {
            temp = ex.toString();
        }
        Log.d("echo","res"+temp);
        return temp;
    }
	
	public static Response pushScoreNoLogin4Response(){
		String res = pushScoreNoLogin();
		Response response = new Response();
        response.dataStr = res;
        try {
        	JSONObject jsonObject = new JSONObject(res);
            // No "result" is read here, so the response code is never set. Only "score" decides
            // success; without it, dataInt keeps whatever Response starts with.
            int score = jsonObject.getInt("score");
           response.dataInt = score;
          }catch (Exception e) {
           Log.d("echo", "返回结果解析异常"+e);
           e.printStackTrace();
        }
		return response;
	}
}
