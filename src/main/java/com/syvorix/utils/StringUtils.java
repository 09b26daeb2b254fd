package com.syvorix.utils;

public class StringUtils {
	
	
	/** 判断字符串是否为空 */
	public static boolean isNullOrEmpty(String str) {
		// Whitespace-only text and the literal "null" also count as empty.
		if (str == null || "".equals(str.trim()) || "null".equals(str.trim())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * "01:02:03.9" gives 3723; the fraction is truncated, and fewer than three fields or bad
	 * numbers give 0.
	 */
	public static long string2seconds(String time) {

		long total_time = 0;
		
		if (!isNullOrEmpty(time)) {
			String[] times = time.split(":");

			if (times.length >= 3) {
				try {
					int hour = Integer.parseInt(times[0]);
					int minite = Integer.parseInt(times[1]);

					// 这里处理时间精确到毫秒级的时间
					int second = (int) Float.parseFloat(times[2]);

					total_time = hour * 60 * 60 + minite * 60 + second;

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		return total_time;
	}

	/**
	 * 3723 gives "01:02:03"; hours are not wrapped at 24.
	 */
	public static String seconds2String(long seconds) {

		String total_time = "";
		long hh = seconds / 3600;
		long mm = (seconds - (hh * 3600)) / 60;
		long ss = (seconds - (hh * 3600)) - (mm * 60);

		total_time = new StringBuilder(String.format("%02d", hh)).append(":").append(String.format("%02d", mm)).append(":").append(String.format("%02d", ss))
				.toString();

		return total_time;

	}

}
