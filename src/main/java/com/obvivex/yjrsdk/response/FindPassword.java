package com.obvivex.yjrsdk.response;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.http.ConnectService;

import java.net.URLEncoder;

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
        return post("http://ad.tvportal.example/servsys/sms/findPassword", "mob", mob);
    }

    /**
     * 发送找回密码的邮箱验证码
     */
    public static String getVirifyByEmail(String email) {
        return post("http://ad.tvportal.example/servsys/sendEmail/getFindPasswordCode", "email", email);
    }

    /**
     * 手机找回密码：校验验证码
     */
    public static String findPasswordByPhone(String mob, String code) {
        return post("http://ad.tvportal.example/servsys/findPassword/checkMobCode", "mob", mob, "code", code);
    }

    /**
     * 邮箱找回密码：校验验证码
     */
    public static String findPasswordByEmail(String email, String code) {
        return post("http://ad.tvportal.example/servsys/findPassword/checkEmailCode", "email", email, "code", code);
    }

    /**
     * 手机找回密码：设置新密码
     */
    public static String setPasswordByPhone(String mob, String newPassword, String reNewPassword) {
        return post("http://ad.tvportal.example/servsys/findPassword/setMobPassword", "mob", mob, "newPassword", newPassword, "reNewPassword", reNewPassword);
    }

    /**
     * 邮箱找回密码：设置新密码
     */
    public static String setPasswordByEmail(String email, String newPassword, String reNewPassword) {
        return post("http://ad.tvportal.example/servsys/findPassword/setEmailPassword", "email", email, "newPassword", newPassword, "reNewPassword", reNewPassword);
    }

    /**
     * 修改密码
     */
    public static String changePassword(String uuid, String password, String newPassword, String reNewPassword) {
        return post("http://ad.tvportal.example/servsys/user/changePassword", "uuid", uuid, "password", password, "newPassword", newPassword, "reNewPassword", reNewPassword);
    }

    /**
     * 修改用户信息（paramName为字段名，如nickName、sex、birthday、address）
     */
    public static String updateUser(String uuid, String paramName, String paramValue) {
        return post("http://ad.tvportal.example/servsys/user/updateUser", "uuid", uuid, "paramName", paramName, "paramValue", paramValue);
    }

    /**
     * 以键、值、键、值……作表单内容发POST请求（密码不进地址），值为null的键不发，出错时返回异常文字
     */
    private static String post(String url, String... keyValues) {
        String temp = null;
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                if (keyValues[i + 1] != null) {
                    form.append(form.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
                            .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
                }
            }
            temp = ConnectService.Post(url, form.toString());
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
