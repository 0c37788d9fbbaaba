/*
 * Holds network-layer constants, including the disk-cache directory path.
 */
package com.renrovo.hjsh.baselibrary.network;

import android.content.Context;

import com.renrovo.hjsh.baselibrary.base.BaseApplication;

import java.io.File;

/**
 * 网络层常量
 */
public class Constants {

    /**
     * OkHttp 磁盘缓存的目录：应用缓存目录下的 NetCache（应用还没起来时用系统临时目录）。
     */
    public static final String PATH_CACHE = cacheRoot() + File.separator + "NetCache";

    /**
     * PATH_CACHE is computed once, when the class loads; if the Application has not been attached
     * yet, the system temp directory is used.
     */
    private static String cacheRoot() {
        Context context = BaseApplication.getAppContext();
        if (context != null && context.getCacheDir() != null) {
            return context.getCacheDir().getAbsolutePath();
        }
        return System.getProperty("java.io.tmpdir");
    }
}
