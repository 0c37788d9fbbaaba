/*
 * Keeps at most one socket: onStartCommand connects only while webSocket is null, and the
 * listener's onClosed and onFailure clear it so that a later start command reconnects, since
 * nothing reconnects on its own. onCreate starts TextToSpeech, whose initialisation finishes
 * asynchronously and sets ttsReady, so messages arriving before that are posted to EventBus but
 * not spoken. onDestroy closes the socket, stops OkHttp's dispatcher threads and shuts down the
 * speech engine.
 */
package com.renrovo.hjsh.android.ui.baidu;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.renrovo.hjsh.android.model.Event.EvenBusServiceEntity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 语音提示服务：JPushReceiver 收到 link_type 为 "2" 的通知时启动（action
 * android.intent.action.RESPOND_VIA_MESSAGE）。它用 OkHttp 的 WebSocket 连到存储的服务器地址
 * （http 换成 ws）下的 "websocket/{userId}"，每收到一条消息就像推送的自定义消息一样在 EventBus 上
 * 发一个 EvenBusServiceEntity（userid 为消息原文），并用系统 TextToSpeech 读出消息里的
 * "content"（没有时不读）。未登录或没有服务器地址时不连接。
 */
public class WebSocketService extends Service {
    private static final String TAG = "WebSocketService";

    private OkHttpClient client;
    private WebSocket webSocket;
    private TextToSpeech textToSpeech;
    /**
     * Stays false if speech initialisation fails, so speaking is then skipped for good.
     */
    private boolean ttsReady;

    @Override
    public void onCreate() {
        super.onCreate();
        textToSpeech = new TextToSpeech(getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.CHINA);
                ttsReady = true;
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands while a socket exists do nothing, so no second connection is
        // opened.
        if (webSocket == null) {
            connect();
        }
        // START_NOT_STICKY means a service killed by the system is not recreated until someone
        // starts it again.
        return START_NOT_STICKY;
    }

    /**
     * The socket address: the stored host URL with its scheme turned into ws/wss, plus
     * "websocket/" and the user id. Null when either part is missing.
     */
    String socketUrl() {
        String host = SharedPreferenceUtil.getHostUrl(this);
        String userId = SharedPreferenceUtil.getUserID(this);
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(userId)) {
            return null;
        }
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        if (host.startsWith("https://")) {
            host = "wss://" + host.substring("https://".length());
        } else if (host.startsWith("http://")) {
            host = "ws://" + host.substring("http://".length());
        }
        return host + "websocket/" + userId;
    }

    private void connect() {
        String url = socketUrl();
        if (url == null) {
            XLog.e(TAG, "not signed in or no host: no socket");
            // Stops the service instead of leaving it running without a socket.
            stopSelf();
            return;
        }
        // A ping every 30 seconds keeps the connection alive, and a missed pong surfaces as
        // onFailure.
        client = new OkHttpClient.Builder()
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                XLog.d(TAG, "socket open");
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                onSocketMessage(text);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                XLog.d(TAG, "socket closed " + code);
                // Clearing the field lets the next onStartCommand open a new socket.
                webSocket = null;
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                XLog.e(TAG, "socket failure " + t.getMessage());
                webSocket = null;
            }
        });
    }

    void onSocketMessage(String text) {
        EvenBusServiceEntity entity = new EvenBusServiceEntity();
        // The raw message text, JSON or not, goes into userid unchanged.
        entity.setUserid(text);
        EventBus.getDefault().post(entity);
        String content = null;
        try {
            // A missing key gives null, and text that is not JSON leaves content null, so nothing
            // is spoken in either case.
            content = new JSONObject(text).optString("content", null);
        } catch (Exception e) {
            XLog.d(TAG, "not json: " + e.getMessage());
        }
        if (ttsReady && !TextUtils.isEmpty(content)) {
            // QUEUE_ADD plays this after any speech already queued instead of cutting it off; the
            // current time serves as the utterance id.
            textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public void onDestroy() {
        if (webSocket != null) {
            webSocket.close(1000, "service destroyed");
            webSocket = null;
        }
        if (client != null) {
            // Stops the dispatcher's worker threads so they do not outlive the service.
            client.dispatcher().executorService().shutdown();
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
