/*
 * Answers connectivity questions from ConnectivityManager's active network. The two checks differ
 * on missing input: with no context or service, isNetworkConnected returns true, while isWifi
 * returns false.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renrovo.hjsh.baselibrary.base.BaseApplication;

/**
 * 网络状态判断
 */
public class NetWorkUtils {

    private NetWorkUtils() {
    }

    /**
     * 当前是否有可用的网络连接（用 Application Context 判断）。取不到系统服务时按“有网”处理。
     */
    public static boolean isNetworkConnected() {
        // Delegates using BaseApplication's Context, which may be null and then counts as
        // connected.
        return isNetworkConnected(BaseApplication.getAppContext());
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // With no context the state can't be checked, and the answer is true, so callers
            // proceed as if online.
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network that is still connecting counts as offline here.
        return info != null && info.isConnected();
    }

    /**
     * 是否是 WIFI 连接
     */
    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the active network's type is checked; its connection state is not consulted.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
