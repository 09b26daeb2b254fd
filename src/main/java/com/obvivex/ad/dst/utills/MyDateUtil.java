/*
 * Produces Chinese weekday labels and yyyy-MM-dd date lists for day pickers, and matches the
 * current time against programme start times and time ranges. Weekday labels come either from
 * SimpleDateFormat with the default locale or from Calendar.DAY_OF_WEEK arithmetic, where Sunday
 * is 1 and Saturday is 7. Date lists step a Calendar forward one day at a time through formatted
 * strings. Time checks work in minutes or milliseconds in GMT+8, and isDateNow uses timeStrToInt
 * to convert its bounds. All methods are static and keep no state between calls.
 */
package com.obvivex.ad.dst.utills;

import android.text.format.Time;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MyDateUtil {

	 static String format = "yyyy-MM-dd"; 
	
	/**
	 * Parses a yyyy-MM-dd date and maps the locale's short weekday name to a label by the Chinese
	 * numeral it contains. The result is null unless the default locale produces names containing
	 * one of these characters.
	 */
	public static String getWeekday(String date) {
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdw = new SimpleDateFormat("E");
		Date d = null;
		try {
			d = sd.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String week = sdw.format(d);

		String dateOfWeek = null;
		if (week.contains("一")) {
			dateOfWeek = "周一";
		} else if (week.contains("二")) {
			dateOfWeek = "周二";
		} else if (week.contains("三")) {
			dateOfWeek = "周三";
		} else if (week.contains("四")) {
			dateOfWeek = "周四";
		} else if (week.contains("五")) {
			dateOfWeek = "周五";
		} else if (week.contains("六")) {
			dateOfWeek = "周六";
		} else if (week.contains("日")) {
			dateOfWeek = "周日";
		} 
		 
		return dateOfWeek;
	}

	
	/**
	 * @param dayCount 总数
	 * @param position 选中的位置，比如 3 则把今天的日期固定在第3个位置
	 */
	public static ArrayList<String> getFiveDay4Week1(int dayCount, int position) {

		// Builds dayCount labels with today at 1-based slot position. Slot i is (position - i)
		// days from today, so earlier slots are past days and later slots are future days. If
		// position is outside 1..dayCount, no slot holds the today label.
		ArrayList<String> dateStr = new ArrayList<String>();
		int todayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

		for (int i = 1; i <= dayCount; i++) {

			if (i == position) {
				dateStr.add("今天");
			} else {

				// 保证取模结果非负
				int otherDayOfWeek = (((todayOfWeek - (position - i)) % 7) + 7) % 7;
				Log.d("echo", "otherDayOfWeek===" + otherDayOfWeek);
				// A remainder of 0 stands for Saturday, because Saturday is 7 and 7 mod 7 is 0.
				// Example: today Wednesday (4) and position 3 give i=1 → 4-2=2 (Monday) and i=5 →
				// 4+2=6 (Friday).
				switch (otherDayOfWeek) {
				case 0:
					dateStr.add("周六");
					break;
				case 1:
					dateStr.add("周日");
					break;
				case 2:
					dateStr.add("周一");
					break;
				case 3:
					dateStr.add("周二");
					break;
				case 4:
					dateStr.add("周三");
					break;
				case 5:
					dateStr.add("周四");
					break;
				case 6:
					dateStr.add("周五");
					break; 
				}
			}

		}
		return dateStr;
	}

	/**
	 * Puts the today label first, then the dayCount-1 following days. The list always has at least
	 * one entry, even when dayCount is 0 or less.
	 */
	public static ArrayList<String> getFiveDay4Week(int dayCount) {

		ArrayList<String> dateStr = new ArrayList<String>();
		int todayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

		dateStr.add("今天");

		for (int i = 1; i < dayCount; i++) {
			// The sum is at least 2, so the remainder is never negative. Example: Saturday (7)
			// plus 1 is 8, and 8 mod 7 is 1, which is Sunday.
			int otherDayOfWeek = ((todayOfWeek + i) % 7);

			switch (otherDayOfWeek) {
			case 0:
				dateStr.add("周六");
				break;
			case 1:
				dateStr.add("周日");
				break;
			case 2:
				dateStr.add("周一");
				break;
			case 3:
				dateStr.add("周二");
				break;
			case 4:
				dateStr.add("周三");
				break;
			case 5:
				dateStr.add("周四");
				break;
			case 6:
				dateStr.add("周五");
				break; 
			}

		}
		return dateStr;
	}

	private int minStrToInt(String str) {
		int min = Integer.parseInt(str);
		return min;
	}

	/**
	 * Gives minutes since midnight, so "08" and "30" become 510. Non-numeric input throws
	 * NumberFormatException.
	 */
	private static int timeStrToInt(String strHour, String strMin) {
		int hour = Integer.parseInt(strHour);
		int min = Integer.parseInt(strMin);
		int time = hour * 60 + min;
		return time;
	}

	// 传入一个时间数组（形式如 08:30），返回当前时间所在的下标
	public static int epgInfoToToday(ArrayList<String> epgInfoList) {
		// Each HH:mm entry is joined to today's date in GMT+8. The date string and the parsed
		// times use the same zone, so they stay consistent.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

		SimpleDateFormat sdfParam = new SimpleDateFormat("yyyy-MM-dd");
		sdfParam.setTimeZone(calendar.getTimeZone());
		Date date = calendar.getTime();
		String StringToday = sdfParam.format(date); // 当前日期

		try {

			ArrayList<Long> arrayList = new ArrayList<Long>();

			for (int i = 0; i < epgInfoList.size(); i++) {

				String startTime = epgInfoList.get(i);
				String dateTime = StringToday + " " + startTime;
				Calendar c = Calendar.getInstance();
				SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				sdfTime.setTimeZone(calendar.getTimeZone());
				c.setTime(sdfTime.parse(dateTime));
				long j = c.getTimeInMillis();
				arrayList.add(j);

			}

			// Entries must be in ascending order. The method returns the entry just before the
			// first start time not yet reached, which is the one in progress. Example: for 08:00,
			// 09:30, 11:00 at 10:00, index 2 is the first at or after now, so 1 is returned. It
			// returns 0 if now is before every entry, and the last index if all entries have
			// passed.
			for (int i = 0; i < arrayList.size(); i++) { // 对比的数组
				long j = System.currentTimeMillis(); // 时间戳
				if (arrayList.get(i) >= j) {

					if (i != 0) {
						return i - 1;
					} else {
						return i;
					}
				}

				if (i == arrayList.size() - 1) {
					return i;
				}
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Reached for an empty list or when an entry fails to parse.
		return 0;
	}

	/**
	 * 判断当前时间是否在[startTime, endTime]区间
	 * 
	 * @param date1
	 *            startTime
	 * @param date2
	 *            endTime
	 */
	public static Boolean isDateNow(String date1, String date2) {

		// A null or empty end time is an open range, so the current time counts as inside it.
		if (date2 == null || "".equals(date2)) {
			return true;
		}

		// Both strings must be HH:mm with at least five characters, hour in characters 0-1 and
		// minute in 3-4. date1 must be non-null.
		String hour1 = date1.substring(0, 2);
		String min1 = date1.substring(3, 5);

		String hour2 = date2.substring(0, 2);
		String min2 = date2.substring(3, 5);

		Boolean b = false;
		Time time = new Time("GMT+8");
		time.setToNow();
		int minute = time.minute;
		int hour = time.hour;
		// Current minutes since midnight in GMT+8, on the same scale as time1 and time2.
		int curTime =time.hour*60+time.minute;

		int time1 = timeStrToInt(hour1, min1);
		int time2 = timeStrToInt(hour2, min2);
		
		Log.d("echo888","curTime==="+curTime);
		Log.d("echo888","time1==="+time1);
		Log.d("echo888","time2==="+time2);

		// Both bounds are inclusive. A range that crosses midnight, such as 23:00 to 01:00, gives
		// 1380 > 60, so no current time satisfies both tests and false is returned.
		if (curTime >= time1 && curTime <= time2) {
			Log.d("echo888", "curTime " + curTime);
			Log.d("echo888", "time1 " + time1);
			Log.d("echo888", "time2 " + time2);
			b = true;
		}

		return b;
	}

	/**获取从(今天 - (position - 1))起连续的日期
	 * @param count --  总天数
	 * @param position -- 今天在第几天
	 */
	public static ArrayList<String> getFiveDate4String(int count, int position) {

		// Always yields six consecutive dates, starting position-1 days before today, so today
		// sits at index position-1. Example: position 3 gives today-2 through today+3.
		ArrayList<String> dateStr = new ArrayList<String>();
		String nowDate = null;
		
		try {
			Date date = new Date();
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			nowDate = sf.format(date); // 今天
			Calendar cal = Calendar.getInstance();

			// Formatting and then parsing truncates the time to midnight, so each add moves by
			// whole days.
			cal.setTime(sf.parse(nowDate)); 
			cal.add(Calendar.DAY_OF_YEAR, 1 - position);
			nowDate = sf.format(cal.getTime());
	
			dateStr.add(nowDate);

			// Each step re-parses the previous string and adds one day. Calendar.add carries over
			// month and year ends.
			for (int i = 1; i <= 5; i++) { 
				cal.setTime(sf.parse(nowDate));
				cal.add(Calendar.DAY_OF_YEAR, 1);
				nowDate = sf.format(cal.getTime()); // 新日期					
				dateStr.add(nowDate);
			}
			
			
			Log.d("echo888","dateStr==="+dateStr.get(0));
			Log.d("echo888","dateStr==="+dateStr.get(1));
			Log.d("echo888","dateStr==="+dateStr.get(2));
			Log.d("echo888","dateStr==="+dateStr.get(3));
			Log.d("echo888","dateStr==="+dateStr.get(4));
				
		} catch (Exception e) {
		  // Any exception yields null instead of a partial list, so callers must check for null.
		  dateStr = null;
		}
		return dateStr;

	}
	
	public static ArrayList<String> getFiveDate4String() {

		// Yields five dates from today onward, or null if any step throws.
		ArrayList<String> dateStr = new ArrayList<String>();
		String nowDate = null;
		
		try {
			Date date = new Date();
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			nowDate = sf.format(date); // 今天
		
			dateStr.add(nowDate);
			
			Calendar cal = Calendar.getInstance(); 

			for (int i = 1; i < 5; i++) { 
				cal.setTime(sf.parse(nowDate));
				cal.add(Calendar.DAY_OF_YEAR, 1);
				nowDate = sf.format(cal.getTime()); // 新日期					
				dateStr.add(nowDate);
			}

				
		} catch (Exception e) {
			dateStr = null;
		}
		return dateStr;

	}

}
