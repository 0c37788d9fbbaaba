/*
 * Guesses the phone's vendor ROM from system properties read by reflection and from Build fields.
 * A single matching signal is enough.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * 手机系统（ROM）的判断
 */
public class OSUtils {

    private OSUtils() {
    }

    /**
     * SystemProperties is a hidden platform class, so it is reached by reflection. Any failure,
     * including a missing class or method, yields "", which reads as the property being absent.
     */
    private static String getProp(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Object v = c.getMethod("get", String.class).invoke(null, name);
            return v == null ? "" : v.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 是否是小米的 MIUI
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))
                || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 是否是华为的 EMUI
     */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"))
                || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 是否是魅族的 Flyme
     */
    public static boolean isFlyme() {
        // Build.DISPLAY is lowercased with the default locale before the substring test.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
