// Stand-in for the UMeng analytics SDK (not served here): session calls are counted locally and
// nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private static int resumeCount;
    private static int pauseCount;

    private MobclickAgent() {
    }

    /** Marks a page session as started. Only counted. */
    public static synchronized void onResume(Context context) {
        resumeCount++;
    }

    /** Marks a page session as ended. Only counted. */
    public static synchronized void onPause(Context context) {
        pauseCount++;
    }

    public static synchronized int getResumeCount() {
        return resumeCount;
    }

    public static synchronized int getPauseCount() {
        return pauseCount;
    }
}
