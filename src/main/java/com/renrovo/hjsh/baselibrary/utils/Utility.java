/*
 * Static helpers that turn byte counts into K/M strings, convert between dip and pixels by screen
 * density, and show toasts through one shared Toast, so a new message replaces the old one instead
 * of queuing.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.content.Context;
import android.widget.Toast;

import java.text.DecimalFormat;

public class Utility {
    private static final String TAG = "Utility";

    private static final String K_BUF = "K";
    private static final String M_BUF = "M";
    private static final int K = 1024;
    private static final int M = K * K;

    private static Toast mToast;

    /**
     * Sizes up to 1024 bytes read as 0K. Below 1024*1024 they are divided by 1024 with one
     * decimal, e.g. 1536 gives 1.5K. Larger sizes are divided twice, e.g. 3145728 gives 3.0M.
     */
    public static String getHumanSize(long size) {
        if (size <= K) {
            return "0K";
        } else if (size < M) {
            return new DecimalFormat("#0.0").format(size / (float) K).toString() + K_BUF;
        } else {
            return new DecimalFormat("#0.0").format(size / (float) K / (float) K).toString() + M_BUF;
        }
    }


    public static void showToast(Context context, int resource) {

        // The first call creates the shared Toast with its context; later calls only change its
        // text and duration.
        if (mToast == null) {
            mToast = Toast.makeText(context, context.getString(resource), Toast.LENGTH_SHORT);
        } else {
            mToast.setText(context.getString(resource));
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }


    public static void showToast(Context context, String resource) {
        if (mToast == null) {
            mToast = Toast.makeText(context, resource, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resource);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * 将dip转为Pixel
     **/
    public static int dip2px(Context paramContext, int paramInt) {
        return (int) (paramInt * paramContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest, e.g. 45px at density 2.0 gives 23, while
     * dip2px simply truncates.
     */
    public static int px2dip(Context paramContext, float paramFloat) {

        return (int) (paramFloat / paramContext.getResources().getDisplayMetrics().density + 0.5F);
    }
}
