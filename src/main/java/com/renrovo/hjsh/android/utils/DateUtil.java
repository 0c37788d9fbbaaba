/*
 * Static date helpers that format and parse with SimpleDateFormat in the default locale and time
 * zone, building a new formatter on each call. One helper also picks a greeting from the hour of a
 * Date.
 */
package com.renrovo.hjsh.android.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 将 yyyy年M月d日 形式的日期字符串转换为 yyyy-MM-dd，解析失败时返回 ---年--月--日
     */
    public static String getDateStrWithYearMonthDayFormatWithLine(String orgDateStr) {
        // A single-digit month or day is padded to two digits in the yyyy-MM-dd result, so 5月7日
        // becomes 05-07.
        DateFormat df = new SimpleDateFormat("yyyy年M月d日");
        try {
            Date _d = df.parse(orgDateStr);
            return DateUtil.D2SWithYearMonthDay(_d);
        } catch (ParseException e) {
            e.printStackTrace();
            return "---年--月--日";
        }
    }

    /**
     * 判断当前时间段默认上午，下午，晚上
     */
    public static String judgeTimePeriod(Date currentTime) {
        if (currentTime == null) {
            return null;
        }

        String hour = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        String currentDate = simpleDateFormat.format(currentTime);

        String[] split = currentDate.split(":");

        // The hour comes from formatting the date as HH:mm and taking the part before the colon,
        // so 13:30 gives 13 and selects the noon greeting. Hours run from 0 to 23, so the final
        // else is never reached.
        int timeHour = Integer.parseInt(split[0]);

        if (timeHour >= 0 && timeHour <= 4) {
            hour = "凌晨好";
        } else if (timeHour > 4 && timeHour < 8) {
            hour = "早上好";
        } else if (timeHour >= 8 && timeHour < 12) {
            hour = "上午好";
        } else if (timeHour >= 12 && timeHour < 14) {
            hour = "中午好";
        } else if (timeHour >= 14 && timeHour < 18) {
            hour = "下午好";
        } else if (timeHour >= 18 && timeHour <= 23) {
            hour = "晚上好";
        } else {
            hour = "下午好";
        }

        return hour;
    }

    public static String D2SWithYearMonthDay(Date d) {
        if (d == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(d);
    }

    public static Date tFormatOnlyYearMonthDay(String strDate) {
        if (strDate == null || strDate.isEmpty()) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // date stays null when parsing fails, so null is returned for null, empty or unparsable
        // input alike.
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String convertTimestampToDate(String timestampStr) {
        // The string is read as milliseconds since the epoch. A null or non-numeric value throws
        // NumberFormatException, and the method then returns an empty string.
        try {
            // 将字符串转换为 long
            long timestamp = Long.parseLong(timestampStr);
            Date date = new Date(timestamp);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            return formatter.format(date);
        } catch (NumberFormatException e) {
            System.err.println("Invalid timestamp format: " + timestampStr);
            return "";
        }
    }
}
