// Stand-in for the AMap location SDK (not served here): there is no location service, so
// startLocation reports one result with ERROR_CODE_NO_PROVIDER (no fix) to the listener, on the
// main thread. A test can give a fix instead with setTestLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static AMapLocation testLocation;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Declares Exception like the callers expect (they all wrap it in try/catch). */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        privacyShown = shown && contains;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static synchronized boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    /** For tests: the location every later startLocation reports (null = no fix). */
    public static synchronized void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public AMapLocationClientOption getLocationOption() {
        return option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        final AMapLocation result;
        synchronized (AMapLocationClient.class) {
            result = testLocation;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                if (result != null) {
                    listener.onLocationChanged(result);
                } else {
                    AMapLocation none = new AMapLocation("none");
                    none.setErrorCode(AMapLocation.ERROR_CODE_NO_PROVIDER);
                    none.setErrorInfo("no location provider available");
                    listener.onLocationChanged(none);
                }
                if (option.isOnceLocation()) {
                    started = false;
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
