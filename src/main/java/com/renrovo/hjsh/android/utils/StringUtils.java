/*
 * Checks strings for emptiness, masks phone numbers and turns Unix timestamps into date text. Each
 * public String/long format pair passes a fixed pattern to a private format method. The String
 * form parses a number and delegates to the long form, which decides between seconds and
 * milliseconds and formats in the device's default time zone.
 */
package com.renrovo.hjsh.android.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串判断与时间格式化。
 * 时间参数是 Unix 时间：10 位（秒）或 13 位（毫秒）的数字，字符串或数值均可；
 * 解析不了的字符串原样返回，空值返回 ""。
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 为空：null、空串、全空白，或文本 "null"（不分大小写）
     */
    public static boolean isNull(Object value) {
        if (value == null) {
            return true;
        }
        // The toString() result is trimmed first, so " NULL " also counts as empty; format()
        // relies on this and returns "" for such text.
        String s = value.toString().trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /**
     * 为空白：null、空串或全空白
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678；不是 11 位时原样返回
     */
    public static String phoneString(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.trim();
        if (p.length() != 11) {
            // Text of any other length comes back trimmed but unmasked, e.g. "+8613812345678".
            return p;
        }
        return p.substring(0, 3) + "****" + p.substring(7);
    }

    /**
     * Unix 时间 -> yyyy-MM-dd HH:mm:ss
     */
    public static String formatUnixTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatUnixTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Unix 时间 -> yyyy-MM-dd HH:mm:ss
     */
    public static String formatDate(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Unix 时间 -> yyyy.MM.dd HH:mm
     */
    public static String formatDate1(String time) {
        return format(time, "yyyy.MM.dd HH:mm");
    }

    public static String formatDate1(long time) {
        return format(time, "yyyy.MM.dd HH:mm");
    }

    /**
     * Unix 时间 -> yyyy.MM.dd
     */
    public static String formatDateDay(String time) {
        return format(time, "yyyy.MM.dd");
    }

    public static String formatDateDay(long time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * Unix 时间 -> yyyy-MM-dd HH:mm
     */
    public static String formatDateDayHM(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateDayHM(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Unix 时间 -> yyyy年MM月dd日 HH:mm
     */
    public static String formatDateChinese(String time) {
        return format(time, "yyyy年MM月dd日 HH:mm");
    }

    public static String formatDateChinese(long time) {
        return format(time, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * Unix 时间 -> MM-dd HH:mm
     */
    public static String formatDateMonth(String time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String formatDateMonth(long time) {
        return format(time, "MM-dd HH:mm");
    }

    private static String format(String time, String pattern) {
        if (isNull(time)) {
            return "";
        }
        String t = time.trim();
        long value;
        try {
            // Parsing as a double accepts "1700000000.9" or "1.7E9"; the cast drops the fraction,
            // so both give 1700000000.
            value = (long) Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return t;
        }
        return format(value, pattern);
    }

    private static String format(long time, String pattern) {
        // 13 位以上按毫秒，否则按秒
        long millis = Math.abs(time) >= 100000000000L ? time : time * 1000L;
        // A new SimpleDateFormat is made per call because one instance must not be shared across
        // threads. Locale.CHINA fixes the locale data only; the time zone is the device default.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * TextUtils.isEmpty 的别名
     */
    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }
}
