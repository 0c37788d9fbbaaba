/*
 * Reads and changes device connectivity state: SIM presence, the mobile data switch, the Wi-Fi
 * connection and the Wi-Fi MAC address, each through a system service taken from the given
 * Context. The data-switch methods use the subscription ID of SIM slot 0 on API 22 and up, or 0
 * below that. They call TelephonyManager's setDataEnabled or getDataEnabled by reflection. Any
 * exception is printed and swallowed, so a failed set does nothing and a failed get returns false.
 */
package com.renrovo.hjsh.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * 设备状态设置
 */
public class SettingsUtil {

    /**
     * Returns false only for the absent and unknown SIM states; every other state, locked or not
     * ready included, counts as a card present.
     */
    public static boolean ishasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    /**
     * 打开/关闭 数据网络
     *
     * @param enabled true 打开 ,false 关闭
     * @param context
     */
    public static void setDataEnabled(boolean enabled, Context context) {
        try {
            // 0 stays the ID below API 22, where SubscriptionManager does not exist, and it is
            // passed unchanged to the reflective call.
            int selectedSimId = 0;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subMgr = SubscriptionManager.from(context);
                SubscriptionInfo sil = subMgr.getActiveSubscriptionInfoForSimSlotIndex(0);
                selectedSimId = sil.getSubscriptionId();//选中的sim卡ID
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method dataConnSwitchmethod;
            Class<?> telephonyManagerClass = tm.getClass();
            // getDeclaredMethod searches only the runtime class of tm, not its superclasses, and
            // throws NoSuchMethodException when no (int, boolean) overload is declared there; the
            // catch below absorbs it.
            dataConnSwitchmethod = telephonyManagerClass.getDeclaredMethod("setDataEnabled", int.class, boolean.class);
            if (dataConnSwitchmethod != null) {
                dataConnSwitchmethod.invoke(tm, selectedSimId, enabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据网络开关状态
     *
     * @param context
     * @return true 开启,false 关闭
     */
    public static boolean getDataEnabled(Context context) {
        boolean enabled = false;
        try {
            int selectedSimId = 0;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subMgr = SubscriptionManager.from(context);
                SubscriptionInfo sil = subMgr.getActiveSubscriptionInfoForSimSlotIndex(0);
                selectedSimId = sil.getSubscriptionId();//选中的sim卡ID
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method method;
            Class<?> telephonyManagerClass = tm.getClass();
            method = telephonyManagerClass.getDeclaredMethod("getDataEnabled", int.class);
            if (method != null) {
                // The reflective result is unboxed to boolean; enabled keeps its false default
                // when the lookup or the call throws.
                enabled = (boolean) method.invoke(tm, selectedSimId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }


    public static boolean isWifiConnect(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Uses the Wi-Fi entry of the per-type NetworkInfo lookup and reports only whether it is
        // connected.
        return networkInfo.isConnected();

    }

    public static String getWifiMac(Context context){
        WifiManager wifi =(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Returns the MAC string that WifiInfo reports for the current connection, unchecked.
        String wifiMac = info.getMacAddress();
        return  wifiMac;
    }

}
