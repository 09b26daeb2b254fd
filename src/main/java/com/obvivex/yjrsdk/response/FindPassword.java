package com.obvivex.yjrsdk.response;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.http.ConnectService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码、设置新密码、修改密码和修改用户信息
 */
public class FindPassword {

    /**
     * 发送找回密码的手机验证码
     */
    public static String getVirifyByPhone(String mob) {
        String url = "http://ad.tvportal.example/servsys/sms/findPassword";
        JSONObject param = new JSONObject();
        try {
            param.put("mob", mob);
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
     * 发送找回密码的邮箱验证码
     */
    public static String getVirifyByEmail(String email) {
        String url = "http://ad.tvportal.example/servsys/sendEmail/getFindPasswordCode";
        JSONObject param = new JSONObject();
        try {
            param.put("email", email);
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
     * 手机找回密码：校验验证码
     */
    public static String findPasswordByPhone(String mob, String code) {
        String url = "http://ad.tvportal.example/servsys/findPassword/checkMobCode";
        JSONObject param = new JSONObject();
        try {
            param.put("mob", mob);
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
     * 邮箱找回密码：校验验证码
     */
    public static String findPasswordByEmail(String email, String code) {
        String url = "http://ad.tvportal.example/servsys/findPassword/checkEmailCode";
        JSONObject param = new JSONObject();
        try {
            param.put("email", email);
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
     * 手机找回密码：设置新密码
     */
    public static String setPasswordByPhone(String mob, String newPassword, String reNewPassword) {
        String url = "http://ad.tvportal.example/servsys/findPassword/setMobPassword";
        JSONObject param = new JSONObject();
        try {
            param.put("mob", mob);
            param.put("newPassword", newPassword);
            param.put("reNewPassword", reNewPassword);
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
     * 邮箱找回密码：设置新密码
     */
    public static String setPasswordByEmail(String email, String newPassword, String reNewPassword) {
        String url = "http://ad.tvportal.example/servsys/findPassword/setEmailPassword";
        JSONObject param = new JSONObject();
        try {
            param.put("email", email);
            param.put("newPassword", newPassword);
            param.put("reNewPassword", reNewPassword);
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
     * 修改密码
     */
    public static String changePassword(String uuid, String password, String newPassword, String reNewPassword) {
        String url = "http://ad.tvportal.example/servsys/user/changePassword";
        JSONObject param = new JSONObject();
        try {
            param.put("uuid", uuid);
            param.put("password", password);
            param.put("newPassword", newPassword);
            param.put("reNewPassword", reNewPassword);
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
     * 修改用户信息（paramName为字段名，如nickName、sex、birthday、address）
     */
    public static String updateUser(String uuid, String paramName, String paramValue) {
        String url = "http://ad.tvportal.example/servsys/user/updateUser";
        JSONObject param = new JSONObject();
        try {
            param.put("uuid", uuid);
            param.put("paramName", paramName);
            param.put("paramValue", paramValue);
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
     * 只要结果
     */
    public static Response getResponse(String resString) {
        if (resString == null) {
            return new Response();
        }
        Response response = new Response();
        try {
            JSONObject obj = new JSONObject(resString);
            response.setResponseCode(obj.getString("result"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
