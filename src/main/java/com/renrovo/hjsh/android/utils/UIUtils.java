/*
 * Resolves colours, drawables and strings and converts between dp and px, all through the context
 * from BaseApplication.getAppContext. Callers need no Context of their own, but every method
 * depends on that context being available.
 */
package com.renrovo.hjsh.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.renrovo.hjsh.baselibrary.base.BaseApplication;

/**
 * 通过 Application Context 取资源、换算尺寸
 */
public class UIUtils {

    private UIUtils() {
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    /**
     * 颜色资源 -> 颜色值
     */
    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * 图片资源 -> Drawable
     */
    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    /**
     * 字符串资源 -> 字符串
     */
    public static String getString(int stringId) {
        return getContext().getResources().getString(stringId);
    }

    /**
     * dp -> px（四舍五入）
     */
    public static int dp2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * px -> dp（四舍五入）
     */
    public static int px2dp(float px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The reverse uses the same rounding: 28 px at density 2.75 is about 10.18, and adding 0.5
        // then truncating gives 10 dp.
        return (int) (px / density + 0.5f);
    }
}
