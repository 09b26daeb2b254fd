/*
 * Static helpers for text checks, time and play-count formatting, link and Uri building, and
 * traffic lookup. The only shared state is the last-click time used by isFastDoubleClick.
 */
package com.syvorix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;

public class StringUtils {
	
	
	/** 判断字符串是否为空 */
	public static boolean isNullOrEmpty(String str) {
		// Whitespace-only text and the word null, with or without surrounding spaces, count as
		// empty.
		if (str == null || "".equals(str.trim()) || "null".equals(str.trim())) {
			return true;
		} else {
			return false;
		}
	}

	public static long string2seconds(String time) {

		long total_time = 0;
		
		if (!isNullOrEmpty(time)) {
			String[] times = time.split(":");

			// Fewer than three parts, such as "02:03", leaves the result at 0, and parts after the
			// third are ignored.
			if (times.length >= 3) {
				try {
					int hour = Integer.parseInt(times[0]);
					int minite = Integer.parseInt(times[1]);

					// 这里处理时间精确到毫秒级的时间
					int second = (int) Float.parseFloat(times[2]);

					// For example, "01:02:03.75" gives 3600 + 120 + 3 = 3723, because the seconds
					// part is truncated. A non-numeric part falls to the catch and returns 0.
					total_time = hour * 60 * 60 + minite * 60 + second;

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		return total_time;
	}

	public static String seconds2String(long seconds) {

		String total_time = "";
		// Hours are not wrapped, so 3723 gives "01:02:03" and 90000 gives "25:00:00".
		long hh = seconds / 3600;
		long mm = (seconds - (hh * 3600)) / 60;
		long ss = (seconds - (hh * 3600)) - (mm * 60);

		total_time = new StringBuilder(String.format("%02d", hh)).append(":").append(String.format("%02d", mm)).append(":").append(String.format("%02d", ss))
				.toString();

		return total_time;

	}

	/** 判断字符串是否为空（null或只有空白） */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 手机号：1开头的11位数字 */
	public static boolean isPhone(String str) {
		return str != null && str.matches("^1[3-9]\\d{9}$");
	}

	/** 邮箱格式 */
	public static boolean isEmail(String str) {
		return str != null && str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	}

	/** 密码：min到max位的字母和数字，不可有空格和特殊字符 */
	public static boolean checkPass(String str, int min, int max) {
		return str != null && str.matches("^[A-Za-z0-9]{" + min + "," + max + "}$");
	}

	/** 地址：长度在min到max个字符之间 */
	public static boolean checkAdd(String str, int min, int max) {
		return str != null && str.length() >= min && str.length() <= max;
	}

	/** 是否全为数字 */
	public static boolean isNumeric(String str) {
		return str != null && str.matches("[0-9]+");
	}

	/** 去掉所有空白字符 */
	public static String trimBlank(String str) {
		if (str == null) {
			return "";
		}
		return str.replaceAll("\\s", "");
	}

	/** 去掉特殊字符，只留汉字、字母和数字 */
	public static String filter(String str) {
		if (str == null) {
			return "";
		}
		return str.replaceAll("[^\\u4e00-\\u9fa5A-Za-z0-9]", "");
	}

	private static long lastClickTime;

	/** 两次点击间隔不到500毫秒算作连点 */
	public static synchronized boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		// lastClickTime is updated only for accepted clicks. With clicks at 0, 300 and 600 ms, the
		// first and third pass and the second is rejected, because 600 is measured from 0.
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/** 本应用收到的总字节数，不支持时为0 */
	public static long getRxBytesFromNetwork(Context context) {
		long bytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
		// UNSUPPORTED from TrafficStats is reported as 0.
		return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
	}

	/**
	 * 毫秒转为播放时间：showHour为false时不足一小时显示 mm:ss，否则 h:mm:ss
	 */
	public static String stringForTime(long timeMs, boolean showHour) {
		long totalSeconds = timeMs / 1000;
		long seconds = totalSeconds % 60;
		long minutes = (totalSeconds / 60) % 60;
		long hours = totalSeconds / 3600;
		Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
		// For example, 3725000 ms gives "1:02:05", and 65000 ms with showHour false gives "01:05".
		if (hours > 0 || showHour) {
			return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
		}
		return formatter.format("%02d:%02d", minutes, seconds).toString();
	}

	/** 毫秒时间转为 yyyy-MM-dd HH:mm（预约时间的格式） */
	public static String stringToDateFormat1(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	/** 毫秒时间转为 yyyy-MM-dd */
	public static String stringToDateFormat2(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}

	/** yyyy-MM-dd HH:mm 转为日期，格式不对时为null */
	public static Date toDate(String str) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	/** 播放次数：过万显示为“x.x万”，过亿显示为“x.x亿” */
	public static String getPlayCount(String playCount) {
		long count;
		try {
			count = Long.parseLong(playCount.trim());
		} catch (Exception e) {
			// Null or non-numeric input ends here, because the trim or the parse throws.
			return "0";
		}
		// For example, 123456 gives "12.3万"; the decimal separator follows the default locale.
		if (count >= 100000000L) {
			return String.format(Locale.getDefault(), "%.1f亿", count / 100000000.0);
		} else if (count >= 10000L) {
			return String.format(Locale.getDefault(), "%.1f万", count / 10000.0);
		}
		return String.valueOf(count);
	}

	/**
	 * 来源网页地址：有link时用link（没有协议时补上http://），否则用来源网站的英文名拼出网址
	 */
	public static String changeLinkes(String keyEn, String link) {
		if (!isEmpty(link)) {
			return link.startsWith("http://") || link.startsWith("https://") ? link : "http://" + link;
		}
		if (isEmpty(keyEn)) {
			return "";
		}
		return "http://www." + keyEn + ".com";
	}

	/**
	 * 把播放地址需要的请求头（JSON对象，如{"Referer":"..."}）作为参数加到地址上；headers不是JSON时返回null
	 */
	public static Uri getUriforService(String url, String headers) {
		try {
			// Throws for text that is not a JSON object, which the catch turns into a null result.
			JSONObject obj = new JSONObject(headers);
			Uri.Builder builder = Uri.parse(url).buildUpon();
			Iterator<String> keys = obj.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// Each JSON key becomes a query parameter whose value is the member's string form.
				builder.appendQueryParameter(key, obj.optString(key));
			}
			return builder.build();
		} catch (Exception e) {
			return null;
		}
	}

}
