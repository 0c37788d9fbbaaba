/*
 * Checks the client side of the app's HTTP layer against a local server. It covers how a POST body
 * and a GET query are ordered and signed, how DefaultResponseObserver routes an envelope or an
 * error to onSuccess, onFailure and the login screen, and how the project's Gson converter reads a
 * list field. The signing tests rebuild the expected signature from what the server recorded: the
 * DateTime header, the nonce from the Authorization header and an MD5 of the sorted parameters,
 * hashed with HMAC-SHA1 keyed by the package name and the stored token.
 */
package com.renrovo.hjsh.baselibrary.network;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.VersionBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.VersionRequest;
import com.renrovo.hjsh.baselibrary.network.encryption.Md5Utils;
import com.renrovo.hjsh.baselibrary.network.gson.GsonConverterFactory;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The request signing and form body, and the response envelope handling every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private TestServer server;
    /**
     * The Robolectric application: the token is stored against it, and the login screen is started
     * on it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postIsSentAsSortedFormAndSignedWithTheToken() throws Exception {
        // The server answers this path with a version body, which must reach onSuccess wrapped in
        // a BaseResponse.
        server.ok("appVersion/getVersionForUpdate", "{\"versionCode\":7,\"grey\":true}");
        SharedPreferenceUtil.saveToken(app, "tok123");
        VersionRequest request = new VersionRequest();
        // versionCode is set before platform, yet the body comes out sorted by key: platform
        // first, then versionCode.
        request.setVersionCode("12");
        request.setPlatform("android");
        AtomicReference<BaseResponse<VersionBean>> got = new AtomicReference<>();
        Http.post(Http.createService(API.class).getVersionForUpdate(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<VersionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<VersionBean> response) {
                        got.set(response);
                    }
                });
        // The call does not complete inline, so the test idles until the observer has run.
        TestServer.idleUntil(() -> got.get() != null);
        assertEquals(7, got.get().getData().getVersionCode());

        RecordedRequest sent = server.request("appVersion/getVersionForUpdate");
        String body = sent.getBody().readUtf8();
        assertEquals("platform=android&versionCode=12", body);
        String auth = sent.getHeader("Authorization");
        // The header reads nonce=<six characters>;sign=<signature>, and both halves are cut out
        // around the ;sign= marker.
        String nonce = auth.substring("nonce=".length(), auth.indexOf(";sign="));
        String sign = auth.substring(auth.indexOf(";sign=") + ";sign=".length());
        assertEquals(6, nonce.length());
        // The signed text joins the DateTime header, the nonce and the MD5 of the URL-decoded
        // body, so an encoded value is signed in its plain form.
        String text = "timestamp=" + sent.getHeader("DateTime") + "&nonce=" + nonce
                + "&params=" + Md5Utils.strToMD5(URLDecoder.decode(body, "UTF-8"));
        // The HMAC key is the package name, then &, then the token: here
        // com.renrovo.hjsh.android&tok123.
        assertEquals(hmacSha1(text, "com.renrovo.hjsh.android&tok123"), sign);
    }

    @Test
    public void getSignsTheSortedQueryWithoutEmptyValues() throws Exception {
        server.ok("t", "{}");
        // Builds the service on the server's /cpqp-api/ base and sends b=2, an empty c and a=1;
        // blockingFirst waits for the reply on this thread.
        Http.createService("" + server.server.url("/cpqp-api/"), Probe.class).get("2", "", "1")
                .blockingFirst();
        RecordedRequest sent = server.request("/cpqp-api/t");
        String auth = sent.getHeader("Authorization");
        String nonce = auth.substring("nonce=".length(), auth.indexOf(";sign="));
        String text = "timestamp=" + sent.getHeader("DateTime") + "&nonce=" + nonce
                + "&params=" + Md5Utils.strToMD5("a=1&b=2");
        // This test saves no token, so the key uses whatever getToken returns.
        assertEquals(hmacSha1(text, "com.renrovo.hjsh.android&" + SharedPreferenceUtil.getToken(app)),
                auth.substring(auth.indexOf(";sign=") + ";sign=".length()));
    }

    /**
     * The parameters are declared in the order b, c, a, so signing has to sort them.
     */
    interface Probe {
        @retrofit2.http.GET("t")
        Observable<BaseResponse<Object>> get(@retrofit2.http.Query("b") String b,
                                             @retrofit2.http.Query("c") String c,
                                             @retrofit2.http.Query("a") String a);
    }

    @Test
    public void envelopeCodesReachSuccessFailureAndSignIn() {
        List<String> calls = new ArrayList<>();
        DefaultResponseObserver<BaseResponse<String>> observer = new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                calls.add("success " + response.getData());
            }

            @Override
            public String onFailure(String code, String msg) {
                calls.add("failure " + code + " " + msg);
                return code;
            }
        };
        BaseResponse<String> ok = new BaseResponse<>();
        ok.setCode("0");
        ok.setData("d");
        BaseResponse<String> refused = new BaseResponse<>();
        refused.setCode("2001");
        refused.setMessage("refused");
        // Code 0 reaches onSuccess with the data, and code 2001 reaches onFailure with its code
        // and message, in that order.
        Observable.just(ok, refused).subscribe(observer);
        assertEquals("success d", calls.get(0));
        assertEquals("failure 2001 refused", calls.get(1));

        // An HTTP 401 reaches onFailure with BACK_ERROR_CODE_401 and also starts LoginActivity
        // from the application.
        Response<Object> unauthorized = Response.error(401, ResponseBody.create(MediaType.parse("text/plain"), ""));
        Observable.<BaseResponse<String>>error(new HttpException(unauthorized)).subscribe(observer);
        assertTrue(calls.get(calls.size() - 1).startsWith("failure " + HttpCode.BACK_ERROR_CODE_401));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void aRefusedOrOfflineRequestReachesOnFailureOnce() {
        List<String> calls = new ArrayList<>();
        DefaultResponseObserver<BaseResponse<String>> observer = new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String msg) {
                calls.add(msg);
                // Calling super keeps the observer's own failure handling in the path.
                return super.onFailure(code, msg);
            }
        };
        BaseResponse<String> refused = new BaseResponse<>();
        refused.setCode("2001");
        refused.setMessage("refused");
        Observable.just(refused).subscribe(observer);
        assertEquals(Collections.singletonList("refused"), calls);

        // With no active network, the ConnectException must still reach onFailure exactly once, so
        // calls grows from one entry to two.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Observable.<BaseResponse<String>>error(new ConnectException()).subscribe(observer);
        assertEquals(2, calls.size()); // the screen learns that the request failed and can stop loading
    }

    @Test
    public void aListFieldThatIsNoArrayBecomesEmpty() throws Exception {
        // The anonymous TypeToken subclass keeps the full generic type BaseResponse<List<String>>
        // for the converter.
        Type type = new TypeToken<BaseResponse<List<String>>>() {
        }.getType();
        @SuppressWarnings("unchecked")
        retrofit2.Converter<ResponseBody, BaseResponse<List<String>>> converter =
                (retrofit2.Converter<ResponseBody, BaseResponse<List<String>>>) GsonConverterFactory.create(Http.getGson())
                        .responseBodyConverter(type, new java.lang.annotation.Annotation[0], null);
        MediaType json = MediaType.parse("application/json");
        // A data field given as an object where a list is declared becomes an empty list instead
        // of failing to parse; a real array is read normally.
        assertTrue(converter.convert(ResponseBody.create(json, "{\"code\":\"0\",\"data\":{}}")).getData().isEmpty());
        assertEquals("b", converter.convert(ResponseBody.create(json, "{\"code\":\"0\",\"data\":[\"a\",\"b\"]}")).getData().get(1));
    }

    /**
     * Recomputes the signature the way the tests expect it: HMAC-SHA1 of the text under the key,
     * Base64 without line breaks so it fits in one header value.
     */
    private static String hmacSha1(String text, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(text.getBytes()), Base64.NO_WRAP);
    }
}
