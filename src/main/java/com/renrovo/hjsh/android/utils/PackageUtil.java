/*
 * Reads this app's version name and code and checks whether a package is installed. Each method
 * makes one PackageManager.getPackageInfo lookup and turns any failure into a neutral value ("", 0
 * or false) instead of an exception.
 */
package com.renrovo.hjsh.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本应用的包信息
 */
public class PackageUtil {

    private PackageUtil() {
    }

    /**
     * 版本名，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null in the package info, hence this check on top of the catch.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /**
     * 版本号，取不到时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * 某个包是否已安装
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for the bare package info; only whether the lookup throws
            // NameNotFoundException matters here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
