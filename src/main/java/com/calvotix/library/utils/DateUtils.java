/*
 * Converts between date strings, Date objects and millisecond values using the SimpleDateFormat
 * patterns held as constants. Server timestamps are parsed by dateFormatService, which getDate
 * reuses to reformat them into normal, delivery date or time strings. The private parsers and
 * getDate turn bad input into null or an empty string, while getStrToDate and the getDayLength
 * methods let the exception reach the caller. Each call builds its own SimpleDateFormat, using the
 * default time zone and locale.
 */
package com.calvotix.library.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 时间转换
 */
public class DateUtils {

    /**
     * Selectors for getDateMills: TYPE_SERVICE parses through dateFormatService, TYPE_NORMAL
     * through dateFormatNormal.
     */
    public static final int TYPE_SERVICE = 0; //服务器时间
    public static final int TYPE_NORMAL = 1; //标准时间

    /**
     * 3,600,000 ms, the divisor for hour counts in getCountDownTime and getDayLengthHour.
     */
    public static final long HOUR = 60*60*1000L; //一小时

    public static final String SERVICE_FORMATER = "yyyy-MM-dd'T'HH:mm:ss"; //服务器时间格式
    public static final String NORMAL_FORMATER = "yyyy-MM-dd HH:mm:ss";
    public static final String DELIVERY_DATE_FORMATER = "yyyy-MM-dd";//配送服务器时间格式
    public static final String DELIVERY_TIME_FORMATER = "HH:mm:ss";//配送服务器时间格式
    public static final String DELIVERY_DATE_SERVER_FORMATER = "yyyyMMdd";//配送服务器时间格式

    public static final String DATE_FORMAT_NORMAL = "yyyy-MM-dd";
    public static final String DATE_FORMAT_NORMAL_STANDER = "yyyy-MM-dd HH:mm:ss";

