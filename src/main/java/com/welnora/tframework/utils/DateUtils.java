package com.welnora.tframework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Formats a server time with the pattern. The time is Unix seconds (or milliseconds, 13 digits)
	 * as text, or "yyyy-MM-dd HH:mm:ss"; other text is returned unchanged.
	 */
	public static String getFormatDate(String time, String pattern) {
		if (time == null || time.length() == 0) {
			return "";
		}
		Date date;
		if (time.matches("\\d+")) {
			long value = Long.parseLong(time);
			date = new Date(time.length() >= 13 ? value : value * 1000);
		} else {
			try {
				date = new SimpleDateFormat(DATE_TIME).parse(time);
			} catch (ParseException e) {
				return time;
			}
		}
		return new SimpleDateFormat(pattern).format(date);
	}
}
