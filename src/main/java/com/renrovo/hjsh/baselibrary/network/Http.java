/*
 * Builds the Retrofit client that service interfaces are created from, and wraps the resulting
 * Observables for subscription. A single OkHttpClient, built lazily by initOkHttp, signs each
 * request while the device is online and rewrites caching headers on responses. It also
 * substitutes a default body for empty 200 replies and, when XLog.isDebug is set, logs traffic.
 * defaultInstance caches one Retrofit bound to BASE_URL and rebuilds it when the stored host URL
 * differs from that field or the reserve flag is set. post, get and postOp optionally bind the
 * stream to a lifecycle, then run the call on the io scheduler and deliver results on the Android
 * main thread.
 */
package com.renrovo.hjsh.baselibrary.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.kotlin.RxlifecycleKt;
import com.renrovo.hjsh.baselibrary.base.BaseApplication;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.encryption.Md5Utils;
import com.renrovo.hjsh.baselibrary.network.gson.GsonConverterFactory;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponseObserver;
import com.renrovo.hjsh.baselibrary.utils.EncryptUtil;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.SystemInfoUtils;
import com.renrovo.hjsh.baselibrary.utils.TimeTransitionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 封装网络框架，接口的基类
 */
public class Http {

    /**
     * Base URL of the cached Retrofit; defaultInstance overwrites it with the host URL stored in
     * preferences whenever the two differ.
     */
    private static String BASE_URL = "";
    /**
     * 60 * 1024 * 1024 = 62,914,560 bytes for the disk cache kept under Constants.PATH_CACHE.
     */
    private static final long maxSize = 60 * 1024 * 1024;//设置缓存的大小为60M
    private static OkHttpClient okHttpClient;  //okhttp
    /**
     * initOkHttp passes these three values with TimeUnit.SECONDS, so each timeout is 3000 seconds.
     */
    private static final int CONNECT_TIME_OUT = 3000;   // 请求超时设置
    private static final int READ_TIME_OUT = 3000;      // 返回超时设置、
    private static final int WRITE_TIME_OUT = 3000;      // 写入超时设置
    private static final int TRY_COUNT = 2;			// 请求出错尝试次数
    private static final int MAX_STALE = 60;

    /**
     * Timestamp of the most recent signed request; it is static, so every online request
     * overwrites it, whichever thread sends it.
     */
    static String Ttime;
    /**
     * When true, defaultInstance discards the cached Retrofit; nothing in this class sets it back
     * to false, so once set, every later defaultInstance call builds a new instance.
     */
    private static boolean reserve;

    private static SSLSocketFactory sslSocketFactory;
    private static X509TrustManager trustManager;

    /**
     * Must run before the first client is built: initOkHttp reads these only while okHttpClient is
     * still null.
     */
    public static void setSslSocketFactory(SSLSocketFactory sslSocketFactory,
                                           X509TrustManager trustManager) {
        Http.sslSocketFactory = sslSocketFactory;
        Http.trustManager = trustManager;
    }

    /**
     * 单例
     */
    private volatile static Retrofit instance;

