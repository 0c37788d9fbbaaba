/*
 * Shows messages in a custom toast layout with white text, keeping one Toast and one inflated view
 * in static fields that every call reuses. toast() creates both on first use, then updates text
 * and duration and shows it; cancelToast() dismisses that shared Toast.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrovo.hjsh.baselibrary.R;

public class ToastUtil {
    private static Toast mToast;
    public static TextView tv;
    public static View toastRoot;

    public static void toast(Context context, String string) {
        // Any text containing this phrase is dropped silently, before the context is checked or
        // anything is created.
        if (string.contains("您查找的")) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            if (mToast == null) {
                mToast = new Toast(context);
            }
            // The view is inflated once with the first caller's context and kept for all later
            // calls, so tv is only looked up here.
            if (toastRoot == null) {
                toastRoot = LayoutInflater.from(context).inflate(R.layout.my_toast, null);
                tv = toastRoot.findViewById(R.id.TextViewInfo);
            }
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setText(string);
            // Texts over 15 characters stay on screen longer.
            if (string.length() > 15) {
                mToast.setDuration(Toast.LENGTH_LONG);
            } else {
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.setView(toastRoot);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
