package com.renrovo.hjsh.android;

import android.content.Context;
import android.os.Looper;

import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server for tests: MockWebServer answering each path (below /cpqp-api/) with the JSON
 * a test gives it, and a failure envelope for any other path. The stored host URL points at it.
 */
public class TestServer {
    public final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public TestServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath().replaceFirst("^/cpqp-api/", "").replaceFirst("\\?.*", "");
                String body = answers.get(path);
                if (body == null) {
                    body = "{\"code\":\"404\",\"message\":\"no data for " + path + "\",\"data\":null}";
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        resetStaticState();
        // The home tab asks for the province of the stored city whenever the main screen shows.
        ok("v4/getProvince2", "{\"provinceName\":\"北京市\",\"provinceCode\":\"110000\"}");
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.setHostUrl(context, server.url("/cpqp-api/").toString());
    }

    /**
     * Tests share one JVM, and the app keeps some state in static fields that a test would leave
     * behind: the activity stack, whether location was asked for, EventBus subscribers of screens a test never destroyed, and the
     * fast-click guards (ButterKnife's re-enables on a main-looper post that a finished test never
     * runs; the app's compare against a clock that starts near zero in each test).
     */
    private static void resetStaticState() {
        try {
            java.lang.reflect.Field stack = com.renrovo.hjsh.baselibrary.base.ActivityManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            ((java.util.Collection<?>) stack.get(null)).clear();
            for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
                java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField(name);
                f.setAccessible(true);
                ((Map<?, ?>) f.get(org.greenrobot.eventbus.EventBus.getDefault())).clear();
            }
            java.lang.reflect.Field asked = com.renrovo.hjsh.android.mvp.view.utlis.LocationPermissionUtil.class.getDeclaredField("asked");
            asked.setAccessible(true);
            asked.setBoolean(com.renrovo.hjsh.android.mvp.view.utlis.LocationPermissionUtil.INSTANCE, false);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            for (String name : new String[]{"lastClickTime", "lastAddTime"}) {
                java.lang.reflect.Field f = com.renrovo.hjsh.baselibrary.utils.ClickUtils.class.getDeclaredField(name);
                f.setAccessible(true);
                f.setLong(null, -1000000L);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers a path with {"code":"0","message":"","data":DATA}. */
    public TestServer ok(String path, String data) {
        answers.put(path, "{\"code\":\"0\",\"message\":\"\",\"data\":" + data + "}");
        return this;
    }

    public TestServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    public RecordedRequest request(String path) {
        for (RecordedRequest r : requests) {
            if (r.getPath().contains(path)) {
                return r;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
