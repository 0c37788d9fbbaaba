/*
 * Builds request identity values from android.os.Build: a fixed source name, a User-Agent string
 * and a UUID derived from build fields, plus plain accessors for version, model and brand.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.os.Build;

import java.util.UUID;

/**
 * 设备与系统信息，网络请求的 From、User-Agent 头取自这里。
 */
public class SystemInfoUtils {

    private SystemInfoUtils() {
    }

    /**
     * 请求来源（From 头）：本客户端为 Android
     */
    public static String getFrom() {
        return "android";
    }

    /**
     * User-Agent 头：系统版本、机型与传入的用户标识
     */
    public static String getUserAgent(String userId) {
        // For example, release 13, manufacturer MFR, model M1, SDK 33 and userId u1 give
        // "Android/13 (MFR; M1; SDK 33) u1". A null userId leaves a trailing space.
        return "Android/" + Build.VERSION.RELEASE + " (" + Build.MANUFACTURER + "; " + Build.MODEL + "; SDK "
                + Build.VERSION.SDK_INT + ") " + (userId == null ? "" : userId);
    }

    /**
     * 由设备的构建信息拼出的伪唯一 ID（同一设备上稳定，不需要任何权限）
     */
    public static String getPesudoUniqueID() {
        // Fourteen characters: "35" followed by the last digit of the length of each of twelve
        // build strings. For example, a 5-character BRAND contributes 5 and a 12-character MODEL
        // contributes 2.
        String devIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String serial = Build.FINGERPRINT == null ? "serial" : Build.FINGERPRINT;
        // Both halves come from String.hashCode. Devices with the same build fields and
        // fingerprint therefore share the ID, and it changes whenever the fingerprint changes.
        return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
