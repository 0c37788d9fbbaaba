/*
 * Stateless static helpers for three jobs: checking whether an active network is connected,
 * reading this app's package info with a fallback, and computing the lowercase hex MD5 of a
 * string.
 */
package com.renrovo.hjsh.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 网络、包信息、MD5 等常用方法
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * 是否有可用网络；取不到系统服务时按“有网”处理
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as online, while a null context counts as offline.
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Having no active network at all also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * 本应用的 PackageInfo；取不到时给一个只有包名的 PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                return info;
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            e.printStackTrace();
        }
        // After a failed lookup or any runtime exception, the error is logged and a bare
        // PackageInfo with only the package name set is returned. All its other fields stay at
        // their defaults.
        PackageInfo info = new PackageInfo();
        info.packageName = context.getPackageName();
        return info;
    }

    /**
     * 32 位小写 MD5
     */
    public static String md5(String string) {
        if (string == null) {
            // Null is hashed as the empty string instead of throwing.
            string = "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking gives the unsigned byte value, 0 to 255. Values below 16 get a leading 0
                // so each byte makes two hex digits; for example, 0x0A becomes "0a", and the whole
                // result is 32 characters.
                int v = b & 0xFF;
                if (v < 0x10) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(v));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so this branch is not expected to
            // run; the exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
