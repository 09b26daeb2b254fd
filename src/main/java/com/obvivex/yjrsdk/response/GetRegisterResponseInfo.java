/*
 * Sends account requests for email and phone registration, email and SMS verification, login,
 * logout and user lookup, and reads their JSON replies. Each request helper packs its arguments
 * into a JSONObject, passes it to ConnectService.get, and returns the raw reply text, or the
 * exception's text when the request throws. login4Response and getResponse then take such a
 * string. Both copy the "result" value into the response code, and login4Response also maps the
 * "user" object into data when that code is "200".
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRegisterResponseInfo {

	/**
     * 通过邮箱提交注册信息
     */
    public static String getEmailUrl(String email, String password,
            String code) {
        String url = "http://ad.tvportal.example/servsys/emailReg";
        JSONObject param = new JSONObject();
        try {
            param.put("email", email);
            param.put("password", password);
            param.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String temp = null;
        try {
            temp = ConnectService.get(url, param);
        } catch (Exception ex) {
            // Returning exception text instead of null means the parsers below get a non-JSON
            // string, fail with JSONException, and return a Response with no code.
            temp = ex.toString();
        }
        return temp;
    }

    /**
     * 邮箱验证 提交邮箱
     */
    public static String getEmailVirify(String email) {
        String url = "http://ad.tvportal.example/servsys/sendEmail/getEmailRegByCode";
        JSONObject param = new JSONObject();
        try {
            param.put("email", email);
        } catch (Exception e) {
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

    /**
     * 发送手机注册验证短信
     */
    public static String getPhoneNumberUrl(String mob) {
        String url = "http://ad.tvportal.example/servsys/sms/mobReg";
        JSONObject param = new JSONObject();
        try {
            param.put("uid", "YOUR_SMS_UID");
            param.put("key", "YOUR_SMS_KEY");
            param.put("mob", mob);
            // The message text, with its @code marker, goes out unchanged as the "sms" field
            // beside the fixed "uid" and "key" values.
            param.put("sms", "尊敬的用户，您正在电视通进行手机验证，验证码为@code，有效期为5分钟，请尽快输入，谢谢!");
        } catch (Exception e) {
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

    /**
     * 手机注册
     */
    public static String getPhoneUrl(String mob, String password,
            String code) {
        String url = "http://ad.tvportal.example/servsys/moblieReg";
        JSONObject param = new JSONObject();
        try {
            param.put("mob", mob);
            param.put("password", password);
            param.put("code", code);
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

    /**
     * 用户登录
     */
    public static String getLoginUrl(String userId, String password) {
        String url = "http://ad.tvportal.example/servsys/login";
        JSONObject param = new JSONObject();
        try {
            param.put("userId", userId);
            param.put("password", password);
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

    /**
     * 获取用户信息
     */
    public static String getUserInfo(String uuid) {
        String url = "http://ad.tvportal.example/servsys/user/getUserInfo";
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
        // Logs the whole raw reply at debug level before returning it.
        Log.d("echo", "getuserinfo" + temp);
        return temp;
    }

    /**
     * 用户登出
     */
    public static String loginOut(String uuid) {
        String url = "http://ad.tvportal.example/servsys/logout";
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
        // Uses the same log label as getUserInfo, but the text logged is the logout reply.
        Log.d("echo", "getuserinfo" + temp);
        return temp;
    }
    /**
     * 登录成功 并返回用户信息
     */
    public static Response login4Response(String resString) {
    	String res = resString;
        // A null input returns a default Response with no code set; the string is parsed here, not
        // fetched.
        if(res == null){
        	return new Response();
        }
        Response response = new Response();
        try {
           JSONObject obj = new JSONObject(res);
           // getString throws when "result" is absent, so the catch returns a Response with no
           // code; a numeric result such as 200 comes back as the string "200".
           response.setResponseCode(obj.getString("result"));
           if (response.getResponseCode().equals("200")) {
        	   // Only a "200" code maps the "user" object; if that object is missing,
        	   // JSONException is caught, the code stays set and data stays unset.
        	   User user = FastJsonUtil.getPerson(obj.getJSONObject("user").toString(),
                       User.class);
               response.data = user;
               
               }
           }catch (JSONException e) {
           e.printStackTrace();
       }
       return response;
    }
    /**
     * 只要结果
     */
    public static Response getResponse(String resString) {
    	String res = resString;
        if(res == null){
        	return new Response();
        }
        Response response = new Response();
        try {
           JSONObject obj = new JSONObject(res);
           // Only the code is read; a reply without "result" yields a Response with no code.
           response.setResponseCode(obj.getString("result"));
           }catch (JSONException e) {
           e.printStackTrace();
       }
       return response;
    }
}
