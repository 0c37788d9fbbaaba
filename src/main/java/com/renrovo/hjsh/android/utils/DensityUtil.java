/*
 * Stateless static conversions between dp and pixels using the display density, plus the display's
 * width and height in pixels.
 */
package com.renrovo.hjsh.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸换算与屏幕宽高
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp -> px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest whole number; for
        // example, 10 dp at density 1.5 gives 15 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px -> dp（四舍五入）
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // For example, 3 px at density 2 gives 1.5 + 0.5 = 2.0, which is 2 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
