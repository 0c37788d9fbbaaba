/*
 * Shows short toasts through one static Toast kept for the process, so a new message replaces the
 * text of the toast already on screen instead of queuing another.
 */
package com.renrovo.hjsh.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短时 Toast；连续提示时复用同一个 Toast，只换文字。空文字不提示。
 */
public class ToastUtils {

    private static Toast toast;

    private ToastUtils() {
    }

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the static Toast from holding on to an Activity after that
        // Activity is destroyed.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (toast == null) {
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
