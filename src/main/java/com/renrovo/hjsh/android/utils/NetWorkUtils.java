/*
 * Answers connectivity questions by reading the active network's state once per call and comparing
 * it with one NetworkInfo.State value. The three public checks share the private state() lookup
 * and keep no state of their own.
 */
package com.renrovo.hjsh.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态（NetworkInfo.State）的判断
 */
public class NetWorkUtils {

    private NetWorkUtils() {
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo.State state(Context context) {
        // Each missing piece (context, ConnectivityManager, active network) maps to UNKNOWN, so
        // callers always compare against a non-null value. A device with no active network is
        // therefore "unknown" for isUnknownByState and false for isNetworkConnected.
        if (context == null) {
            return NetworkInfo.State.UNKNOWN;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NetworkInfo.State.UNKNOWN;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        return state(context) == NetworkInfo.State.CONNECTED;
    }

    /**
     * 网络状态未知（没有活动网络时也算未知）
     */
    public static boolean isUnknownByState(Context context) {
        return state(context) == NetworkInfo.State.UNKNOWN;
    }

    /**
     * 网络连接已挂起
     */
    public static boolean isSuspendedByState(Context context) {
        return state(context) == NetworkInfo.State.SUSPENDED;
    }
}
