// Stand-in for the JVerification (one-tap phone login) SDK (not served here): init is accepted but
// the SDK never becomes ready (there is no operator service here), so it reports "not ready" everywhere and the app falls back to SMS login. Requests
// that take a listener answer on the main thread with CODE_NOT_INITIALISED, never with success.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {

    /** The code every request answers with: the SDK was not initialised. Not a success code. */
    public static final int CODE_NOT_INITIALISED = -1;
    public static final String MESSAGE_NOT_INITIALISED = "verification SDK not initialised";

    private static JVerifyUIConfig customUIConfig;

    private static boolean initCalled;

    private JVerificationInterface() {
    }

    /** Recorded only; isInitSuccess stays false. */
    public static synchronized void init(Context context) {
        initCalled = true;
    }

    public static synchronized boolean isInitCalled() {
        return initCalled;
    }

    public static boolean isInitSuccess() {
        return false;
    }

    /** Whether the network and SIM allow one-tap verification: never, here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeoutMillis, final PreLoginListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_INITIALISED, MESSAGE_NOT_INITIALISED, null);
            }
        });
    }

    public static void getToken(Context context, int timeoutMillis, final VerifyListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_INITIALISED, MESSAGE_NOT_INITIALISED, null, null);
            }
        });
    }

    /** The login page is never shown: no page events, and the listener gets the failure code. */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_INITIALISED, MESSAGE_NOT_INITIALISED, null, null);
            }
        });
    }

    public static synchronized void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    /** For tests: the config last given to setCustomUIWithConfig, or null. */
    public static synchronized JVerifyUIConfig getCustomUIConfig() {
        return customUIConfig;
    }

    /** No login page is ever open, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
