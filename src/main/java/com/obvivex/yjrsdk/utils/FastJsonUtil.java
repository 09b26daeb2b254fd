package com.obvivex.yjrsdk.utils;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;

/**
 * fastjson 解析：JSON的键对应实体的属性
 */
public class FastJsonUtil {

	/**
	 * 解析单个对象
	 */
	public static <T> T getPerson(String jsonString, Class<T> cls) {
		return JSON.parseObject(jsonString, cls);
	}

	/**
	 * 解析对象数组，返回ArrayList
	 */
	public static <T> List<T> getPersons(String jsonString, Class<T> cls) {
		List<T> list = new ArrayList<T>();
		List<T> parsed = JSON.parseArray(jsonString, cls);
		if (parsed != null) {
			list.addAll(parsed);
		}
		return list;
	}
}
