// Stand-in for the JD Kepler SDK (not served here): the JD app is not installed, so opening a page
// answers STATUS_NOT_INSTALLED (3, the code the callers treat as "not installed") with the url, on
// the main thread.
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    public static final int STATUS_NOT_INSTALLED = 3;

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPage(Context context, final String url, KeplerAttachParameter params,
                                   final OpenAppAction action) {
        if (action == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                action.onStatus(STATUS_NOT_INSTALLED, url);
            }
        });
    }
}