    /**
     * Builds the client only on the first call; every later Retrofit, including those from
     * createService(url, cls), reuses it.
     */
    private static void initOkHttp() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Responses are cached on disk in this directory, up to maxSize.
            File file = new File(Constants.PATH_CACHE);
            Cache cache = new Cache(file, maxSize);
            /**
             * 设置拦截器
             */
            Interceptor cacheInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    /**
                     * 获取Request中的内容
                     */
                    Request request = chain.request();
                    if (request.url() != null) {
                        XLog.d("NetWork", "-----cacheInterceptor请求的服务器地址-----\n" + String.valueOf(request.url()) + "\n");
                        Log.e("NetWorkURL", "-----cacheInterceptor请求的服务器地址-----\n" + String.valueOf(request.url()) + "\n");
                    }
                    // Signing headers are added only when a connection is reported; offline
                    // requests proceed without them.
                    if (NetWorkUtils.isNetworkConnected()) {
                        /**
                         * 请求数据签名和添加header头
                         */
                        String key = "";
                        /**
                         * 得到请求的参数
                         */
                        if (request.method().equals("GET")) {
                            // For GET the sorted query string is signed; for other methods the
                            // body is written out and its UTF-8 text is signed.
                            key = getSortString(request.url().toString());
                        } else {
                            key = bodyToString(request.body());
                        }
                        // Math.random() is in [0,1), so (r*9+1)*100000 lies in [100000, 1000000)
                        // and the cast gives a six-digit nonce; for example r=0.5 gives 550000.
                        int mRandoms = (int) ((Math.random() * 9 + 1) * 100000);
                        String mRandom = String.valueOf(mRandoms);
                        String Timestamp = String.valueOf(TimeTransitionUtils.time_to_mill());
                        // Kept so the response's DateTime header can be compared with the request
                        // time below.
                        Ttime = Timestamp;
                        String sign;
                        // With parameters, the signed text looks like
                        // "timestamp=T&nonce=N&params=MD5". Without parameters the params part is
                        // omitted.
                        if (!TextUtils.isEmpty(key)) {
                            /**
                             * 排序后的参数做MD5
                             */
                            String Key;
                            try {
                                // Decoding happens before hashing, so %XX escapes become
                                // characters and '+' becomes a space; for example name=a+b is
                                // hashed as name=a b.
                                Key = URLDecoder.decode(key, "UTF-8");
                            } catch (IllegalArgumentException e) {
                                // Text that is not valid URL encoding is signed as it is.
                                Key = key;
                            }
                            String md5Key = Md5Utils.strToMD5(Key);
                            sign = "timestamp=" + Timestamp + "&nonce=" + mRandom + "&params=" + md5Key;
                        } else {
                            sign = "timestamp=" + Timestamp + "&nonce=" + mRandom;
                        }
                        /**
                         * 用包名和token签名
                         */
                        String mDataLast = EncryptUtil.getSignature(sign, "com.renrovo.hjsh.android&" + SharedPreferenceUtil.getToken(BaseApplication.getAppContext()));

                        // The signature key is the literal prefix joined by '&' to the stored
                        // token, so after a 401 clears the token, later requests are signed with
                        // an empty token part. header() replaces any value the caller already set
                        // for these names instead of adding a second one.
                        request = request.newBuilder()
                                .header("DateTime", Timestamp)
                                .header("Authorization", "nonce=" + mRandom + ";sign=" + mDataLast)
                                .header("From", SystemInfoUtils.getFrom())
                                .header("User-Agent", SystemInfoUtils.getUserAgent("userid"))
                                .header("Connection", "close")
                                .build();
                    }
                    // Everything above runs before the request leaves. Everything below sees the
                    // response after it has come back through the inner interceptors, including
                    // the empty-body substitution.
                    Response response = chain.proceed(request);

