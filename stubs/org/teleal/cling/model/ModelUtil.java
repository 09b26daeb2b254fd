// Stand-in for org.teleal.cling.model.ModelUtil (Cling UPnP library, not served by any registry): time
// strings.
package org.teleal.cling.model;

public class ModelUtil {

	/**
	 * Seconds to "HH:MM:SS", e.g. 125 gives "00:02:05".
	 */
	public static String toTimeString(long seconds) {
		long h = seconds / 3600;
		long m = (seconds % 3600) / 60;
		long s = seconds % 60;
		return String.format("%02d:%02d:%02d", h, m, s);
	}

	/**
	 * "[[H:]M:]S[.fraction]" to seconds; the fraction is dropped.
	 */
	public static long fromTimeString(String time) {
		if (time == null || time.length() == 0) {
			throw new IllegalArgumentException("empty time string");
		}
		int dot = time.indexOf('.');
		if (dot != -1) {
			time = time.substring(0, dot);
		}
		long seconds = 0;
		for (String part : time.split(":")) {
			seconds = seconds * 60 + Long.parseLong(part.trim());
		}
		return seconds;
	}
}
