/*
 * Formats, parses and shifts dates. Each call builds its own SimpleDateFormat or Calendar, so no
 * formatter instance is shared between threads.
 */
package com.briviza.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化工具
 */
public class Formatter {

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static Date parseDate(String str, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(str);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * days天之后的日期
	 */
	public static Date getNextDays(Date date, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Adding days rolls across month and year ends, and negative days move backwards.
		cal.add(Calendar.DAY_OF_MONTH, days);
		return cal.getTime();
	}
}