                    if (response.isSuccessful()) {
                        Headers headers = response.headers();
                        String DateTime = headers.get("DateTime");
                        if (DateTime != null && DateTime.length() == 13) {
                            try {
                                long ResTime = Long.parseLong(DateTime);
                                long ReqTime = Long.parseLong(Ttime);
                            } catch (NumberFormatException e) {
                                Log.e("NetWork", "DateTime==" + DateTime + " Ttime==" + Ttime);
                            }
                        }
                    } else {
                        Log.e("NetWork", "网络请求错误==" + response.isSuccessful() + response);
                    }
                    /**
                     * 判断登录是否过期
                     */
                    if (response.code() == 401) {
                        // A 401 clears the stored token. peekBody copies the whole body for
                        // logging without consuming it, so the caller can still read the response.
                        XLog.e("NetWork401尝试3次重新连接\n 响应时间为---" + response.code() + response.peekBody(Long.MAX_VALUE).string());
                        SharedPreferenceUtil.saveToken(BaseApplication.getAppContext(), "");
                    }
                    // Online, max-age=0 is set and then removed, and the request's own
                    // Cache-Control is copied in, so only the request's value remains. Offline,
                    // responses are marked only-if-cached with max-stale=60.
                    if (NetWorkUtils.isNetworkConnected()) {
                        String cacheControl = request.cacheControl().toString();//当有网络时，设置缓存为默认值
                        response = response.newBuilder()
                                .header("Cache-Control", "public, max-age=" + 0)//设置缓存
                                .removeHeader("Pragma")
                                .removeHeader("Cache-Control")
                                .header("Cache-Control", cacheControl)
                                .build();
                    } else {
                        response = response.newBuilder()
                                .removeHeader("Pragma")
                                .removeHeader("Cache-Control")
                                .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_STALE)
                                .removeHeader("Pragma")
                                .build();
                    }
                    return response;
                }
            };
            /**
             * 如果连接成功，但是服务端没有返回数据，则满足条件，这里统一添加数据
             */
            Interceptor EmptyBodyInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    ResponseBody responseBody = response.body();
                    // contentLength() is -1 when the length is unknown, so a body is replaced only
                    // when it is declared as exactly zero bytes with status 200. The replacement
                    // is a serialized BaseResponse with code "200" and an empty message, which
                    // gives the converter something to parse.
                    if (responseBody.contentLength() == 0 && response.code() == 200) {
                        MediaType contentType = responseBody.contentType();
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setCode("200");
                        baseResponse.setMessage("");
                        String bodyStr = new Gson().toJson(baseResponse);
                        ResponseBody newResponseBody = ResponseBody.create(contentType, bodyStr);
                        return response.newBuilder().body(newResponseBody).build();
                    }
                    return response;
                }
            };
            // Interceptors run in the order they are added, outermost first. The signing
            // interceptor therefore wraps EmptyBodyInterceptor and receives its substituted body.
            builder.addInterceptor(cacheInterceptor);
            builder.addInterceptor(EmptyBodyInterceptor);
            builder.cache(cache);

            // 设置超时和重连
            builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
            builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
            builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS);
            // Lets OkHttp retry a request on its own when the connection fails.
            builder.retryOnConnectionFailure(true);

            // Without a custom factory, OkHttp uses the platform's default TLS setup.
            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            }

            /**
             * 如果是Debug模式，则添加日志拦截器
             */
            if (XLog.isDebug) {
                // Added last, so it is the innermost interceptor: it logs the request with the
                // signing headers already attached, and the response before any empty-body
                // substitution.
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logInterceptor);
            }
            okHttpClient = builder.build();
        }
    }

    /**
     * 初始化BaseUrl
     *
     * @param baseurl
     */
    public static void initBaseUrl(String baseurl) {
        // Writes the URL to preferences and to BASE_URL together, so defaultInstance sees them as
        // equal; the cached Retrofit is replaced only when they differ or reserve is set.
        XLog.e("baseUrl", baseurl);
        Log.e("NetWorkURL", "-----cacheInterceptor请求的服务器地址-1----\n" + String.valueOf(baseurl) + "\n");
        SharedPreferenceUtil.setHostUrl(BaseApplication.getAppContext(), baseurl);
        BASE_URL = baseurl;
    }


    public static void reserveinit(String baseUrl) {
        // Setting reserve makes every later defaultInstance call build a new Retrofit.
        reserve = true;
    }

    /**
     * 应用创建需要框架识别的http前缀,创建Retrofit对象
     *
     * @return
     */
    private static Retrofit createInstance(String baseurl) {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        // Every Retrofit built here, cached or not, shares the one OkHttpClient.
        initOkHttp();
        // The converter uses getGson(), so list-typed fields get the list handling defined there.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }

    /**
     * 初始化gson
     *
     * @return
     */
    public static Gson getGson() {
        // Lenient mode accepts some malformed JSON; serializeNulls writes null fields as JSON null
        // when request bodies are serialized.
        GsonBuilder builder = new GsonBuilder().setLenient();
        builder.serializeNulls();
        // A type hierarchy adapter applies to List and to every subtype, for any field or return
        // type declared as a list.
        builder.registerTypeHierarchyAdapter(List.class, new JsonDeserializer<List<?>>() {
            /**
             * 自定义反序列化
             */
            @Override
            public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // A JSON object or primitive where a list is expected yields the shared immutable
                // empty list, so a caller that adds to it gets UnsupportedOperationException.
                if (json.isJsonArray()) {
                    JsonArray array = json.getAsJsonArray();
                    // Requires a parameterized target such as List<Item>. Each element is
                    // deserialized as Item through the same context, so nested lists also pass
                    // through this adapter.
                    Type itemType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                    List list = new ArrayList();
                    for (int i = 0; i < array.size(); i++) {
                        list.add(context.deserialize(array.get(i), itemType));
                    }
                    return list;
                } else {
                    // 非数组时返回空集合
                    return Collections.EMPTY_LIST;
                }
            }
        });
        return builder.create();
    }

    /**
     * Checks the stored host URL against BASE_URL on every call. For example, if preferences hold
     * URL B while BASE_URL holds A, BASE_URL becomes B, reserve is set and a Retrofit for B is
     * built. getHostUrl must not return null, since equals is called on its result.
     */
    private static Retrofit defaultInstance() {
        XLog.e("baseurl111==", BASE_URL);
        if (!SharedPreferenceUtil.getHostUrl(BaseApplication.getAppContext()).equals(BASE_URL)) {
            reserve = true;
            BASE_URL = SharedPreferenceUtil.getHostUrl(BaseApplication.getAppContext());
        }
        // The cached instance is cleared outside the lock and rebuilt inside it; while reserve is
        // true, each call creates a new Retrofit.
        if (reserve)
            instance = null;
        synchronized (Http.class) {
            if (instance == null) {
                instance = createInstance(BASE_URL);
            }
            return instance;
        }
    }

    /**
     * 创建服务请求
     *
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T createService(Class<T> cls) {
        // The service is bound to the Retrofit current at this moment; a later rebuild does not
        // affect services already created.
        return defaultInstance().create(cls);
    }

    public static <T> T createService(String url, Class<T> cls) {
        // Builds a new Retrofit for url on every call without caching it, sharing only the
        // OkHttpClient. Retrofit rejects a base URL whose path does not end in '/'.
        return createInstance(url).create(cls);
    }

    /**
     * 上传文件
     */
    public static void upload() {

    }

    /**
     * 下载文件
     */
    public static void download() {

    }

    /**
     * 发送post请求,异步解析
     */
    public static <T extends BaseResponse> void post(Observable<T> observable, LifecycleProvider lifecycleProvider, BaseResponseObserver<T> observer) {
        // Subscribing starts the request, and the stream ends once the provider emits DESTROY.
        postRequest(observable, lifecycleProvider, ActivityEvent.DESTROY, true).subscribe(observer);
    }

    /**
     * 发送post请求,异步解析
     */
    public static <T extends BaseResponse> void post(Observable<T> observable, BaseResponseObserver<T> observer) {
        // With no provider, nothing ties the stream to a lifecycle; only the observer can dispose
        // it.
        postRequest(observable, null, ActivityEvent.DESTROY, true).subscribe(observer);
    }

    /**
     * 发送get请求,异步解析
     */
    public static <T extends BaseResponse> void get(Observable<T> observable, BaseResponseObserver<T> observer) {
        // Goes through the same pipeline as post; the HTTP method comes from the service method
        // that produced the Observable.
        getRequest(observable, null, ActivityEvent.DESTROY, true).subscribe(observer);
    }

    /**
     * 发送post请求
     */
    public static <T extends BaseResponse> void postOp(Observable<T> observable, BaseResponseObserver<T> observer) {
        // Behaves the same as the two-argument post.
        postRequest(observable, null, ActivityEvent.DESTROY, true).subscribe(observer);
    }

    /**
     * post Observable
     */
    public static <T extends BaseResponse> Observable<T> postRequest(Observable<T> observable, LifecycleProvider lifecycleProvider, ActivityEvent activityEvent, boolean threadSwitch) {
        Observable<T> package_result;
        // If either the provider or the event is missing, binding is skipped; otherwise
        // bindUntilEvent ends the stream when that event is emitted.
        if (lifecycleProvider == null || activityEvent == null) {
            package_result = observable;
        } else {
            package_result = RxlifecycleKt.bindUntilEvent(observable, lifecycleProvider, activityEvent);
        }
        // Each value passes through unchanged, so the mapped stream emits exactly what the bound
        // stream emits.
        Observable<T> format_result = package_result.map(new Function<T, T>() {
            @Override
            public T apply(
                    T t) throws Exception {
                return t;
            }
        });
        // With threadSwitch, subscription, and so the Retrofit call, runs on Schedulers.io and
        // results arrive on the Android main thread; without it, both happen on the subscribing
        // thread.
        return threadSwitch ? format_result.compose(Http.<T>threadSwitch()) : format_result;
    }

    /**
     * get  Observable
     */
    public static <T extends BaseResponse> Observable<T> getRequest(Observable<T> observable, LifecycleProvider lifecycleProvider, ActivityEvent activityEvent, boolean threadSwitch) {
        // Follows the same steps as postRequest.
        Observable<T> package_result;
        if (lifecycleProvider == null || activityEvent == null) {
            package_result = observable;
        } else {
            package_result = RxlifecycleKt.bindUntilEvent(observable, lifecycleProvider, activityEvent);
        }
        Observable<T> format_result = package_result.map(new Function<T, T>() {
            @Override
            public T apply(
                    T t) throws Exception {
                return t;
            }
        });
        return threadSwitch ? format_result.compose(Http.<T>threadSwitch()) : format_result;
    }

    /**
     * Returns a new transformer on each call. subscribeOn chooses where the upstream subscription
     * runs; observeOn chooses where onNext and onError are delivered.
     */
    private static <T> ObservableTransformer<T, T> threadSwitch() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 将PostBody转为String
     *
     * @param request
     * @return
     */
    private static String bodyToString(final RequestBody request) {
        // A null body gives an empty string, so the signature then has no params part. An
        // IOException gives the fixed text "did not work", and that text is what gets signed.
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * 将请求的url中的参数排序
     *
     * @param url
     * @return
     */
    private static String getSortString(String url) {
        // URLs without '?' give "". For example, ...?b=2&a=1&c= gives "b=2&a=1&c=", which loses c=
        // and sorts to a=1&b=2.
        String key = "";
        if (url.contains("?")) {
            String sort = url.substring(url.indexOf("?") + 1);
            String[] str = sort.split("&");
            String SortString = null;
            List<String> aList = Arrays.asList(str);
            List<String> list1 = new ArrayList<String>();
            for (int i = 0; i < str.length; i++) {
                // Pairs with an empty value, such as c=, are left out of the signed text.
                if (!(aList.get(i).toString().endsWith("="))) {
                    list1.add(aList.get(i).toString());
                }
            }
            // Pairs are sorted as whole strings, so a=1 comes before ab=1 because '=' sorts below
            // 'b'.
            Collections.sort(list1);
            SortString = listToString(list1);
            key = SortString;
            XLog.d("NetWork", "-----请求的服务器地址-----\n" + key + "\n");
        }
        return key;
    }

    /**
     * Sorts the pairs of an already joined parameter string and, unlike getSortString, keeps
     * empty-valued pairs. Arrays.asList gives a fixed-size list, which is still sortable because
     * sorting only replaces elements.
     */
    private static String sortString(String string) {
        String[] str = string.split("&");
        String SortString = null;
        List<String> list = Arrays.asList(str);
        Collections.sort(list);
        SortString = listToString(list);
        XLog.d("NetWork", "-----加密前格式化的参数-----\n" + SortString + "\n");
        return SortString;
    }


    /**
     * Sorts the keys and joins key=value pairs with '&', skipping null or empty values; for
     * example {b=2, a=1, c=} gives a=1&b=2.
     */
    private static String getSortURLParams(Map<String, String> params) {
        String returnValue = "";
        List<String> paramKeys = new ArrayList<String>(params.keySet());
        Collections.sort(paramKeys);
        for (int i = 0; i < paramKeys.size(); i++) {
            String key = paramKeys.get(i);
            if (params.get(key) == null || TextUtils.isEmpty(params.get(key))) {
                // 跳过空值
            } else if ("".equals(returnValue)) {
                returnValue = key + "=" + params.get(key);
            } else {
                returnValue = returnValue + "&" + key + "=" + params.get(key);
            }
        }
        return returnValue;
    }

    /**
     * 将组成List的字符串转为String
     *
     * @param list
     * @return
     */
    public static String listToString(List<String> list) {
        // Joins with '&' and adds no trailing separator; a null or empty list gives "", and [a=1,
        // b=2] gives a=1&b=2.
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
}
