/*
 * Writes debug messages under one tag in pieces of at most MAX_LEN characters, while e() always
 * writes its message whole and unfiltered.
 */
package com.renrovo.hjsh.android.utils;

import android.util.Log;

import com.renrovo.hjsh.baselibrary.log.XLog;

/**
 * 日志：debug 构建（XLog.isDebug）或 force 为 true 时输出；长文本分段输出。
 */
public class LogUtil {

    private static final String TAG = "LogUtil";
    private static final int MAX_LEN = 3000;

    private LogUtil() {
    }

    public static void d(String msg) {
        d(msg, false);
    }

    public static void d(String msg, boolean force) {
        if (!force && !XLog.isDebug) {
            return;
        }
        if (msg == null) {
            msg = "null";
        }
        // Example: a 7000-character message logs as pieces 0–2999, 3000–5999 and 6000–6999, and
        // Math.min keeps the last end inside the string.
        for (int i = 0; i < msg.length(); i += MAX_LEN) {
            Log.d(TAG, msg.substring(i, Math.min(msg.length(), i + MAX_LEN)));
        }
        // The loop runs zero times for an empty string, so this still writes one empty line.
        if (msg.length() == 0) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
