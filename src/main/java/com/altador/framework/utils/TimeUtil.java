/*
 * Shared date formats plus helpers that format epoch milliseconds and describe the time left until
 * a deadline in days, hours and minutes.
 */
package com.altador.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * The formats are shared static instances, and the Locale.CHINA pattern gives full date and
     * time down to seconds.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Same pattern as getTime(long), so a formatted "now" parses back with it.
     */
    public static final SimpleDateFormat DATE_FORMAT_ABS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * This format keeps the date only, with no time of day.
     */
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(timeInMillis));
    }

    /**
     * Time left from now until end, e.g. "1天2小时5分钟" or "25分钟"; "已超时订单" once end is not after
     * now (callers compare with that text).
     */
    public static String getDatePoor(Date endDate, Date nowDate) {
        // An end equal to now also counts as overdue.
        if (!endDate.after(nowDate)) {
            return "已超时订单";
        }
        long diff = endDate.getTime() - nowDate.getTime();
        // For example, a diff of 93,900,000 ms gives 1 day, 2 hours and 5 minutes. Seconds are
        // dropped, so 30 seconds left gives "0分钟".
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long min = diff % (60 * 60 * 1000) / (60 * 1000);
        StringBuilder text = new StringBuilder();
        if (day > 0) {
            text.append(day).append("天");
        }
        // Hours are shown whenever days are, even at zero, as in "1天0小时5分钟".
        if (day > 0 || hour > 0) {
            text.append(hour).append("小时");
        }
        return text.append(min).append("分钟").toString();
    }
}
