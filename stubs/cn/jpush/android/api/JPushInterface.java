// Stand-in for the JPush SDK (not served here): there is no push server. init only records that
// it ran; the alias and tags are kept in memory and answered with code 0; stop/resume only flip a
// local flag.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {

    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static boolean pushStopped;
    private static boolean initialised;
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initialised = true;
    }

    public static synchronized boolean isInitialised() {
        return initialised;
    }

    /** Keeps the alias and tags, then answers code 0 on the main thread. */
    public static void setAliasAndTags(Context context, final String newAlias, Set<String> newTags,
                                       final TagAliasCallback callback) {
        final Set<String> kept;
        synchronized (JPushInterface.class) {
            alias = newAlias;
            tags = newTags == null ? Collections.<String>emptySet()
                    : Collections.unmodifiableSet(new LinkedHashSet<String>(newTags));
            kept = tags;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, kept);
                }
            });
        }
    }

    public static synchronized void stopPush(Context context) {
        pushStopped = true;
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return pushStopped;
    }

    /** For tests: the alias last set, or null. */
    public static synchronized String getAlias() {
        return alias;
    }

    /** For tests: the tags last set (empty when none). */
    public static synchronized Set<String> getTags() {
        return tags;
    }
}
