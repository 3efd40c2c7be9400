/*
 * Static helpers that format, parse, shift and compare dates and times with SimpleDateFormat and
 * Calendar, in the JVM default time zone unless a method sets its own zone. Most methods build a
 * new SimpleDateFormat on each call; only the HH:mm:ss parser used by getLong and getCurrentTime
 * is held per thread. The helpers call one another. The parse-then-format wrappers go through
 * parseToDateTime and DateToString, and the map helpers turn stored Date values into relative day
 * labels through DateToString, timeCharacterFormat and daysBetween. Failure results differ by
 * method (null, empty text, 0, the input or the current time), so callers must check each one.
 */
package com.evbevia.shop.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DateUtils {
	  /**
	   * Default pattern used by DateToString and the other single-argument formatters; several
	   * methods take a parameter also named format that hides this field inside them.
	   */
	  private static String format = "yyyy-MM-dd HH:mm:ss";
	  /**
	   * Compact 14-digit pattern with no separators, read and written by parseTo14DateTime,
	   * parse14StringToDateTime and parse14StringToDate.
	   */
	  private static String format14 = "yyyyMMddHHmmss";
	  /**
	   * Eight-digit date-only pattern used by getCurrentTimeAs8String and parseTo8DateTime.
	   */
	  private static String format8="yyyyMMdd";
	  /**
	   * Time-of-day pattern behind the per-thread formatter sdfhms.
	   */
	  private static final String formathms = "HH:mm:ss";
	/**
	 * 时间间隔天
	 */
	public static final String TIME_BETWEEN_DAY = "TIME_BETWEEN_DAY";
	/**
	 * 时间间隔小时
	 */		
	public static final String TIME_BETWEEN_HOUR = "TIME_BETWEEN_HOUR";
	/**
	 * 时间间隔分钟
	 */			
	public static final String TIME_BETWEEN_MINUTE = "TIME_BETWEEN_MINUTE";
	/**
	 * 时间间隔秒
	 */			
	public static final String TIME_BETWEEN_SECONDS = "TIME_BETWEEN_SECONDS";
	public static String getCurrentTimeAsString() {
		return new SimpleDateFormat(format).format(new Date());
	}
	
	public static String getCurrentTimeAs14String() {
		return new SimpleDateFormat(format14).format(new Date());
	}
	/**
	 * 时间转换成毫秒
	 * @param time
	 * @param pattern
	 * @return
	 */
	public static String toUinuxTime(String time,String pattern) {
		// Any failure, including a bad pattern or unparseable text, falls through and returns the
		// input unchanged instead of a number.
		try{
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			Date date = formatter.parse(time);
			// Milliseconds since the epoch as decimal text, with the input read in the default
			// time zone.
			return String.valueOf(date.getTime());
		}catch(Exception e){
		}
		return time;
		
	}
	
	public static String getCurrentTimeAsDIYString(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}
	
	public static String getCurrentTimeAs8String() {
		return new SimpleDateFormat(format8).format(new Date());
	}

	/**
	 * The long is passed straight to Date, so it is taken as milliseconds since the epoch; a null
	 * or empty format falls back to yyyy-MM-dd HH:mm:ss.
	 */
	public static String timeStamp2Date(long seconds,String format) {
		if(format==null || format.isEmpty())
			format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(seconds));
	}
	/* 
	  * 时间格式化
	  */
	private static final ThreadLocal<DateFormat> sdfhms = new ThreadLocal<DateFormat>(){ 
		// Runs once per thread on its first get(), so each thread holds its own SimpleDateFormat,
		// since one instance is not safe to use from several threads at once; getLong and
		// getCurrentTime both read it.
		@Override
		protected DateFormat initialValue() { 
			return new SimpleDateFormat(formathms); 
		} 
	}; 
	
	/**
	 * Parses only HH:mm:ss, so the result is that time of day on the epoch date, e.g. 01:00:00
	 * gives 3600000 when the default zone is UTC; any failure, including null, gives 0.
	 */
	public static long getLong(String daytime){ 
		try {
			return sdfhms.get().parse(daytime).getTime(); 
		} catch (Exception e) {
			return 0l;
		}
    } 
	
	/**
	 * Formats now as HH:mm:ss and parses it back, dropping the date so the value can be compared
	 * with getLong results; the declared ParseException is never thrown because getLong catches
	 * every exception.
	 */
	public static long getCurrentTime() throws ParseException{
		return getLong(sdfhms.get().format(new Date()));
	}
	
	public static String getCurrentTime(String pattern){
		return new SimpleDateFormat(pattern).format(new Date());
	}
	/**
	 * 
	 * @param argTime(ex:12:12-12:12)
	 * @return
	 */
	public static boolean isInTime(String argTime,String time)
    {
		if(argTime == null || !argTime.contains("-") ||
				!argTime.contains(":")){
			throw new IllegalArgumentException("Illegal Argument arg:" + argTime);
		}
		if(time == null || !time.contains(":")){
			throw new IllegalArgumentException("Illegal Argument arg:" + time);
		}
		// Start and end are the first two dash-separated parts; all three values parse as HH:mm
		// onto the same epoch day, so only hours and minutes are compared.
		String[] temp = argTime.split("-");
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        long now;
        long start;
        long end;
        // Example for 22:00-06:00: end is below start, so 23:30 and 05:00 count as inside and
        // 12:00 as outside. For 08:00-00:00 the end parses to the day start, also below start, so
        // the range runs from 08:00 to midnight. The start is inclusive and the end exclusive, and
        // equal start and end match nothing.
        try {
            now = df.parse(time).getTime();
            start = df.parse(temp[0]).getTime();
            end = df.parse(temp[1]).getTime();
			if("00:00".equals(temp[1])) {
				temp[1] = "24:00";
            }
		} catch (ParseException e1) {
			e1.printStackTrace();
			throw new IllegalArgumentException("Illegal Argument arg:" + argTime);
        }
        // 结束时间早于开始时间表示跨过零点
        if (end < start)
            return now < end || now >= start;
        else
            return now >= start && now < end;
    }
	/**
	 * 是否是周六日
	 * 
	 * @param date
	 * @return
	 */
	public static boolean isWeekend(Date date) {
		// Calendar numbers Sunday as 1 and Saturday as 7, so those two values mark a weekend day
		// in the default zone.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		boolean flag = false;
		if (c.get(Calendar.DAY_OF_WEEK) == 7 || c.get(Calendar.DAY_OF_WEEK) == 1) {
			flag = true;
		}
		return flag;
	}
	/**
	 * 当前日期是否是周六日
	 * 
	 * @return
	 */
	public static boolean isWeekend() {
		return isWeekend(new Date());
	}
	/**
	 * 判断日期是周几(当前日)
	 * 
	 * @return 日期相对应的周几
	 */
	public static Integer getWeekend() {
		try {
			Calendar c = Calendar.getInstance();	
			c.setTime(new Date());
			// Turns Calendar's Sunday=1..Saturday=7 into Monday=1..Sunday=7: subtracting one gives
			// Sunday 0, which is replaced by 7.
			Integer wek = (Integer.valueOf(c.get(Calendar.DAY_OF_WEEK)) -1);
			if(wek == 0) {
				wek = 7;
			}
			return wek;
		}catch (Exception e) {
			// 0 is the failure value and cannot clash with a real result, which is always 1 to 7.
			return 0;
		}
	}
	/**
	 * 判断日期是周几
	 * 
	 * @param day
	 * @return 日期相对应的周几
	 */
	public static Integer getWeekend(String day) {
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar c = Calendar.getInstance();
			c.setTime(formatter.parse(day));
			// Same mapping as the no-argument overload, e.g. a Wednesday gives 3; day must be full
			// yyyy-MM-dd HH:mm:ss text or the catch returns 0.
			Integer wek = (Integer.valueOf(c.get(Calendar.DAY_OF_WEEK)) -1);
			if(wek == 0) {
				wek = 7;
			}
			return wek;
		}catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * 判断日期是周几
	 * 
	 * @param date
	 * @return 日期相对应的周几
	 */
	public static Integer getWeekend(Date date) {
		// A null date makes setTime throw, which the catch turns into 0.
		try {
			Calendar c = Calendar.getInstance();	
			c.setTime(date);
			Integer wek = (Integer.valueOf(c.get(Calendar.DAY_OF_WEEK)) -1);
			if(wek == 0) {
				wek = 7;
			}
			return wek;
		}catch (Exception e) {
			return 0;
		}
	}
	
    /** 
     * 功能：判断当前日期属于一年当中的第几周 
     * 
     * @return 返回一个整形的周数 
     */  
    public static int getWeekOfYear() {  
        // With Monday as first day and seven minimal days, week 1 starts on the year's first
        // Monday, and earlier days count as the last week of the previous year; e.g. if the year
        // starts on a Wednesday, its first five days get that earlier week number.
        Calendar calendar = new GregorianCalendar();  
        // 设置国人的习惯一星期的第一天是星期一 
        calendar.setFirstDayOfWeek(Calendar.MONDAY);  
        // 设置第一个星期必须是完整的星期 
        calendar.setMinimalDaysInFirstWeek(7); 
		calendar.setTime(new Date());
        int iWeekDay = calendar.get(Calendar.WEEK_OF_YEAR);  
        return iWeekDay; 
    }  
    
    /** 
     * 功能：判断传入日期属于一年当中的第几周 
     * 
     * @param day 日期字符串
     * @return 返回一个整形的周数 
     */  
    public static int getWeekOfYear(String day) {  
    	// Same week rule as the no-argument overload, applied to yyyy-MM-dd HH:mm:ss text;
    	// unparseable input gives 0.
    	try {
	    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        Calendar calendar = new GregorianCalendar();  
	        // 设置国人的习惯一星期的第一天是星期一 
	        calendar.setFirstDayOfWeek(Calendar.MONDAY);  
	        // 设置第一个星期必须是完整的星期 
	        calendar.setMinimalDaysInFirstWeek(7); 
			calendar.setTime(formatter.parse(day));
	        int iWeekDay = calendar.get(Calendar.WEEK_OF_YEAR);  
	        return iWeekDay;
    	}catch (Exception e) {
			return 0;
		}  
    }
	/**
	 * 根据时区获取时间转换工具
	 * @param str
	 * @param pattern
	 * @param timeZone
	 * @return
	 */
	public static String DateToGMTStringFormatToUserTimeZone(String str, String pattern,TimeZone timeZone) {
		// The input is always read as yyyy-MM-dd HH:mm:ss in the default zone, and null is
		// returned if it does not parse.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date result = null;
		try {
			result = formatter.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		SimpleDateFormat dateFormat = null;
		// getTimeZone has an empty body, so the formatter keeps the default zone and timeZone does
		// not change the output.
		getTimeZone(timeZone, formatter);
		// Only the exact text yyyyMMddHHmmss selects a different output; any other pattern returns
		// the time in the input layout.
		if("yyyyMMddHHmmss".equals(pattern)){	 
			dateFormat =new SimpleDateFormat(pattern); 
			return dateFormat.format(result); 
		}else{
			 return formatter.format(result);
		}
	}
	/**
	 * Formats with the static format field; a null date gives null.
	 */
	public static String DateToString(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		if (date == null) {
			return null;
		}
		return formatter.format(date);
	}
	/**
	 * Same output as DateToString(Date).
	 */
	public static String DateToStringtype(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		if (date == null) {
			return null;
		}
		return formatter.format(date);
	}
	/**
	 * Same output as DateToString(Date).
	 */
	public static String DateToStringRecord(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		if (date == null) {
			return null;
		}
		return formatter.format(date);
	}
	/**
	 * The pattern is built before the null check, so an invalid or null format throws even when
	 * date is null.
	 */
	public static String DateToStringByFormat(Date date,String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		if (date == null) {
			return null;
		}
		return formatter.format(date);
	}
	public static String DateToString(Date date,String type) {
		SimpleDateFormat formatter = new SimpleDateFormat(type);
		if (date == null) {
			return null;
		}
		return formatter.format(date);
	}
	/**
	 * A value that StringUtils.isBlank reports as blank gives null without parsing, and
	 * unparseable text also gives null, so the two cases look the same to callers.
	 */
	public static Date parseToDateTime(String sdate, String patten) {
		Date result = null;
		try {
			if (!StringUtils.isBlank(sdate)) {
				SimpleDateFormat formatter = new SimpleDateFormat(patten);
				result = formatter.parse(sdate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
	
	/**
	 * Same as parseToDateTime, but getTimeZone leaves the formatter unchanged, so parsing uses the
	 * default zone whatever timeZone is.
	 */
	public static Date parseToGMTDateTime(String sdate, String patten,TimeZone timeZone) {
		SimpleDateFormat formatter = new SimpleDateFormat(patten);
		getTimeZone(timeZone, formatter);
		Date result = null;
		try {
			if (!StringUtils.isBlank(sdate)) {
				result = formatter.parse(sdate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
	/**
	 * Chains parseToDateTime and DateToString; blank or unparseable input yields empty text rather
	 * than null.
	 */
	public static String parseToDateTime(String sdate, String inpattern, String outPattern) {
		Date result = parseToDateTime(sdate, inpattern);
		if (result == null) {
			return "";
		}
		return DateToString(result, outPattern);
	}

	/**
	 * Rewrites the parsed time as 14 digits with no separators; empty text on failure.
	 */
	public static String parseTo14DateTime(String sdate, String inpattern) {
		Date result = parseToDateTime(sdate, inpattern);
		if (result == null) {
			return "";
		}
		return DateToString(result, format14);
	}
	public static String parseTo8DateTime(String sdate, String inpattern) {
		Date result = parseToDateTime(sdate, inpattern);
		if (result == null) {
			return "";
		}
		return DateToString(result, format8);
	}
	/**
	 * Reads 14-digit text and writes it in outPattern; empty text when it does not parse.
	 */
	public static String parse14StringToDateTime(String sdate, String outPattern) {
		return parseToDateTime(sdate, format14, outPattern);
	}
	/**
	 * Expands 14-digit text into the yyyy-MM-dd HH:mm:ss layout.
	 */
	public static String parse14StringToDate(String sdate) {
		return parseToDateTime(sdate, format14, format);
	}
	public static long getDateMesl(Date d) {
		return d.getTime();
	}
	/**
	 * Unparseable text logs a stack trace and returns 0, the same value as a time exactly at the
	 * epoch.
	 */
	public static long getDateHaoMiao(String d, String pattern) {
		 SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		  Date date = null;
		  long millSeconds = 0;
		  try {
		   date = formatter.parse(d);
		   millSeconds = date.getTime();  
		  } catch (ParseException e) {
		   e.printStackTrace();
		  }  
		  return millSeconds;
	}
	/**
	 * Compares text, not instants: str must be written in exactly the given pattern, so with
	 * yyyy-MM-dd a value that carries a time part never matches.
	 */
	public static boolean isToDay(String str,String pattern) {
		Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		String str2 = formatter.format(date);
		if (str2 == null || str2.equals("")) {
			return false;
		}
		if (str == null || str.equals("")) {
			return false;
		}
		if (str.equals(str2)) {
			return true;
		}
		return false;
	}
	/**
	 * 根据年-月-日创建Date对象
	 * 
	 * @param year
	 *            年
	 * @param month
	 *            在正常人看来还是几月还是几月
	 * @param day
	 *            日
	 * @return
	 */
	public static Date getDate(int year, int month, int day) {
		// month is turned into Calendar's 0-based field by subtracting 1, so 12 means December;
		// hour, minute and second are set to 0 in the default zone.
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, day, 0, 0, 0);
		return calendar.getTime();
	}
	/**
	 * 根据yyyy-MM-dd HH:mm:ss指向创建Date对象
	 * 
	 * @param formatedDate
	 * @return
	 */
	public static Date getDate(String formatedDate) {
		// Uses the full date-time pattern; like the two-argument overload it returns the current
		// time when parsing fails.
		return getDate(formatedDate, "yyyy-MM-dd HH:mm:ss");
	}
	/**
	 * 根据指定格式创建Date对象
	 * @param formatedDate
	 * @param inputFormat
	 * @return
	 */
	public static Date getDate(String formatedDate, String inputFormat) {
		// A parse failure returns new Date() rather than null, so bad input looks the same as now.
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(inputFormat);
			return formatter.parse(formatedDate);
		} catch (Exception e) {
			e.printStackTrace();
			return new Date();
		}
	}
	/**
	 * 指定Date将具体时间更新为h:m:s
	 * 
	 * @param source
	 * 
	 * @param h
	 *            24小时以内
	 * @param m
	 *            60分钟以内
	 * @param s
	 *            60秒以内
	 * @return
	 */
	public static Date getDate(Date source, int h, int m, int s) {
		// Calendar is lenient by default, so out-of-range values roll over, e.g. h = 25 gives 01
		// on the next day; milliseconds are kept from source.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(source);
		calendar.set(Calendar.HOUR_OF_DAY, h);
		calendar.set(Calendar.MINUTE, m);
		calendar.set(Calendar.SECOND, s);
		return calendar.getTime();
	}
	/**
	 * 判断是否是月末,判断当前即可
	 *
	 * @return Boolean true:是[yyyyMMdd]月末
	 */
	public static boolean isEndOfTheMonth() {
		return isEndOfTheMonth(new Date());
	}
	/**
	 * getActualMaximum allows for month length and leap years, so February 29 counts as month end
	 * in a leap year and February 28 does not.
	 */
	public static boolean isEndOfTheMonth(Date date) {
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(date);//指向当前
		int end = dateCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		return dateCal.get(Calendar.DAY_OF_MONTH) == end;
	}
	/**
	 * 判断是否是年末
	 *
	 * @param date
	 * @return Boolean true:是[yyyyMMdd]年末
	 */
	public static boolean isEndOfTheYear(Date date) {
		// MONTH is 0-based, so adding 1 and testing for 12 picks December.
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(date);//指向当前
		return dateCal.get(Calendar.MONTH) + 1 == 12
				&& dateCal.get(Calendar.DAY_OF_MONTH) == 31;
	}
	/**
	 * 获取当月最后一天
	 *
	 * @param date
	 * @return int 最后一日的日期
	 */
	public static final int getLastDayOfTheMonth(Date date) {
		// Gives 28 to 31 depending on the month and year of date.
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(date);
		int lastday = dateCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		return lastday;
	}
	/**
	 * 判断当前日是否是月初
	 *
	 * @return true:是月初;false:不是月初
	 */
	public static final boolean isStartOfTheMonth(Date date) {
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(date);
		return dateCal.get(Calendar.DAY_OF_MONTH) == 1;//当月第一天
	}
	/**
	 * 获取指定日期的年
	 * @param date
	 * @return int
	 */
	public static final int getYear(Date date) {
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(date);
		int year = dateCal.get(Calendar.YEAR);
		return year;
	}
	/**
	 * 获取指定日期的月
	 * @param date
	 * @return int
	 */
	public static final int getMonth(Date date) {
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(date);
		int month = dateCal.get(Calendar.MONTH);
		return month;//注意，这里是从0开始。0就是一月。依次类推
	}
	/**
	 * 得到指定日期的天
	 * @param date
	 * @return int
	 */
	public static final int getDay(Date date) {
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(date);
		int day = dateCal.get(Calendar.DAY_OF_MONTH);
		return day;
	}
	/**
	 * 指定Date的增加（或减少<e.g.>）天数
	 * @param source
	 * @param amount
	 * @return
	 */
	public static Date addDaysToDate(Date source, int amount) {
		// A null source gives null; negative amounts move backwards, and Calendar carries the
		// change across month and year boundaries.
		if (source == null)
			return null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(source);
		calendar.add(Calendar.DAY_OF_MONTH, amount);
		return calendar.getTime();
	}
	/** 
	 * 指定Date的增加（或减少<e.g.>）小时数
	 * @param source
	 * @param amount
	 * @return
	 */
	public static Date addHoursToDate(Date source, int amount) {
		if (source == null)
			return null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(source);
		calendar.add(Calendar.HOUR_OF_DAY, amount);
		return calendar.getTime();
	}
	/** 
	 * 指定Date的增加（或减少<e.g.>）分钟数
	 * @param source
	 * @param amount
	 * @return
	 */
	public static Date addMinutesToDate(Date source, int amount) {
		if (source == null)
			return null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(source);
		calendar.add(Calendar.MINUTE, amount);
		return calendar.getTime();
	}
	/**
	 * 指定Date的增加（或减少<e.g.>）月份数
	 * @param source
	 * @param amount
	 * @return
	 */
	public static Date addMonthsToDate(Date source, int amount) {
		// Calendar.add clamps the day when the target month is shorter, e.g. January 31 plus one
		// month gives the last day of February.
		if (source == null)
			return null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(source);
		calendar.add(Calendar.MONTH, amount);
		return calendar.getTime();
	}
	/**
	 * 指定Date的增加（或减少<e.g.>）年数
	 * @param source
	 * @param amount
	 * @return
	 */
	public static Date addYearsToDate(Date source, int amount) {
		// The same clamping applies, e.g. February 29 plus one year gives February 28.
		if (source == null)
			return null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(source);
		calendar.add(Calendar.YEAR, amount);
		return calendar.getTime();
	}
	/**
	 * 判断指定年份是否是闰年
	 * @param date
	 * @return
	 */
	public static boolean isLeap(Date date) {
		// Gregorian leap rule on the year of date: divisible by 4 and not by 100, or divisible by
		// 400, so 1900 is not a leap year and 2000 is.
		int year = getYear(date);
		return ((year % 4) == 0 && (year % 100) != 0 || (year % 400) == 0);
	}
	/**
	 * 计算两个日期相差的天数
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static int daysBetween(String str1, String str2) {
		return daysBetween(str1,str2,"yyyy-MM-dd HH:mm:ss");
	}	/**
	 * 计算两个日期相差的天数
	 * @param str1
	 * @param str2
	 * @param format
	 * @return
	 */
	public static int daysBetween(String str1, String str2,String format) {
		// Counts calendar days from str1 to str2 and ignores the time of day; the result is
		// negative when str2 is earlier.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date1 = null;
		Date date2 = null;
		try {
			date1 = sdf.parse(str1);
			date2 = sdf.parse(str2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar can1 = Calendar.getInstance();
		Calendar can2 = Calendar.getInstance();
		can1.setTime(date1);
		can2.setTime(date2);
		// Starts from the difference in day-of-year, then corrects it by whole year lengths.
		int year = can2.get(Calendar.YEAR) - can1.get(Calendar.YEAR);
		int day = can2.get(Calendar.DAY_OF_YEAR) - can1.get(Calendar.DAY_OF_YEAR);
		// When str2 is in a later year, adds the length of each year from str1's year up to the
		// one before str2's. Example: from the last day of a 365-day year to the first day of the
		// next, day = 1 - 365 = -364, plus 365 gives 1.
		for (int i = 0; i < year; i++) {
			day += can1.getActualMaximum(Calendar.DAY_OF_YEAR);
			can1.set(Calendar.YEAR, can1.get(Calendar.YEAR) + 1);
		}
		// When str2 is in an earlier year, steps can1 back a year first and then subtracts that
		// year's length, mirroring the loop above.
		for (int i = 0; i > year; i--) {
			can1.set(Calendar.YEAR, can1.get(Calendar.YEAR) - 1);
			day -= can1.getActualMaximum(Calendar.DAY_OF_YEAR);
		}
		return day;
	}
	/**
	* 时间戳转换为时间格式
	*/
	public static String toLongStr(String timeStr) {
		// The text is taken as milliseconds with no padding, unlike toUnixtoJava; spaces around it
		// are trimmed, and non-numeric text throws NumberFormatException.
		Date date = new Date(Long.parseLong(timeStr.trim())); // 获取java Date类型
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
	/**
	 * 时间戳转化为时间字符串
	 * @param timeStr
	 * @return
	 */
	public static String toUnixtoJava(String timeStr) {
		// Text of 10 characters or fewer is treated as seconds and gets three zeros to become
		// milliseconds, e.g. 1 becomes 1000, one second after the epoch; longer text is used as
		// milliseconds.
		if (timeStr.length() <= 10) {
			timeStr = timeStr + "000";
		}
		Date date = new Date(Long.parseLong(timeStr.trim())); // 获取java Date类型
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
	public static String toUnixtoJava(String timeStr, String format) {
		// Same seconds-to-milliseconds rule as the one-argument overload, written with the given
		// pattern.
		if (timeStr.length() <= 10) {
			timeStr = timeStr + "000";
		}
		Date date = new Date(Long.parseLong(timeStr.trim())); // 获取java Date类型
		return new SimpleDateFormat(format).format(date);
	}
	/**
	 * Uses the caller's Date and SimpleDateFormat instead of creating new ones; date is
	 * overwritten with the parsed time, so both objects are changed or used in place.
	 */
	public static String toUnixtoJavaOptimization(Date date,SimpleDateFormat sdf, String timeStr) {
		if (timeStr.length() <= 10) {
			timeStr = timeStr + "000";
		}
		date.setTime(Long.parseLong(timeStr.trim()));
		return sdf.format(date);
	}
	/**
	 * 循环转化时间戳为物理时间
	 * @param valueList
	 * @param dateTimeName
	 * @return
	 */
	public static List<Object> formateDateTimeList(List<Object> valueList,
			String dateTimeName) {
		// Each element is cast to Map without a check; entries whose value is null or blank text
		// are left alone, and the maps change in place, so the same list is returned.
		if (valueList != null && valueList.size() > 0) {
			for (int i = 0; i < valueList.size(); i++) {
				Map<String, Object> vMap = (Map<String, Object>) valueList.get(i);
				if (vMap.get(dateTimeName) != null
						&& !"".equals(vMap.get(dateTimeName).toString().trim())) {
					formateDateTimeOne(vMap, dateTimeName);
				}
			}
		}
		return valueList;
	}
	/**
	 * 循环转化时间戳为物理时间
	 * @param valueList
	 * @param dateTimeName
	 * @return
	 */
	public static List<Map<String, Object>> formateDateTimeListMap(List<Map<String, Object>> valueList,
			String dateTimeName) {
		if (valueList != null && valueList.size() > 0) {
			// Same walk as formateDateTimeList for an already typed list of maps.
			for (Map<String, Object> vMap:valueList) {
				if (vMap.get(dateTimeName) != null
						&& !"".equals(vMap.get(dateTimeName).toString().trim())) {
					formateDateTimeOne(vMap,
							dateTimeName);
				}
			}
		}
		return valueList;
	}
	/**
	 * 获取两个时间差值（参数说明：TIME_BETWEEN_DAY：天）
	 * @param minDate
	 * @param maxDate
	 * @param TIME_BETWEEN
	 * @return
	 */
	public static int getBetweenTimes(Date minDate, Date maxDate,String TIME_BETWEEN) {		
		// diff is maxDate minus minDate and may be negative; long division truncates toward zero,
		// e.g. 90 minutes with TIME_BETWEEN_HOUR gives 1, and -90 minutes gives -1.
		long diff = maxDate.getTime() - minDate.getTime();
		if(TIME_BETWEEN.equals(TIME_BETWEEN_DAY)){
		  long days = diff / (1000 * 60 * 60 * 24);
		  return (int) days;
		}else if (TIME_BETWEEN.equals(TIME_BETWEEN_HOUR)){
		  long diffHours = diff / (60 * 60 * 1000) ;
		  return (int) diffHours;
		}else if (TIME_BETWEEN.equals(TIME_BETWEEN_MINUTE)){
		  long diffMinutes = diff / (60 * 1000);
		  return (int) diffMinutes;
		}else if (TIME_BETWEEN.equals(TIME_BETWEEN_SECONDS)){
		  long diffSeconds = diff / 1000;
		  return (int) diffSeconds;
		}
		// Any selector other than the four constants returns 0.
		return 0;
	}
	/**
	 * 获取两个时间差值（参数说明：TIME_BETWEEN_DAY：天）
	 * @param minDate
	 * @param maxDate
	 * @param TIME_BETWEEN
	 * @return
	 */
	public static int getBetweenTimes(Long minDate, Long maxDate,String TIME_BETWEEN) {		
		// Same rules as the Date overload; both Long arguments are unboxed, so null throws
		// NullPointerException.
		long diff = maxDate - minDate;
		if(TIME_BETWEEN.equals(TIME_BETWEEN_DAY)){
		  long days = diff / (1000 * 60 * 60 * 24);
		  return (int) days;
		}else if (TIME_BETWEEN.equals(TIME_BETWEEN_HOUR)){
		  long diffHours = diff / (60 * 60 * 1000) ;
		  return (int) diffHours;
		}else if (TIME_BETWEEN.equals(TIME_BETWEEN_MINUTE)){
		  long diffMinutes = diff / (60 * 1000);
		  return (int) diffMinutes;
		}else if (TIME_BETWEEN.equals(TIME_BETWEEN_SECONDS)){
		  long diffSeconds = diff / 1000;
		  return (int) diffSeconds;
		}
		return 0;
	}
	/**
	 * 获取两个时间差值（分钟）
	 * @param minDate
	 * @param maxDate
	 * @return 相隔分钟
	 */
	public static int getBetweenTimes(SimpleDateFormat sdf,String minDate, String maxDate) {	
		// Both strings parse with the caller's sdf and the result is in whole minutes; any failure
		// returns 0.
		try {
			return getBetweenTimes(sdf.parse(minDate), sdf.parse(maxDate), TIME_BETWEEN_MINUTE);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	/**
	 * 获取两个时间差值（天、小时、分钟、秒）
	 * @param minDate
	 * @param maxDate
	 * @return
	 */
	public static long[] getBetweenTimesDetail( Date minDate, Date maxDate) {	
		// Splits diff into day, hour, minute and second parts, each taken from the remainder of
		// the larger unit, e.g. 90061000 ms gives {1, 1, 1, 1}; leftover milliseconds are dropped,
		// and a negative diff gives parts that are zero or negative.
		long[]dateStr = new long[4] ;
		long diff = maxDate.getTime() - minDate.getTime();
		// 计算差多少天
		dateStr[0] = diff / (1000L * 24 * 60 * 60);
		// 计算差多少小时
		dateStr[1] = diff % (1000L * 24 * 60 * 60) / (1000L * 60 * 60);
		// 计算差多少分钟
		dateStr[2] = diff % (1000L * 24 * 60 * 60) % (1000L * 60 * 60) / (1000L * 60);
		// 计算差多少秒
		dateStr[3] = diff % (1000L * 24 * 60 * 60) % (1000L * 60 * 60) % (1000L * 60) / 1000L;
		return dateStr;
	}
	/**
	 * 循环转化时间戳为物理时间
	 * @param valueList
	 * @param dateTimeName
	 * @return
	 */
	public static List<Object> formateDateTimeListByFormat(List<Object> valueList, String dateTimeName, String formate) {
		// Same walk as formateDateTimeList, but each Date is written with the given pattern
		// instead of a relative label.
		if (valueList != null && valueList.size() > 0) {
			for (int i = 0; i < valueList.size(); i++) {
				Map<String, Object> vMap = (Map<String, Object>) valueList
						.get(i);
				if (vMap.get(dateTimeName) != null
						&& !"".equals(vMap.get(dateTimeName).toString().trim())) {
					formateDateTimeOneByFormat(vMap, dateTimeName,formate);
				}
			}
		}
		return valueList;
	}
	/**
	 * 转化单条时间戳为物理时间
	 * @param vMap
	 * @param dateTimeName
	 * @return
	 */
	public static Map<String, Object> formateDateTimeOne(Map<String, Object> vMap,
			String dateTimeName) {
		// The value must be a java.util.Date; it is formatted as yyyy-MM-dd HH:mm:ss and passed to
		// timeCharacterFormat, so it ends up as a relative label or the full text.
		if (vMap.containsKey(dateTimeName)
				&& !"".equals(vMap.get(dateTimeName).toString().trim())) {
			String dateStr = DateToString((Date)vMap.get(dateTimeName)) ;
			vMap.put(dateTimeName,timeCharacterFormat(dateStr));
		}
		return vMap;
	}
	/**
	 * 转化单条时间戳为物理时间
	 * @param vMap
	 * @param dateTimeName
	 * @return
	 */
	public static Map<String, Object> formateDateTimeOneByFormat(Map<String, Object> vMap, String dateTimeName, String formate) {
		// The value must be a java.util.Date, and it is replaced by its text in formate.
		if (vMap.containsKey(dateTimeName)
				&& !"".equals(vMap.get(dateTimeName).toString().trim())) {
			vMap.put(dateTimeName, DateToStringByFormat((Date)vMap.get(dateTimeName), formate));
		}
		return vMap;
	}
	/**
	 * 日期格式化
	 * @param str
	 * @param format
	 * @return
	 */
	public static String DateToStringFormat(String str, String format) {
		// Reads str as yyyy-MM-dd HH:mm:ss in the default zone and rewrites it with format; null
		// when it does not parse.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date result = null;
		try {
			result = formatter.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		SimpleDateFormat dateFormat =new SimpleDateFormat(format); 
		return dateFormat.format(result); 
	}
	/**
	 * 根据时区获取日期格式化类
	 * @param str
	 * @param pattern
	 * @param timeZone
	 * @return
	 */
	public static String DateToGMTStringFormat(String str, String pattern,TimeZone timeZone) {
		// Same as DateToStringFormat; getTimeZone leaves dateFormat unchanged, so timeZone has no
		// effect on the result.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date result = null;
		try {
			result = formatter.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		getTimeZone(timeZone, dateFormat);
		return dateFormat.format(result);
	}
	/**
	 * 时间格式转化
	 * @param str
	 * @return
	 */
	public static String timeCharacterFormat(String str) {
		// 昨天  今天  明天
		int wek = daysBetween(getCurrentTimeAsString(),str,"yyyy-MM-dd HH:mm:ss");
		// wek is the calendar-day distance from today to str, regardless of clock time. For -1, 0
		// and 1 the HH:mm:ss part gets the label for yesterday, today or tomorrow; any other
		// distance returns str unchanged.
		String timeDesStr = DateToStringFormat(str, "HH:mm:ss");
		if (wek == -1) {
			str = "昨天 " + timeDesStr;
		} else if(wek == 0) {
			str = "今天 " + timeDesStr;
		} else if(wek == 1) {
			str = "明天 " + timeDesStr;
		} 
		return str;
	}
	/**
	 * 时间还原
	 * @param str
	 * @return
	 */
	public static String timeCharacterToFormat(String str) {
		// Reverses timeCharacterFormat: a label is swapped for the matching yyyy-MM-dd date, and
		// substring(2) drops the two-character label before the time is appended; text without a
		// label, null or empty text is returned as is.
		Date dateStr = new Date();
		if(str!=null && !"".equals(str)){
			String format = "yyyy-MM-dd";
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			if(str.indexOf("今天")>-1){
				str = sdf.format(dateStr) + " " + str.substring(2,str.length()).trim();
			}
			if(str.indexOf("昨天")>-1){
				dateStr = addDaysToDate(dateStr,-1);
				str = sdf.format(dateStr) + " " + str.substring(2,str.length()).trim();
			}
			if(str.indexOf("明天")>-1){
				dateStr = addDaysToDate(dateStr,1);
				str = sdf.format(dateStr) + " " + str.substring(2,str.length()).trim();
			}
		}
		return str;
	}
	/**
	 * 获取本周第一天
	 * @return
	 */
	public static String getWeekF() {
		// 获取本周第一天
		Calendar cal = Calendar.getInstance();
		// 设置周一为每周第一天
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		// set(DAY_OF_WEEK) moves within the current Monday-first week. The time
		// of day stays that of now.
		return DateToString(cal.getTime());
	}
	/**
	 * 获取本周最后一天
	 * @return
	 */
	public static String getWeekL() {
		// 获取本周最后一天
		Calendar cal = Calendar.getInstance();
		// 设置周日为每周最后一天
		cal.setFirstDayOfWeek(Calendar.SUNDAY);
		// Example: on a Monday, stepping back gives Sunday, set keeps that Sunday, and the week
		// add gives the coming Sunday. On a Sunday, stepping back gives Saturday, set moves to the
		// Sunday before it, and the add returns today.
		cal.add(Calendar.DAY_OF_MONTH, -1);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		// 设置为下一周
		cal.add(Calendar.WEEK_OF_YEAR, +1);
		// Steps back one day, takes Sunday of that Sunday-first week and moves it one week on;
		// this is the Sunday that closes the current Monday-first week. The time of day is kept.
		return DateToString(cal.getTime());
	}
	/**
	 * 获取本月第一天
	 * @return
	 */
	public static String getMonthF() {
		// 获取当前月第一天：
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		// Only the day changes, so the time of day stays that of now.
		c.set(Calendar.DAY_OF_MONTH, 1);
		return DateToString(c.getTime());
	}
	/**
	 * 获取本月最后一天
	 * @return
	 */
	public static String getMonthL() {
		// 获取当月最后一天
		Calendar ca = Calendar.getInstance();
		// getActualMaximum gives 28 to 31 for the current month; the time of day is kept.
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
		return DateToString(ca.getTime());
	}
	/**
	 * 获取上个月第一天
	 * @return
	 */
	public static String getLMonthF() {
		// 获取上个月第一天
		Calendar cale = Calendar.getInstance();
		// The month moves first, and Calendar clamps the day if it does not exist in last month;
		// setting day 1 afterwards removes any effect of that clamp.
		cale.add(Calendar.MONTH, -1);
		cale.set(Calendar.DAY_OF_MONTH, 1);
		return DateToString(cale.getTime());
	}
	/**
	 * 获取当前时间戳
	 * @return
	 */
	public static Timestamp getTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}
	/**
	 * 获取上个月最后一天
	 * @return
	 */
	public static String getLMonthL() {
		// 获取上个月最后一天
		Calendar ca = Calendar.getInstance();
		// 设置为当前月第一天
		ca.set(Calendar.DAY_OF_MONTH, 1);
		// 减一天，回到上个月最后一天
		ca.add(Calendar.DAY_OF_MONTH, -1);
		return DateToString(ca.getTime());
	}
	/**
	 * 日期比较
	 * @param DATE1
	 * @param DATE2
	 * @return
	 */
	public static boolean equestDate(String DATE1, String DATE2) {
		return equestDate(DATE1, DATE2, "yyyy-MM-dd HH:mm:ss");
	}
	/**
	 * 日期比较
	 * @param DATE1
	 * @param DATE2
	 * @return
	 */
	public static boolean equestDate(String DATE1, String DATE2,String format) {
		// True only when DATE1 is strictly after DATE2; equal times and any parse failure give
		// false.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			if (sdf.parse(DATE1).after(sdf.parse(DATE2))) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		 return false;
	}
	/**
	 * 获取模式字符串的指定 时间
	 * @return
	 */
	public static String getDateStr(Date date,String format) {
		// A null or empty format falls back to the full date-time pattern.
		if(format==null || format.isEmpty())
			format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}
	public static Date parseServerTime(String timeStr,String pattern) {
		if(pattern==null || pattern.isEmpty())
			pattern = "yyyy-MM-dd HH:mm:ss";
		// Parses at a fixed GMT+8 offset with the Chinese locale, whatever the JVM default zone
		// is; a parse failure or null input gives null.
		SimpleDateFormat dfm = new SimpleDateFormat(pattern,Locale.CHINESE);
		dfm.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		Date date = null;
		try {
			date =  dfm.parse(timeStr);
		}catch(Exception e) {
			// 解析失败时返回null
		}
		return date;
	}
	/**
	 * 时区设置，当前不做任何处理
	 * @param timeZone
	 * @param dateFormat
	 */
	private static void getTimeZone(TimeZone timeZone,
			SimpleDateFormat dateFormat) {
	}
	/**
	 * 是否在可接受的时间内
	 * @param minDate
	 * @param maxDate
	 * @return
	 */
	private static boolean isInZone(long minDate,long maxDate,long now) throws ParseException{
        // Both ends are inclusive.
        return minDate <= now && now <= maxDate;
    }
}
