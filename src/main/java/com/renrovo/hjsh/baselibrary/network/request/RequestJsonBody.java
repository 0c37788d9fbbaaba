/*
 * Builds OkHttp request bodies from entity objects through a lazily created singleton.
 * getRequestForJson serializes the entity with Gson. Unless notEncrypt is set, it adds an
 * AES-encrypted copy of that JSON under "data", the fresh nonce used as its IV, an empty "code",
 * and the stored login token. getRequest instead flattens the entity's top-level fields into a
 * key-sorted form-encoded string. The token is read again from SPUtils on each JSON request, so a
 * login after construction is picked up.
 */
package com.renrovo.hjsh.baselibrary.network.request;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renrovo.hjsh.baselibrary.base.BaseApplication;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.encryption.EncryptUtils;
import com.renrovo.hjsh.baselibrary.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestJsonBody {

    /***
     * 是否不加密
     */
    private boolean notEncrypt = false;

    private Gson gson;
    /**
     * Shared key handed to EncryptUtils.encrypt, which fits it to 16 characters for AES-128.
     */
    public static String encryptKey = "YOUR_AES_KEY_16B";
    private String nonce;
    private String token;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes that creation thread-safe.
     */
    private static class LazyHolder {
        private static final RequestJsonBody INSTANCE = new RequestJsonBody();
    }

    private RequestJsonBody() {
        super();
        nonce = newNonce();
        gson = new Gson();
        // Only the initial value; getRequestForJson refreshes the token before each use.
        token = (String) SPUtils.get(BaseApplication.getAppContext(), "token", "");
    }

    public static final RequestJsonBody getInstance() {
        return LazyHolder.INSTANCE;
    }

    private static String newNonce() {
        // A 43-character base64url encoding of the 32 hex UUID characters, the same shape as
        // EncryptUtils.randomSIV and what createIV decodes.
        return new String(Base64.encode(UUID.randomUUID().toString().replaceAll("-", "").getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
    }

    /**
     * 请求参数
     */
    public <T> RequestBody getRequestForJson(T entity) {
        String json = gson.toJson(entity);
        token = (String) SPUtils.get(BaseApplication.getAppContext(), "token", "");
        JSONObject sendJson = null;
        XLog.i("NetWork", ("---------请求参数未加密Json-----\n" + json + "\n"));
        if (notEncrypt) {
            try {
                sendJson = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                sendJson = new JSONObject(json);
                // 请求参数加密
                String requestNonce = newNonce();
                String encryptData = EncryptUtils.encrypt(json, encryptKey, requestNonce);
                sendJson.put("data", encryptData);
                sendJson.put("nonce", requestNonce);
                sendJson.put("code", "");
                // The token field is added only when a non-empty token is stored.
                if (!TextUtils.isEmpty(token)) {
                    sendJson.put("token", token);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        XLog.i("NetWork", ("---------请求参数加密Json-----\n" + sendJson.toString() + "\n"));
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), sendJson.toString());
    }

    /**
     * 请求参数
     */
    public <T> RequestBody getRequest(T entity) {
        // 非加密rxjava 请求
        String json = gson.toJson(entity);
        FormBody.Builder builder = new FormBody.Builder();
        XLog.i("NetWork", ("---------请求参数未加密Json-----\n" + json + "\n"));
        Map<String,String> serializeNulls = new HashMap<>();
        Map<String, String> stringStringMap = new HashMap<>();
        // Null fields are dropped; primitives become plain text and objects or arrays become JSON
        // text, e.g. {"b":2,"a":"x","c":null} gives "a=x&b=2".
        for (Map.Entry<String, JsonElement> e : gson.toJsonTree(entity).getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) {
                stringStringMap.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        String parMap = getSortURLParams(stringStringMap);
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), parMap);
    }

    /**
     * 按key排序后拼接参数，跳过值为空的项
     * map  传入的参数
     * @return 以 & 符号连接的字符串，没有“?”，例如：a=1&b=3&c=4
     */
    private String getSortURLParams(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        //key排序
        Collections.sort(keys);
        String unionStr = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // Empty-string values are skipped as well as nulls.
            if (map.get(key) != null && !TextUtils.isEmpty(String.valueOf(map.get(key)))) {
                // The first pair has no leading "&"; later pairs are joined with it.
                if ("".equals(unionStr)) {
                    unionStr = key + "=" + map.get(key);
                } else {
                    unionStr += "&" + key + "=" + map.get(key);
                }
            }
        }
        return unionStr;
    }
}
