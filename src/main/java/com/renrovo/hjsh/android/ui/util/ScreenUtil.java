package com.renrovo.hjsh.android.ui.util;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
