// Stand-in for the UMeng common SDK (not served here): records that pre-init / init were called,
// with which key and channel; nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean preInitDone;
    private static boolean initDone;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static synchronized void preInit(Context context, String key, String channelName) {
        preInitDone = true;
        appKey = key;
        channel = channelName;
    }

    public static synchronized void init(Context context, String key, String channelName, int deviceType,
                                         String pushSecret) {
        initDone = true;
        appKey = key;
        channel = channelName;
    }

    public static synchronized boolean isPreInit() {
        return preInitDone;
    }

    public static synchronized boolean isInit() {
        return initDone;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized String getChannel() {
        return channel;
    }
}