    /**
     * 服务器时间格式
     * @param strDate
     * @return
     */
    private static Date dateFormatService(String strDate) {
        // Needs at least 19 characters, or substring throws StringIndexOutOfBoundsException.
        // Anything after the seconds, such as a fraction or a zone suffix, is cut off before
        // parsing.
        String str = strDate.substring(0, 19);
        // The pattern is chosen by whether a T appears anywhere in the full string, so
        // space-separated input is parsed with NORMAL_FORMATER.
        SimpleDateFormat dateFormat = strDate.contains("T") ? new SimpleDateFormat(SERVICE_FORMATER) : new SimpleDateFormat(NORMAL_FORMATER);
        try {
            return dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 标准时间格式
     * @param strDate
     * @return
     */
    private static Date dateFormatNormal(String strDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(NORMAL_FORMATER);

        try {
            // DateFormat.parse(String) ignores text after the parsed pattern instead of rejecting
            // it.
            return dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 配送标准化时间格式
     * @param strDate
     * @return
     */
    public static Date dateFormatDelivery(String strDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DELIVERY_DATE_FORMATER);

        try {
            // Only the date is read, so the result is midnight of that day in the default time
            // zone.
            return dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取服务器时间
     * @return
     */
    public static String dateToServiceString(){
        SimpleDateFormat dateFormat = new SimpleDateFormat(SERVICE_FORMATER);
        Date date = new Date();
        // No zone offset is written, so the string is the device's local time.
        return dateFormat.format(date);
    }

    /**
     * 服务器时间转化为指定格式
     * @param date
     * @param formater
     * @return
     */
    private static String getDate(String date, String formater) {

        // Null or empty input and unparsable input both give an empty string, so getNormalDate and
        // the delivery getters never return null.
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        SimpleDateFormat mFormat = new SimpleDateFormat(formater);
        Date mDate = dateFormatService(date);
        if (mDate == null) {
            return "";
        }
        return mFormat.format(mDate);
    }

    /**
     * date转字符串
     * @param date
     * @param formater
     * @return
     */
    public static String getDateString(Date date, String formater) {
        SimpleDateFormat mFormat = new SimpleDateFormat(formater);
        return mFormat.format(date);
    }

    /**
     * 日期转星期
     * @param strDate
     * @return 周几
     */
    public static String dateToWeek(String strDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(NORMAL_FORMATER);

        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date date = null;
        try {
            // If parsing fails, the calendar keeps the current time, so today's weekday is
            // returned.
            date = dateFormat.parse(strDate);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // directly; Saturday gives index 6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * 服务器时间转化为标准时间
     * @param mDate
     * @return
     */
    public static String getNormalDate(String mDate) {
        return getDate(mDate, NORMAL_FORMATER);
    }

    /**
     * 服务器时间转化为配送日期
     * @param mDate
     * @return
     */
    public static String getDeliveryDate(String mDate) {
        return getDate(mDate, DELIVERY_DATE_FORMATER);
    }

    /**
     * 获取配送时间时分秒
     * @param mDate
     * @return
     */
    public static String getDeliveryTime(String mDate) {
        return getDate(mDate, DELIVERY_TIME_FORMATER);
    }

    /**
     * 根据时间字符串返回毫秒数
     * @param mDate
     * @return
     */
    public static long getDateMills(String mDate,int type) {

        if (TextUtils.isEmpty(mDate)) {
            return 0;
        }

        Date parsedDate = null;
        // An unknown type leaves parsedDate null, giving 0 like an empty or unparsable input.
        switch (type){
            case TYPE_SERVICE:
                parsedDate = dateFormatService(mDate);
                break;
            case TYPE_NORMAL:
                parsedDate = dateFormatNormal(mDate);
                break;
        }

        if (parsedDate == null) {
            return 0;
        }
        return parsedDate.getTime();
    }

    /**
     * 服务器时间转化为配送服务器日期格式
     * @param mDate
     * @return
     */
    public static String getDeliveryDateServer(String mDate) {
        return getDate(mDate, DELIVERY_DATE_SERVER_FORMATER);
    }

    /**
     * 获取倒计时时间
     *
     * @param date
     * @return
     */
    public static HashMap<String, String> getCountDownTime(long date) {

        HashMap<String, String> countMap = new HashMap<>();

        if (date <= 0) {
            countMap.put("hours", "00");
            countMap.put("minute", "00");
            countMap.put("second", "00");
            return countMap;
        }

        // Example: 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes with 5,000 ms
        // left, then 5 seconds, stored as 01, 02 and 05.
        int mHour = (int) (date / HOUR);
        long mMills = date % HOUR;

        // More than 99 hours is shown as the literal text 1.. so the field never exceeds three
        // characters.
        if (mHour > 99) {
            countMap.put("hours", "1..");
        }else if (mHour < 10) {
            countMap.put("hours", "0" + mHour);
        } else {
            countMap.put("hours", String.valueOf(mHour));
        }
        int mMinute = (int) (mMills / (60 * 1000));
        long secondMills = mMills % (60 * 1000);

        if (mMinute < 10) {
            countMap.put("minute", "0" + mMinute);
        } else {
            countMap.put("minute", String.valueOf(mMinute));
        }

        int second = (int) (secondMills / 1000);

        if (second < 10) {
            countMap.put("second", "0" + second);
        } else {
            countMap.put("second", String.valueOf(second));
        }

        return countMap;
    }

    /**
     * 计算和当前时间的偏差值
     * @param mDate
     * @return
     */
    public static long getOffsetTime(String mDate){
        Date date = dateFormatService(mDate);
        // Positive when mDate is in the future. If mDate cannot be parsed, date is null and this
        // line throws NullPointerException.
        return date.getTime() - System.currentTimeMillis();
    }

    /**
     * int 转字符串日期
     *
     * @param year 年
     * @param month 月（从0开始）
     * @param day 日
     * @return 返回标准日期
     */
    public static String getStandardDateStr(int year, int month, int day) {
        String standardDate = null;
        // month is zero-based, so month < 9 means the printed month + 1 has one digit and needs a
        // leading zero. Example: month 0 and day 5 print -01-05, month 10 and day 12 print -11-12.
        if (month < 9 && day < 10) {
            standardDate = year + "-0" + (month + 1)
                    + "-0" + day;
        } else if (month < 9) {
            standardDate = year + "-0" + (month + 1)
                    + "-" + day;
        } else if (day < 10) {
            standardDate = year + "-" + (month + 1)
                    + "-0" + day;
        } else {
            standardDate = year + "-" + (month + 1)
                    + "-" + day;
        }

        return standardDate;
    }

    public static int getDayLength(String startTime, String endTime) throws Exception {
        Date startDate = getStrToDate(startTime, DATE_FORMAT_NORMAL);
        Date endDate = getStrToDate(endTime, DATE_FORMAT_NORMAL);
        // Integer division drops partial days: starts 36 hours apart give 1, and an end before the
        // start gives a negative count.
        long day = (endDate.getTime() - startDate.getTime()) / (24 * 3600 * 1000);

        return (int) day;
    }


    public static int getDayLength(String startTime, long endDate) throws Exception {
        Date startDate = getStrToDate(startTime, DATE_FORMAT_NORMAL);

        // endDate is already in epoch milliseconds and is compared directly with startTime parsed
        // at midnight; partial days are dropped.
        long day = (endDate - startDate.getTime()) / (24 * 3600 * 1000);

        return (int) day;
    }

    public static int getDayLengthHour(String startTime, String endTime) throws Exception {
        Date startDate = getStrToDate(startTime, DATE_FORMAT_NORMAL_STANDER);
        Date endDate = getStrToDate(endTime, DATE_FORMAT_NORMAL_STANDER);
        // Whole hours only: 90 minutes apart gives 1.
        long hour = (endDate.getTime() - startDate.getTime()) / (HOUR);

        return (int) hour;
    }

    public static int getDayLengthMinite(String startTime, String endTime) throws Exception {
        Date startDate = getStrToDate(startTime, DATE_FORMAT_NORMAL_STANDER);
        Date endDate = getStrToDate(endTime, DATE_FORMAT_NORMAL_STANDER);
        // Whole minutes only: 150 seconds apart gives 2.
        long minite = (endDate.getTime() - startDate.getTime()) / (60 * 1000);

        return (int) minite;
    }

    public static Date getStrToDate(String dateStr, String dateFormat) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // A ParseException reaches the caller here, unlike the private parsers, which return null.
        return sdf.parse(dateStr);
    }

    /**
     * 获得标准时间格式
     * @param time
     * @return
     */
    public static String getTimeStandard(long time){
        // DateFormat.format(Object) accepts the boxed long as epoch milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }

    /**
     * 获得指定时间格式
     * @param time
     * @return
     */
    public static String getTimeStandard(long time,String dateFormat){
        return new SimpleDateFormat(dateFormat).format(time);
    }

    /**
     * 获得时间差值
     * @param time
     * @return
     */
    public static long getTimeDifference(String time){
        long timeMills = 0;
        try {
            // On parse failure timeMills stays 0, so the result is minus the current time.
            timeMills = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMills-System.currentTimeMillis();
    }
}
