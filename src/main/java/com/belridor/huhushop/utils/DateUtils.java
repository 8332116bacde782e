/*
 * Static helpers convert epoch milliseconds and fixed-pattern date text into display strings and
 * back, and also format durations, distances and relative ages, and check mobile numbers. Each
 * call builds its own SimpleDateFormat in the device's default time zone and locale, so the
 * methods share no state; getTimeDifference alone is an instance method.
 */
package com.belridor.huhushop.utils;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * date的各种工具
 */
public class DateUtils {
    //时间戳转字符串
    @SuppressLint("SimpleDateFormat")
    public static String getDateToString(long time) {
        Date d = new Date(time);
        // Two-digit year, month and day separated by slashes.
        SimpleDateFormat sf = new SimpleDateFormat("yy/MM/dd");
        return sf.format(d);
    }

    /**
     * Splits a millisecond span into whole days, hours, minutes and seconds and drops leftover
     * milliseconds; e.g. 90061000 ms gives 1天1时1分1秒.
     */
    public static String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return days + "天" + hours + "时"
                + minutes + "分" + seconds + "秒";
    }

    @SuppressLint("SimpleDateFormat")
    public String getTimeDifference(String start, String end) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String data = "";
        try {
            Date one, two;

            long time1 = 0, time2 = 0, diff = 0;

            one = df.parse(start);
            time1 = one.getTime();
            two = df.parse(end);
            time2 = two.getTime();
            diff = time2 - time1;

            long day = diff / (24 * 60 * 60 * 1000);
            long hour = diff / (60 * 60 * 1000);
            long min = diff / (60 * 1000);
            long s = diff / 1000;
            data = hour + ":" + (min - 60 * hour);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    //时间戳转字符串
    @SuppressLint("SimpleDateFormat")
    public static String getDateToStringMiao(long time) {
        Date d = new Date(time);
        // hh is the 12-hour clock (01–12), placed after two spaces.
        SimpleDateFormat sf = new SimpleDateFormat("yy/MM/dd  hh:mm");
        return sf.format(d);
    }

    //时间戳转字符串
    @SuppressLint("SimpleDateFormat")
    public static String getDateToStringH(String time) {
        // Null or empty input returns "" before any parsing; other text goes through
        // date2TimeStamp, so an unparseable string shows the current time.
        if (time == null || time.equals("")) return "";
        long timeStamp = date2TimeStamp(time);
        Date d = new Date(timeStamp);
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        return sf.format(d);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateToStringY(long time) {
        Date d = new Date(time);
        // Four-digit year with Chinese year, month and day markers; getStringToDate parses this
        // same pattern back.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }

    //字符转时间戳
    @SuppressLint("SimpleDateFormat")
    public static long getStringToDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // Pre-set to the current time, so a failed parse returns now instead of throwing;
        // date2TimeStamp and StringToDta use the same fallback.
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    //将一个时间字符串转换为时间戳
    @SuppressLint("SimpleDateFormat")
    public static long date2TimeStamp(String date_str) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = sdf.parse(date_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }

    //将一个String字符串转换为Date
    @SuppressLint("SimpleDateFormat")
    public static Date StringToDta(String date_str) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = sdf.parse(date_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //把Date,转为字符串
    @SuppressLint("SimpleDateFormat")
    public static String dateToString(Date date) {
        // Uses the same pattern that StringToDta parses.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static String getKm(long distance) {

        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        // Only distances strictly over 1000 switch to kilometres with one decimal, e.g. 1500 gives
        // "1.5KM" and 1001 gives "1.0KM"; exactly 1000 stays "1000M".
        if (distance > 1000) {
            return decimalFormat.format(((double) distance / 1000)) + "KM";
        } else {
            return distance + "M";
        }
    }

    public static long hhmmssTolong(String hhmmss) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        long longDate = 0;
        try {
            Date d = sdf.parse(hhmmss);
            Date d1 = sdf.parse("00:00:00");
            // Subtracting midnight parsed by the same format cancels the time-zone offset and
            // leaves the time since 00:00, e.g. "01:30:00" gives 5400000. A parse failure leaves
            // 0.
            longDate = d.getTime() - d1.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longDate;
    }

    public static String getTimeString(Long ts) {
        // Whole minutes since ts; a ts in the future gives a negative count and therefore "刚刚".
        Long timeDiff = (System.currentTimeMillis() - ts) / 60000;//时间差，单位：分钟
        String timeDiffStr = "";
        // Under 10 minutes, then minutes below an hour, whole hours below a day, whole days below
        // 30 days; e.g. 90 minutes gives "1小时前" and 3000 minutes gives "2天前".
        if (timeDiff < 10) {
            timeDiffStr = "刚刚";
        } else if (timeDiff < 60) {
            timeDiffStr = timeDiff + "分钟前";
        } else if (timeDiff < 24 * 60) {
            timeDiffStr = (timeDiff / 60) + "小时前";
        } else if (timeDiff < 24 * 60 * 30) {
            timeDiffStr = (timeDiff / (24 * 60)) + "天前";
        } else {
            timeDiffStr = "1个月以前";
        }
        return timeDiffStr;
    }


    public static String formatDateTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            return "更早";
        }
        //消息的日历天
        Calendar messageCalendar = Calendar.getInstance();
        // A string that fails to parse has already been reported as "更早" above.
        messageCalendar.setTime(date);
        // Only the calendar day is compared, so any time earlier or later today yields "今天"; the
        // +1 on both sides turns the zero-based month into 1–12.
        int messageYear = messageCalendar.get(Calendar.YEAR);
        int messageMonth = messageCalendar.get(Calendar.MONTH) + 1;
        int messageDay = messageCalendar.get(Calendar.DAY_OF_MONTH);
        //当前的日历天
        Calendar nowCalendar = Calendar.getInstance();
        Date date1 = new Date();
        nowCalendar.setTime(date1);
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);

        //日期显示设置
        if (messageYear == nowYear && messageMonth == nowMonth && messageDay == nowDay) {//今日
            return "今天";
        } else {
            return "更早";
        }
    }

    /**
     * 校验手机号输入是否合法
     *
     * @param telephone
     * @return true:合法 false:不合法
     */
    public static boolean checkMobile(String telephone) {
        // 11位纯数字
        // 纯数字，以1开头的11位数
        String regex = "^1\\d{10}$";

        // The ^ and $ anchors make find() match the whole string only: exactly 11 digits beginning
        // with 1, so a 10-digit, 12-digit or 2-prefixed string fails.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(telephone);
        return m.find();
    }
}
