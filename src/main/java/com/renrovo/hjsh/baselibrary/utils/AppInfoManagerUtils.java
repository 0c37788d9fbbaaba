/*
 * Reads this app's PackageInfo through the application Context held by BaseApplication and exposes
 * its version code and name. Any failure becomes a default value instead of an exception.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renrovo.hjsh.baselibrary.base.BaseApplication;

/**
 * 本应用的版本信息
 */
public class AppInfoManagerUtils {

    private AppInfoManagerUtils() {
    }

    /**
     * Returns null when there is no application Context yet or when the package lookup throws;
     * both public getters then fall back to their defaults.
     */
    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /**
     * 版本号（versionCode），取不到时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // versionCode is the deprecated int field, and the suppression on this method covers it.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名（versionName），取不到时为 ""
     */
    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
