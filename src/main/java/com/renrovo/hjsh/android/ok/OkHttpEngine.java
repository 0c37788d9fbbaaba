/*
 * Wraps one shared OkHttp client that sends signed GET and POST requests, multipart and raw file
 * uploads, and file downloads, and reports results through ResultCallback. Most request methods
 * check connectivity with NetUtil, call onBefore, build the request and hand the Call to
 * dealResult. dealResult turns HTTP status codes into the CODE_* strings. Results go out through
 * mHandler, so callbacks run on the thread that first created the singleton, with onAfter before
 * requestSuccess or requestFailure. getInstance must be called first, because the Handler is
 * created in the private constructor, and it replaces the static context and isParse on every
 * call.
 */
package com.renrovo.hjsh.android.ok;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrovo.hjsh.android.WoNiuApplication;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.baselibrary.base.BaseApplication;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.encryption.Md5Utils;
import com.renrovo.hjsh.baselibrary.utils.EncryptUtil;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.SystemInfoUtils;
import com.renrovo.hjsh.baselibrary.utils.TimeTransitionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpEngine {
    /**
     * Public so callers can compare the failure string passed to requestFailure; it covers every
     * unexpected status and the 505 case.
     */
    public static final String CODE_SERVER_FAIL = "code_server_fail";  // 服务器错误
    /**
     * Sent to requestFailure after a 401, when dealResult has also cleared the stored token.
     */
    private final String CODE_401 = "code_401";//在其他设备登录
    private final String CODE_410 = "code_410";//退出登录
    /**
     * Several failure codes are readable messages rather than keys, so a caller may show the
     * string it receives directly.
     */
    private final String CODE_TIMEOUT = "网络请求超时";
    private final String CODE_CONTENT_NULL = "code_content_null";  // 服务器返回内容为空
    private final String CODE_CONTENT_PARSE_FAIL = "内容无法解析不了";     // 内容解析失败
    private final String CODE_REQUEST_FAIL = "网络请求过程中失败"; // 访问网络错误
    private final String CODE_NETWORK_FAIL = "请检查网络";     // 网络不可用
    private static OkHttpEngine mInstance;                // 内部单例对象
    /**
     * Set to true by dealResult on a 410 and not reset anywhere in this class.
     */
    public static boolean isQuitLogin = false;  //退出登录  true 为退出登陆   false 不是退出登录
    /**
     * Set to true by dealResult on a 401, together with clearing the saved token; this class never
     * sets it back to false.
     */
    public static boolean isQforbiden = false;  //防止登陆状态互相顶替（在其他设备登录或者禁用用户）
    /**
     * Replaced on every getInstance call, so NetUtil checks and preference reads use the most
     * recently passed context.
     */
    private static Context context;
    /**
     * Bound to the Looper of the thread that runs the constructor, which is the thread of the
     * first getInstance call; every posted callback runs there.
     */
    private final Handler mHandler;
    /**
     * Static and shared by all callers; getInstance resets it to true each time, so
     * setContentParse must be called after obtaining the instance.
     */
    private static boolean isParse = true; // 是否需要解析
    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;                   // okHttp请求客户端
    private String nonce = new String(Base64.encode(UUID.randomUUID().toString().replaceAll("-", "").getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));

    /**
     * Timeouts are 15 s to connect, 20 s to write and 60 s to read, and apply to every request
     * made through this engine.
     */
    private OkHttpEngine() {
        mOkHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
        // Below Android 10 (API 29) the socket factory from SSLSocketClient is installed; newer
        // versions keep OkHttp's default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
        }
        // 覆盖上面的主机名校验
        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        mOkHttpClient = builder.build();
        // new Handler() without arguments needs a Looper on the current thread and throws
        // otherwise, so the first getInstance call must come from a Looper thread such as the main
        // thread.
        mHandler = new Handler();
    }

    /**
     * Lazily creates the singleton under a class lock. Every call also overwrites the static
     * context and resets isParse, even when the instance already exists.
     */
    public static OkHttpEngine getInstance(Context context) {
        OkHttpEngine.context = context;
        isParse = true;
        if (mInstance == null) {
            synchronized (OkHttpEngine.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpEngine();
                }
            }
        }
        return mInstance;

    }

    /**
     * 解析 请求体
     *
     * @param request 请求
     * @return 解析结果
     */
    private static String bodyToString(final RequestBody request) {
        // Used only for logging: it writes the whole body into an in-memory okio Buffer and
        // decodes it as UTF-8. File and multipart bodies are read in full, and a null body gives
        // an empty string.
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            // A failed write gives this fixed text instead of an exception, so logging never
            // breaks a request.
            return "did not work";
        }
    }

    /**
     * Joins the items with "&" and adds no trailing separator; null or empty input gives "".
     * Example: ["a=1","b=2"] gives "a=1&b=2".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + "&");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    private static String getSortString(String url) {
        String sortString = "";
        if (url.contains("?")) {
            String parame = url.substring(url.indexOf("?") + 1);
            //首先对参数进行排序
            String[] paramses = parame.split("&");
            List<String> nameList = Arrays.asList(paramses);
            List<String> nameListCopy = new ArrayList<String>();
            for (int i = 0; i < paramses.length; i++) {
                // Pairs ending in "=" have no value; they are left out of the signature but stay
                // in the URL that is sent.
                if (!nameList.get(i).toString().endsWith("=")) {
                    nameListCopy.add(nameList.get(i).toString());
                }
            }
            // Sorting uses whole "key=value" strings in natural String order, so the server must
            // order the parameters the same way to get the same hash.
            Collections.sort(nameListCopy);
            sortString = listToString(nameListCopy);
            XLog.d("NetWork", "-----请求的服务器地址-----\n" + sortString + "\n");
        }
        return sortString;
    }

    /**
     * Signed GET. The signature covers the timestamp, a random nonce and, if the URL has
     * parameters, the MD5 of the sorted and URL-decoded query. It is keyed by a fixed prefix
     * joined to the saved login token.
     */
    public void getAsynHttp(final String url, final ResultCallback callback) {
        Call mCall;

        // When offline, onBefore is skipped, but sendFailedCallback still calls onAfter, so
        // callers can see onAfter without a matching onBefore.
        if (NetUtil.hasNetwork(context)) {
            callback.onBefore();
            Request.Builder requestBuilder = new Request.Builder().url(url);
            requestBuilder.method("GET", null);
            Request request = null;
            String sortString = getSortString(url);
            // Math.random() * 9 + 1 lies in [1, 10). Multiplied by 100000 and truncated it gives a
            // six-digit number from 100000 to 999999; for example 0.5 gives 5.5 * 100000 = 550000.
            String nonce = String.valueOf((int) ((Math.random() * 9 + 1) * 100000));
            String timestamp = String.valueOf(TimeTransitionUtils.time_to_mill());
            String str_sign = null;
            if (!TextUtils.isEmpty(sortString)) {
                try {
                    // The parameters are decoded before hashing, so "a=%E4%B8%AD" is signed as its
                    // decoded text. Because UTF-8 is a required charset, the catch branch that
                    // would leave str_sign null does not run in practice.
                    str_sign = "timestamp=" + timestamp + "&nonce=" + nonce + "&params=" + Md5Utils.strToMD5(java.net.URLDecoder.decode(sortString, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                str_sign = "timestamp=" + timestamp + "&nonce=" + nonce;
            }
            // The signing key changes with the stored token, so requests made before and after
            // login carry different signatures for the same input.
            String accessKeySecret = "com.renrovo.hjsh.android&" + SharedPreferenceUtil.getToken(BaseApplication.getAppContext());
            String sign = EncryptUtil.getSignature(str_sign, accessKeySecret);
            // The DateTime header holds the same timestamp that was signed, and Authorization
            // carries the nonce and signature as "nonce=N;sign=S" for the server to check.
            request = requestBuilder.addHeader("DateTime", timestamp)
                    .addHeader("Authorization", "nonce=" + nonce + ";sign=" + sign)
                    .addHeader("From", SystemInfoUtils.getFrom())
                    .addHeader("User-Agent", SystemInfoUtils.getUserAgent("userid"))
                    .build();
            LogLongUtil.PrintLongLog(Log.INFO, "getAsynHttp Request===", "URL: " + request.url() + "\n"
                    + "Method: " + request.method() + "\n"
                    + "Headers: " + request.headers() + "\n"
                    + "Body: " + (request.body() != null ? bodyToString(request.body()) : "null"));
            mCall = mOkHttpClient.newCall(request);
            dealResult(mCall, callback);
            // Runs right after the call is queued and does not wait for the response; a GET has no
            // separate body parameters, so null is passed.
            HttpUtils.saveRequest2File(null, url);
        } else {
            Log.e("=response3url44=", url);
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL); // 回调失败信息
        }
    }

    /**
     * Queues the call on OkHttp's dispatcher. Both outcomes reach the caller only through
     * sendSuccessCallback or sendFailedCallback, which post to mHandler.
     */
    private void dealResult(Call mCall, final ResultCallback callback) {
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The exact class is compared, so subclasses of SocketTimeoutException are
                // reported as CODE_REQUEST_FAIL rather than CODE_TIMEOUT.
                if (e != null && e.getClass().equals(SocketTimeoutException.class)) {
                    sendFailedCallback(callback, call, CODE_TIMEOUT);
                } else {

                    sendFailedCallback(callback, call, CODE_REQUEST_FAIL); // 回调失败信息
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogLongUtil.PrintLongLog(Log.INFO, "dealResult===", response.toString());
                int code = response.code();
                if (code == 200) {
                    // The body is read only once here; string() consumes and closes it, so the
                    // status-code branches must not read it again.
                    String result = response.body().string();
                    LogLongUtil.PrintLongLog(Log.INFO, "dealResult===", result);
                    if (result != null && !result.equals("")) {
                        try {
                            // The success callback is posted, not run here, so this catch only
                            // covers the posting itself; an exception thrown later inside
                            // requestSuccess is not turned into CODE_CONTENT_PARSE_FAIL.
                            sendSuccessCallback(callback, call, result);
                        } catch (Exception e) {
                            sendFailedCallback(callback, call, CODE_CONTENT_PARSE_FAIL); // 回调失败信息
                        }
                    } else {
                        sendFailedCallback(callback, call, CODE_CONTENT_NULL); // 回调失败信息
                    }
                } else if (code == 410 || code == 401) {//在其他设备登录或主动退出登陆
                    // The body is never read on this path, so it is closed here to free the
                    // connection.
                    response.close();
                    if (code == 410) {
                        isQuitLogin = true;
                        sendFailedCallback(callback, call, CODE_410); // 回调失败信息
                    } else if (code == 401) {
                        isQforbiden = true;
                        // Clearing the token changes the signing key used by every later signed
                        // request.
                        SharedPreferenceUtil.saveToken(WoNiuApplication.getAppContext(), "");
                        sendFailedCallback(callback, call, CODE_401); // 回调失败信息
                    }
                } else if (code == 505) {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        String redirURL = jsonObject.getString("url");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendFailedCallback(callback, call, CODE_SERVER_FAIL); // 回调失败信息
                } else {
                    response.close();
                    sendFailedCallback(callback, call, CODE_SERVER_FAIL); // 回调失败信息
                }
            }
        });

    }

    /**
     * Posts to mHandler so the callback runs on the Handler's thread. onAfter always comes before
     * requestFailure, and a null callback makes the Runnable do nothing.
     */
    private void sendFailedCallback(final ResultCallback callback, final Call call, final String responseCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != callback) {
                    callback.onAfter();
                    if (isParse) {
                        if (!responseCode.equals(CODE_SERVER_FAIL) && !responseCode.equals(CODE_TIMEOUT) &&
                                !responseCode.equals(CODE_CONTENT_NULL) && !responseCode.equals(CODE_CONTENT_PARSE_FAIL) &&
                                !responseCode.equals(CODE_REQUEST_FAIL) && !responseCode.equals(CODE_NETWORK_FAIL)) {
                        }
                    }
                    callback.requestFailure(call, responseCode); // 回调失败信息
                }
            }
        });
    }

    /**
     * Same threading and order as sendFailedCallback: onAfter first, then requestSuccess with the
     * raw body text.
     */
    private void sendSuccessCallback(final ResultCallback callback, final Call call, final String response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != callback) {
                    callback.onAfter();
                    callback.requestSuccess(call, response);
                }
            }
        });
    }

    /**
     * Post异步请求
     *
     * @param url            网络地址
     * @param bodyParmasJson Post参数
     * @param callback
     */
    public void postAsynHttp(final String url, final String bodyParmasJson, final ResultCallback callback) {
        Call mCall;
        Request request = null;

        if (!NetUtil.hasNetwork(context)) { // 如果网络不可用
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL); // 回调失败信息
            return;
        }
        callback.onBefore();

        MediaType mediaType2 = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        // Keeps only the top-level keys; nested objects and arrays become their JSON text as the
        // value.
        Map paramsMap = jsonToMap(gson, bodyParmasJson);
        String sortString = getSortURLParams(paramsMap);
        String nonce = String.valueOf((int) ((Math.random() * 9 + 1) * 100000));
        String timestamp = String.valueOf(TimeTransitionUtils.time_to_mill());
        String str_sign = null;
        // An empty or all-null parameter set signs only the timestamp and nonce, the same as a GET
        // with no query.
        if (!TextUtils.isEmpty(sortString)) {
            try {
                str_sign = "timestamp=" + timestamp + "&nonce=" + nonce + "&params=" + Md5Utils.strToMD5(java.net.URLDecoder.decode(sortString, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            str_sign = "timestamp=" + timestamp + "&nonce=" + nonce;
        }
        String accessKeySecret = "com.renrovo.hjsh.android&" + SharedPreferenceUtil.getToken(BaseApplication.getAppContext());
        String sign = EncryptUtil.getSignature(str_sign, accessKeySecret);
        // The body is the same string that was hashed into the signature, so the server can
        // rebuild the hash from what it receives.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                sortString);
        request = new Request.Builder().url(url).header("DateTime", timestamp)
                .header("Authorization", "nonce=" + nonce + ";sign=" + sign)
                .header("From", SystemInfoUtils.getFrom())
                .header("User-Agent", SystemInfoUtils.getUserAgent("userid")).post(body)
                .build();
        LogLongUtil.PrintLongLog(Log.INFO, "postAsynHttp===", "Request URL: " + request.url() + "\n"
                + "Method: " + request.method() + "\n"
                + "Headers: " + request.headers() + "\n"
                + "Body: " + (request.body() != null ? bodyToString(request.body()) : "null"));
        mCall = mOkHttpClient.newCall(request);
        String messageProtobuf = "";
        if (body != null) {
            messageProtobuf = new Gson().toJson(body);
        }

        dealResult(mCall, callback);
    }

    /**
     * JSON POST. The raw JSON is sent unchanged, but the signature is computed over a Gson
     * serialisation of a map holding the top-level fields plus "params" (MD5 of the decoded JSON),
     * "timestamp" and "nonce".
     */
    public void postAsynHttpJson(final String url, final String bodyParmasJson, final ResultCallback callback) {
        Call mCall;
        Request request = null;

        if (!NetUtil.hasNetwork(context)) { // 如果网络不可用
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL); // 回调失败信息
            return;
        }
        callback.onBefore();

        MediaType mediaType2 = MediaType.parse("application/json; charset=utf-8");

        String timestamp = String.valueOf(TimeTransitionUtils.time_to_mill());
        String nonce = String.valueOf((int) ((Math.random() * 9 + 1) * 100000));

        Gson gson = new Gson();

        Map<String, Object> parammap = new HashMap<>();
        if (!TextUtils.isEmpty(bodyParmasJson)) {
            // Gson's untyped Map parsing turns JSON numbers into Double, so a field 1 shows up as
            // 1.0 in the signed JSON, while the body still carries 1.
            Map paramsMap = gson.fromJson(bodyParmasJson, Map.class);
            parammap.putAll(paramsMap);
            try {
                parammap.put("params", Md5Utils.strToMD5(URLDecoder.decode(bodyParmasJson, "UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // These are added after the body fields, so a body field named timestamp, nonce or params
        // is overwritten in the signed map but not in the sent body.
        parammap.put("timestamp", timestamp);
        parammap.put("nonce", nonce);

        RequestBody body = RequestBody.create(mediaType2, bodyParmasJson);
        String accessKeySecret = "com.renrovo.hjsh.android&" + SharedPreferenceUtil.getToken(BaseApplication.getAppContext());
        //字符串
        String strParams = gson.toJson(parammap);
        String signture = EncryptUtil.getSignature(strParams, accessKeySecret);

        request = new Request.Builder().url(url).header("DateTime", timestamp)
                .header("Authorization", "nonce=" + nonce + ";sign=" + signture)
                .header("From", SystemInfoUtils.getFrom())
                .header("User-Agent", SystemInfoUtils.getUserAgent("userid")).post(body)
                .build();
        LogLongUtil.PrintLongLog(Log.INFO, "postAsynHttp===", "Request URL: " + request.url() + "\n"
                + "Method: " + request.method() + "\n"
                + "Headers: " + request.headers() + "\n"
                + "Body: " + (request.body() != null ? bodyToString(request.body()) : "null"));
        mCall = mOkHttpClient.newCall(request);
        String messageProtobuf = "";
        if (body != null) {
            messageProtobuf = new Gson().toJson(body);
        }

        dealResult(mCall, callback);
    }

    /**
     * Converts a top-level JSON object to a flat map. Primitives become their string form, JSON
     * null becomes null, and objects or arrays become their JSON text. Example:
     * {"a":1,"b":{"x":2},"c":null} gives a="1", b="{\"x\":2}" and c=null. Empty input gives an
     * empty map.
     */
    private static Map<String, Object> jsonToMap(Gson gson, String json) {
        Map<String, Object> result = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        JsonObject object = gson.fromJson(json, JsonObject.class);
        if (object != null) {
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                result.put(entry.getKey(), value.isJsonNull() ? null : (value.isJsonPrimitive() ? value.getAsString() : value.toString()));
            }
        }
        return result;
    }

    /**
     * Sorts keys in natural String order and joins the non-empty values as "k=v&k=v"; null and
     * empty values are skipped. Example: {b:"2", a:"1", c:""} gives "a=1&b=2". Values are not
     * URL-encoded here.
     */
    private String getSortURLParams(Map<String, String> paramsMap) {
        List<String> list = new ArrayList<>(paramsMap.keySet());
        Collections.sort(list);
        String params = "";
        for (int i = 0; i < list.size(); i++) {
            String currentKey = list.get(i);
            if (paramsMap.get(currentKey) == null || TextUtils.isEmpty(String.valueOf(paramsMap.get(currentKey)))) {
                continue;
            }
            if ("".equals(params)) {
                params = currentKey + "=" + paramsMap.get(currentKey);
            } else {
                params = params + "&" + currentKey + "=" + paramsMap.get(currentKey);
            }
        }
        return params;
    }

    /**
     * Multipart form upload of text fields and card images. The token and user id come from shared
     * preferences, and no signature headers are added; only a userId header is set. Both File
     * arguments must be non-null, because getName is called on them while building the body.
     */
    public void postFileAsynHttp(final String url, String name, String idCardNo, String bakcardNo, final File idCardFrontFile, final File idCardBackFile, final ResultCallback callback) throws UnsupportedEncodingException {
        Call mCall;
        if (!NetUtil.hasNetwork(context)) {
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
            return;
        }
        callback.onBefore();
        // The back image is attached twice, as idCardBack and as cardImg, each under the back
        // file's name.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", name)
                .addFormDataPart("idCardNo", idCardNo)
                .addFormDataPart("bankCardNo", bakcardNo)
                .addFormDataPart("token", SharedPreferenceUtil.getToken(context))
                .addFormDataPart("userId", SharedPreferenceUtil.getUserID(context))
                .addFormDataPart("idCardFront", idCardFrontFile.getName(), RequestBody.create(MediaType.parse("image/png"), idCardFrontFile))
                .addFormDataPart("idCardBack", idCardBackFile.getName(), RequestBody.create(MediaType.parse("image/png"), idCardBackFile))
                .addFormDataPart("cardImg", idCardBackFile.getName(), RequestBody.create(MediaType.parse("image/png"), idCardBackFile))
                .addFormDataPart("imagetype", "multipart/form-data")
                .build();
        //header
        Request request = new Request.Builder().url(url).post(requestBody).header("userId", SharedPreferenceUtil.getUserID(context)).build();
        mCall = mOkHttpClient.newCall(request);
        dealResult(mCall, callback);
    }


    /**
     * 上传文件请求，带回调
     *
     * @param url      接口
     * @param file     文件
     * @param callback 回调
     */

    public void postAsynFile(String url, File file, final ResultCallback callback) {  // 上传文件
        // Sends the file as the whole raw body, typed image/png, with no headers or form fields.
        if (!NetUtil.hasNetwork(context)) {
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
            return;
        }
        Call mCall;
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        MediaType IMAGE_TYPE = MediaType.parse("image/png");
        callback.onBefore();
        Request request = new Request.Builder().url(url).post(RequestBody.create(IMAGE_TYPE, file)).build();
        mCall = mOkHttpClient.newCall(request);
        dealResult(mCall, callback);
    }

    /**
     * Multipart upload from a map. File values become image/png file parts under their file names,
     * null values become empty text fields, and any other value is cast to String, so a value of
     * another type throws ClassCastException.
     */
    public void sendMultipart(String url, Map<String, Object> params, final ResultCallback callback) {
        Call mCall;
        if (!NetUtil.hasNetwork(context)) {
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
            return;
        }

        MediaType IMAGE_TYPE = MediaType.parse("image/png");
        MultipartBody.Builder requestBodybuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // An empty or null map is reported with CODE_NETWORK_FAIL, and onBefore has not been
        // called yet at this point.
        if (params == null || params.size() <= 0) {
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
            return;
        }

        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        Iterator<String> it = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = params.get(key);

            if (value instanceof File) {
                File file = (File) value;
                requestBodybuilder.addFormDataPart(key, file.getName(), RequestBody.create(IMAGE_TYPE, file));
            } else {
                String values = (String) value;
                if (values == null) {
                    requestBodybuilder.addFormDataPart(key, "");
                } else {
                    requestBodybuilder.addFormDataPart(key, values);
                }
            }
        }

        // onBefore is called only after all parts were added, so the early returns above skip it.
        callback.onBefore();
        RequestBody requestBody = requestBodybuilder.build();
        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + "...")
                .url(url).header("userId", SharedPreferenceUtil.getUserID(context))
                .post(requestBody).build();

        mCall = mOkHttpClient.newCall(request);
        dealResult(mCall, callback);
        // Saves the map and URL after the call is queued, without waiting for the result.
        HttpUtils.saveRequest2File(params, url);
    }

    /**
     * 下载文件
     *
     * @param fileUrl
     * @param destFileDir
     * @param callback
     */
    public void downAsynFile(final String fileUrl, final String destFileDir, final ResultCallback callback) {  // 下载文件
        if (!NetUtil.hasNetwork(context)) {
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
            return;
        }
        Request request = new Request.Builder().url(fileUrl).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures here call requestFailure directly on OkHttp's callback thread, while
                // success is posted through mHandler.
                callback.requestFailure(call, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status outside 200–299 is treated as a failed download, and the unread body
                // is closed.
                if (!response.isSuccessful()) {
                    response.close();
                    callback.requestFailure(call, "下载失败");
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    File file1 = new File(destFileDir, getFileName(fileUrl));
                    File file = new File(destFileDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (!file1.exists()) {
                        file1.createNewFile();
                    }
                    fos = new FileOutputStream(file1);
                    // Copies in 2048-byte chunks until read returns -1, so memory use stays flat
                    // regardless of file size.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestSuccess(call, "下载成功");
                        }
                    });
                } catch (IOException e) {
                    e.getMessage();
                    callback.requestFailure(call, "下载失败");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 断点下载文件
     *
     * @param fileUrl
     * @param destFileDir
     * @param callback
     */
    public void downAsynFile2(long startPoints, final String fileUrl, final String destFileDir, final ResultCallback callback) {  // 下载文件

        if (!NetUtil.hasNetwork(context)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(fileUrl);
        if (startPoints != 0) {
            // An HTTP Range header of the form "bytes=N-" requests everything from byte N to the
            // end; for example, 1024 gives "bytes=1024-".
            builder.header("RANGE", "bytes=" + startPoints + "-");
        }
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.requestFailure(call, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                RandomAccessFile raf = null;
                try {
                    is = response.body().byteStream();
                    if (startPoints != 0) {
                        // Mode "rwd" writes content to storage as each write happens. seek keeps
                        // the bytes already downloaded before the offset.
                        raf = new RandomAccessFile(new File(destFileDir, getFileName(fileUrl)), "rwd");
                        raf.seek(startPoints);
                        while ((len = is.read(buf)) != -1) {
                            raf.write(buf, 0, len);
                        }
                    } else {
                        File file1 = new File(destFileDir, getFileName(fileUrl));
                        File file = new File(destFileDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        if (!file1.exists()) {
                            file1.createNewFile();
                        }
                        fos = new FileOutputStream(file1);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestSuccess(call, "下载成功");
                        }
                    });
                } catch (IOException e) {
                    e.getMessage();
                    callback.requestFailure(call, "下载失败");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    // Only the writer opened for the chosen branch is closed: raf for a resumed
                    // download, fos for a full one.
                    if (startPoints != 0) {
                        if (raf != null) {
                            try {
                                raf.close();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }
        });
    }

    private String getFileName(String filePath) {
        int index = filePath.lastIndexOf("/");
        if (index >= 0) {
            filePath = filePath.substring(index + 1, filePath.length());
        }
        return filePath;
    }

    /**
     * Sets the static flag for every user of the singleton until the next getInstance call resets
     * it to true.
     */
    public void setContentParse(boolean b) {
        isParse = b;
    }
}
