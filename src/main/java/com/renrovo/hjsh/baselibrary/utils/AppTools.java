/*
 * Same version lookups as AppInfoManagerUtils, but with a Context the caller supplies; lookup
 * failures become "" or 0.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用相关的小工具
 */
public class AppTools {

    private AppTools() {
    }

    /**
     * 应用的版本名，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            // A null context throws NullPointerException, and the RuntimeException branch turns
            // that into "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /**
     * 应用的版本号，取不到时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            // A null context, or a failed lookup, lands in the catch and yields 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
