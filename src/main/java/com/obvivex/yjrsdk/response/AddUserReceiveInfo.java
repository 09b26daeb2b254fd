/*
 * Client calls for a user's delivery addresses and orders against a remote service. Each operation
 * comes as a pair. A String method builds a JSONObject of request fields, passes it with a fixed
 * endpoint to ConnectService.get, and returns the raw reply, or the exception's toString() if the
 * call throws. The matching 4Response method calls it and parses that text into a Response: it
 * reads the result field, treats "200" as success, and puts a ReceiveInfo into data or a list into
 * dataList via FastJsonUtil, while dataStr always keeps the raw text. The wrappers differ in what
 * they return for a non-200 code or a parse error, so each must be checked for null on its own
 * terms.
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.ReceiveInfo;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.UserOrderInfo;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and keep no state, so each call makes its own request and parse.
 */
public class AddUserReceiveInfo {

    /**
     * 增加用户收货地址
     *
     * @param receiveInfo 收货地址信息
     * @return 服务端返回的结果字符串
     */
    public static String addUserReceiveInfo(ReceiveInfo receiveInfo) {
        String result = "";
        String url = "https://service.example/servsys/receive/addReceiveInfo";
        JSONObject p = new JSONObject();
        // A JSONException from put is only printed, and the request still goes out with the fields
        // added before it. A null receiveInfo instead throws NullPointerException here, which
        // nothing catches.
        try {
            p.put("userUuid", receiveInfo.getUesrUuid());
            p.put("consignee", receiveInfo.getConsignee());
            p.put("deliveryAddress", receiveInfo.getDeliveryAddress());
            p.put("zipCode", receiveInfo.getZipCode());
            p.put("contact", receiveInfo.getContact());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            // The wrapper below parses whatever comes back here, so the reply must be a JSON
            // object carrying a result field for it to succeed.
            result = ConnectService.get(url, p);
        } catch (Exception e) {

            // Returning the exception text makes the wrapper's parse fail in turn, since text such
            // as an exception class name and message is not a JSON object.
            result = e.toString();
        }

        return result;

    }
    /**
     * 增加用户收货地址
     *
     * @param receiveInfo 收货地址信息
     * @return 解析后的结果，失败时为 null
     */
    public static Response addUserReceiveInfo4Response(ReceiveInfo receiveInfo) {
        String string = "";
        string = AddUserReceiveInfo.addUserReceiveInfo(receiveInfo);
        // Only a non-200 code makes this return null. If the text is not JSON, has no result, or a
        // 200 reply has no receiveInfo object, the exception is logged and this Response is still
        // returned, for example with code 200 and data unset.
        Response res = new Response();

        res.dataStr = string;

        try {
            JSONObject objs = new JSONObject(string);
            res.setResponseCode(objs.getString("result"));
            if (res.getResponseCode().equals("200")) {
             // The nested object is turned back into a string and handed to FastJsonUtil.getPerson
             // to build the ReceiveInfo.
             ReceiveInfo recInfo = FastJsonUtil.getPerson(objs.getJSONObject("receiveInfo").toString(), ReceiveInfo.class);
             res.data = recInfo;
            } else {
                res = null;
            }

        } catch (Exception e) {
            Log.d("echo", "对象解析异常" + e);
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 获取用户收货地址
     *
     * @param userUuid 用户编码
     * @return 服务端返回的结果字符串
     */
    public static String getUserReceiveInfo(String userUuid) {
        String result = "";
        String url = "https://service.example/servsys/receive/getReceiveInfo";
        JSONObject p = new JSONObject();
        try {
            p.put("userUuid", userUuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            result = ConnectService.get(url, p);
        } catch (Exception e) {

            result = e.toString();
        }

        return result;

    }

    /**
     * 获取用户收货地址
     *
     * @param userUuid 用户编码
     */
    public static Response getUserReceiveInfo4Response(String userUuid) {
        String string = "";
        string = getUserReceiveInfo(userUuid);
        ArrayList<ReceiveInfo> arraylist = new ArrayList<ReceiveInfo>();
        Response res = new Response();
        res.dataStr = string;

        try {
            JSONObject objs = new JSONObject(string);
            res.setResponseCode(objs.getString("result"));
            if (res.getResponseCode().equals("200")) {

                // optJSONArray gives null when receiveInfoList is missing or not an array, so such
                // a 200 reply returns a Response with dataList unset instead of failing.
                JSONArray jsonarray = objs.optJSONArray("receiveInfoList");
                if (jsonarray != null) {
                    arraylist = (ArrayList<ReceiveInfo>) FastJsonUtil.getPersons(jsonarray.toString(), ReceiveInfo.class);
                    res.dataList = arraylist;
                }
            } else {
                res = null;
            }

        } catch (Exception e) {
            // As in the add wrapper, a parse error is logged and the partly filled Response is
            // returned rather than null.
            Log.d("echo", "对象解析异常" + e);
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 修改用户收货地址
     *
     * @param receiveInfo 收货地址信息
     * @return 服务端返回的结果字符串
     */
    public static String changeUserReceiveInfo(ReceiveInfo receiveInfo) {
        String result = "";
        String url = "https://service.example/servsys/receive/updateReceiveInfo";
        JSONObject p = new JSONObject();
        try {
            p.put("userUuid", receiveInfo.getUesrUuid());
            p.put("consignee", receiveInfo.getConsignee());
            p.put("deliveryAddress", receiveInfo.getDeliveryAddress());
            p.put("zipCode", receiveInfo.getZipCode());
            // The address to update is picked by receiveUuid.
            p.put("receiveUuid", receiveInfo.getReceiveUuid());
            p.put("contact", receiveInfo.getContact());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            result = ConnectService.get(url, p);
        } catch (Exception e) {

            result = e.toString();
        }

        return result;

    }
    /**
     * 修改用户收货地址
     *
     * @param receiveInfo 收货地址信息
     * @return 解析后的结果，失败时为 null
     */
    public static Response changeUserReceiveInfo4Response(ReceiveInfo receiveInfo) {
        ReceiveInfo recInfo = new ReceiveInfo();
        String string = "";
        string = changeUserReceiveInfo(receiveInfo);
        Response res = new Response();
        res.dataStr = string;

        try {
            JSONObject objs = new JSONObject(string);
            res.setResponseCode(objs.getString("result"));
            if (res.getResponseCode().equals("200")) {

                recInfo = FastJsonUtil.getPerson(objs.getJSONObject("receiveInfo").toString(), ReceiveInfo.class);
                res.data = recInfo;


            } else {
                res = null;
            }

        } catch (Exception e) {
            Log.d("echo", "对象解析异常" + e);
            e.printStackTrace();
            // Here a parse error also yields null, so null covers both a non-200 code and a
            // malformed reply or missing receiveInfo.
            res = null;
        }
        return res;
    }

    /**
     * 提交订单
     *
     * @param userOrderInfo 订单信息
     * @return 服务端返回的结果字符串
     */
    public static String commitOrder(UserOrderInfo userOrderInfo) {
        String result = "";
        String url = "https://service.example/servsys/order/addOrder";
        JSONObject p = new JSONObject();
        try {
            // The request fields are gathered the same way as in the address methods, and a null
            // userOrderInfo throws NullPointerException here, uncaught.
            p.put("userUuid", userOrderInfo.getUesrUuid());
            p.put("productUuid", userOrderInfo.getProductUuid());
            p.put("productCount", userOrderInfo.getProductCount());
            p.put("receiveUuid", userOrderInfo.getReceiveUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            result = ConnectService.get(url, p);
        } catch (Exception e) {

            result = e.toString();
        }

        return result;

    }

    /**
     * 提交订单
     *
     * @param userOrderInfo 订单信息
     * @return 解析后的结果，失败时为 null
     */
    public static Response commitOrder4Response(UserOrderInfo userOrderInfo) {
        String string = "";
        string = commitOrder(userOrderInfo);
        Response res = new Response();
        res.dataStr = string;
        try {
            JSONObject objs = new JSONObject(string);
            res.setResponseCode(objs.getString("result"));
            // On success the Response carries only the code and raw reply; nothing from the body
            // is parsed into data or dataList.
            if (res.getResponseCode().equals("200")) {

            } else {
                res = null;
            }

        } catch (Exception e) {
            Log.d("echo", "对象解析异常" + e);
            e.printStackTrace();
            res = null;
        }

        return res;
    }

    /**
     * 获取用户订单信息
     *
     * @param userUuid 用户编码
     * @return 服务端返回的结果字符串
     */
    public static String getUserOrderInfo(String userUuid) {
        String result = "";
        String url = "https://service.example/servsys/order/getOrder";
        JSONObject p = new JSONObject();
        try {
            p.put("userUuid", userUuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            result = ConnectService.get(url, p);
        } catch (Exception e) {

            result = e.toString();
        }

        return result;

    }

    /**
     * 获取用户订单信息
     *
     * @param userUuid 用户编码
     * @return 解析后的结果
     */
    public static Response getUserOrderInfo4Response(String userUuid) {
        ArrayList<UserOrderInfo> arraylist = new ArrayList<UserOrderInfo>();
        String string = "";
        string = getUserOrderInfo(userUuid);
        Response res = new Response();
        res.dataStr = string;
        try {
            JSONObject objs = new JSONObject(string);
            res.setResponseCode(objs.getString("result"));
            // This wrapper never returns null. A non-200 code comes back in the Response with no
            // dataList, and a parse error also returns the partly filled Response.
            if (res.getResponseCode().equals("200")) {

                // A missing or non-array orderList leaves dataList unset on a 200 reply.
                JSONArray jsonarray = objs.optJSONArray("orderList");
                if (jsonarray != null) {
                    arraylist = (ArrayList<UserOrderInfo>) FastJsonUtil.getPersons(jsonarray.toString(), UserOrderInfo.class);
                    res.dataList = arraylist;
                }

            }


        } catch (Exception e) {
            Log.d("echo", "Arraylist解析异常" + e);
            e.printStackTrace();
        }
        return res;
    }
}
