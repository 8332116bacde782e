/*
 * Turns millisecond timestamps, or a file's last-modified time, into date strings in the default
 * time zone.
 */
package com.hc.imageselectorlib.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * 时间戳转换为指定日期字符串
     *
     * @param timestamp long:    时间戳
     * @param pattern   String: 指定日期格式，如"yyyy-MM-dd"
     * @return 指定日期字符串
     */
    public static String timeFormat(long timestamp, String pattern) {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe, so no
        // shared instance is kept.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 格式化图片日期为 2017-01-01 格式
     */
    public static String formatPhotoDate(long timestamp) {
        return timeFormat(timestamp, "yyyy-MM-dd");
    }

    /**
     * 格式化图片日期为 2017-01-01 格式
     */
    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            long time = file.lastModified();
            return formatPhotoDate(time);
        }
        // A fixed string is returned instead of formatting 0, which in a zone west of UTC would
        // print 1969-12-31.
        return "1970-01-01";
    }
}
