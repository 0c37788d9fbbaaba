// Stand-in for the UMeng share SDK (not served here): no share client is reachable, so a share
// answers onStart and then onCancel, unless a test has set another outcome with setNextResult.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    public static final int RESULT_CANCEL = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 2;

    private static int nextResult = RESULT_CANCEL;
    private static ShareAction lastShared;

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the outcome every later share reports (RESULT_CANCEL by default). */
    public static synchronized void setNextResult(int result) {
        nextResult = result;
    }

    /** For tests: the last ShareAction whose share() ran, or null. */
    public static synchronized ShareAction getLastShared() {
        return lastShared;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public UMWeb getWeb() {
        return web;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** Reports the outcome on the main thread: onStart, then onResult / onError / onCancel. */
    public void share() {
        final int result;
        synchronized (ShareAction.class) {
            lastShared = this;
            result = nextResult;
        }
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (result == RESULT_SUCCESS) {
                    listener.onResult(platform);
                } else if (result == RESULT_ERROR) {
                    listener.onError(platform, new IllegalStateException("share client not available"));
                } else {
                    listener.onCancel(platform);
                }
            }
        });
    }
}
