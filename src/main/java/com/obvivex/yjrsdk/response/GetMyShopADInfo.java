/*
 * Fetches the advertisement entries for the user's shop page and maps them into ShopAD objects.
 * getMyShopADList performs a GET with no parameters and returns the body or the exception's text.
 * getMyShopAD4Response keeps that text in dataStr, records the result field as the response code,
 * and fills dataList only when the code is "200".
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ShopAD;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class GetMyShopADInfo {

    /**
     * 
     * @Description: 我的店铺--广告信息
     */
    public static String getMyShopADList() {
        String result = "";
        String url = "http://ad.vendor.example/servsys/advertDisplay/getAdvertInfo";
        try {
            result = ConnectService.get(url, null);
        } catch (Exception e) {

            result = e.toString();
        }
        return result;
    }

    /**
     * 
     * @Description: 我的店铺--广告信息返回对象
     */
    public static Response getMyShopAD4Response() {
        // dataList stays null when the code is not "200" or the body cannot be parsed. An empty
        // list appears only when the code is "200" but advertDisplayList fails to map.
        ArrayList<ShopAD> myShopADList = null;
        String data = getMyShopADList();
        Response response = new Response();
        response.dataStr = data;
        
        try {
        	JSONObject obj = new JSONObject(data);
        	response.setResponseCode(obj.getString("result"));
        	if (response.getResponseCode().equals("200")) {
        		myShopADList = new ArrayList<ShopAD>();
        		try {
        			myShopADList =  (ArrayList<ShopAD>)(FastJsonUtil.getPersons(obj.getJSONArray("advertDisplayList").toString(), ShopAD.class));
        		} catch (Exception e) {
        			Log.d("echo", "Arraylist解析异常"+e);
        			e.printStackTrace();
        		}
			}
		} catch (Exception e) {
			Log.d("echo", "返回结果解析异常"+e);
			e.printStackTrace();
		}
        response.dataList = myShopADList;
        return response;
    }
}
