/*
 * Reads the product catalogue and single-product details from the ad service. getGoodsList and
 * getGoodsDetail perform the GET requests, the latter with a uuid parameter, and return the body
 * or the exception's text. The 4Response methods parse that text with org.json and map it into
 * Goods objects through FastJsonUtil. The list version always returns a Response, while the detail
 * version returns null unless the result field equals "200".
 */
package com.obvivex.yjrsdk.response;

import android.util.Log;

import com.obvivex.yjrsdk.entity.Goods;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.FastJsonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGoodsInfo {

    /**
     * 
     * @Description: 获取商品列表
     */
    public static String getGoodsList() {
        String result = "";
        String url = "http://ad.vendor.example/servsys/product/doGet";
        try {
            result = ConnectService.get(url, null);
        } catch (Exception e) {

            result = e.toString();
        }
        return result;
    }

    /**
     * 
     * @Description: 获取商品列表返回对象
     */
    public static Response getGoodsList4Response() {
        ArrayList<Goods> goodsList = new ArrayList<Goods>();
        String data = getGoodsList();
        Response response = new Response();
        response.dataStr = data;
        try {
            JSONObject obj = new JSONObject(data);
            // An unparsable body or a missing productList is logged, and dataList then falls back
            // to the empty list created above.
            goodsList =  (ArrayList<Goods>)(FastJsonUtil.getPersons(obj.getJSONArray("productList").toString(), Goods.class));
        } catch (Exception e) {
            Log.d("echo", "Arraylist解析异常"+e);
            e.printStackTrace();
        }
        response.dataList = goodsList;
        return response;
    }


    /**
     *
     * @Description: 获取指定产品明细
     * @param uuid
     * 产品Id
     */
    public static String getGoodsDetail(String uuid) {
        String result = "";
        String url = "http://ad.vendor.example/servsys/product/getProDetail";
        JSONObject params = new JSONObject();
        try {
            params.put("uuid", uuid);
        } catch (JSONException e1) {

            // A failed put is only printed, and the request is still sent without the uuid.
            e1.printStackTrace();
        }

        try {
            result = ConnectService.get(url, params);
        } catch (Exception e) {

            result = e.toString();
        }
        Log.d("echo", "res"+result);
        return result;
    }

    /**
     *
     * @Description: 获取指定产品明细返回对象
     * @param uuid
     * 产品Id
     */
    public static Response getGoodsDetail4Response(String uuid) {
        Goods goods = new Goods();
        String data = getGoodsDetail(uuid);
        Response response = new Response();
        response.dataStr = data;
        
        try {
        	JSONObject obj = new JSONObject(data);
        	response.setResponseCode(obj.getString("result"));
        	if (response.getResponseCode().equals("200")) {
        		// The whole top-level object is mapped to Goods, so the product fields are read
        		// from the top level, next to result.
        		goods = FastJsonUtil.getPerson(obj.toString(), Goods.class);
                response.data = goods;
			}else{
				// A code other than "200", or any parse failure in the catch below, returns null
				// and discards dataStr and the code. Callers must check for null.
				response = null;
			}
		} catch (Exception e) {
			Log.d("echo", "对象解析异常"+e);
			e.printStackTrace();
			response = null;
		}
        return response;
    }
}
