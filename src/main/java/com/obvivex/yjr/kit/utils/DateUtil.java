package com.obvivex.yjr.kit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * 毫秒时间转为formatType格式的字符串，如 yyyy-MM-dd
	 */
	public static String longToString(long currentTime, String formatType) throws ParseException {
		return new SimpleDateFormat(formatType).format(new Date(currentTime));
	}
}
