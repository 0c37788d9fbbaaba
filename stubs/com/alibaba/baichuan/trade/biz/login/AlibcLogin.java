// Stand-in for the Alibaba Baichuan login SDK (not served here): nobody is signed in to Taobao and
// signing in is not possible, so showLogin answers onFailure (CODE_NOT_SIGNED_IN) and getSession
// is null. Logout always succeeds (afterwards nobody is signed in). A test can sign a user in with
// setTestSignedIn; then showLogin succeeds with that user.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AlibcLogin {

    public static final int CODE_NOT_SIGNED_IN = -1;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private String testOpenId;
    private String testNick;
    private Map<String, String> session;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** For tests: the user that a later showLogin signs in (null openId = sign-in fails). */
    public synchronized void setTestSignedIn(String openId, String nickName) {
        testOpenId = openId;
        testNick = nickName;
    }

    public synchronized boolean isLogin() {
        return session != null;
    }

    /** The signed-in user's "openId" and "nick", or null when nobody is signed in. */
    public synchronized Map<String, String> getSession() {
        return session;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        final String openId;
        final String nick;
        synchronized (this) {
            openId = testOpenId;
            nick = testNick;
            if (openId != null) {
                Map<String, String> s = new LinkedHashMap<String, String>();
                s.put("openId", openId);
                s.put("nick", nick);
                session = Collections.unmodifiableMap(s);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (openId != null) {
                    callback.onSuccess(0, openId, nick);
                } else {
                    callback.onFailure(CODE_NOT_SIGNED_IN, "Taobao sign-in not available");
                }
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        synchronized (this) {
            session = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(0, null, null);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
