/*
 * Converts between epoch milliseconds and the text form yyyy-MM-dd HH:mm:ss in the default time
 * zone, creating a new SimpleDateFormat on each call.
 */
package com.renrovo.hjsh.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换
 */
public class TimeTransitionUtils {

    private TimeTransitionUtils() {
    }

    /**
     * 当前时间的毫秒数（13 位）
     */
    public static long time_to_mill() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒数转为 yyyy-MM-dd HH:mm:ss
     */
    public static String mill_to_time(long mill) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(mill));
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为毫秒数，解析不了时返回 0
     */
    public static long time_to_mill(String time) {
        try {
            // Null input throws NullPointerException inside parse and, like unparsable text,
            // returns 0, the epoch. Text that follows a valid date is ignored by parse.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
