package com.obvivex.video.util.lib;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把JSON对象的同名字段填入实体的public字段。
 * 对象为null时返回null。String字段取原文(数组、对象为其JSON文本，供再次解析)，数值和布尔字段按类型转换，字符串列表字段取数组各项，其余字段不动。
 */
public class ObviVexJson {

	public static <T> T fromJson(Class<T> c, String json) throws Exception {
		return fromJson(c, new JSONObject(json));
	}

	public static <T> T fromJson(Class<T> c, JSONObject obj) throws Exception {
		if (obj == null) {
			return null;
		}
		T t = c.newInstance();
		for (Field f : c.getFields()) {
			int mod = f.getModifiers();
			if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
				continue;
			}
			String name = f.getName();
			if (!obj.has(name) || obj.isNull(name)) {
				continue;
			}
			Object value = obj.get(name);
			Class<?> type = f.getType();
			if (type == String.class) {
				f.set(t, value.toString());
			} else if (type == int.class || type == Integer.class) {
				f.set(t, obj.getInt(name));
			} else if (type == long.class || type == Long.class) {
				f.set(t, obj.getLong(name));
			} else if (type == double.class || type == Double.class) {
				f.set(t, obj.getDouble(name));
			} else if (type == float.class || type == Float.class) {
				f.set(t, (float) obj.getDouble(name));
			} else if (type == boolean.class || type == Boolean.class) {
				f.set(t, obj.getBoolean(name));
			} else if (type.isAssignableFrom(ArrayList.class) && value instanceof JSONArray && isStringList(f)) {
				JSONArray array = (JSONArray) value;
				ArrayList<String> list = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					list.add(array.getString(i));
				}
				f.set(t, list);
			}
		}
		return t;
	}

	private static boolean isStringList(Field f) {
		Type g = f.getGenericType();
		return g instanceof ParameterizedType
				&& ((ParameterizedType) g).getActualTypeArguments()[0] == String.class;
	}
}
