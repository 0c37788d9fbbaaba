/*
 * Parses the SDK's raw map once, in the constructor; the getters only return fields, and any field
 * stays null when its key is missing. The outer map fills resultStatus, result and memo. The
 * result text is then split into pairs that fill resultCode, authCode and alipayOpenId.
 */
package com.renrovo.hjsh.android.ui.util.tb;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay authorisation as the SDK hands it back: a map with "resultStatus"
 * ("9000" is done), "memo" and "result", where result is "key=value&key=value" text holding
 * result_code ("200" is granted), auth_code and alipay_open_id. With removeBrackets, quotes
 * around a value (auth_code="abc") are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(key, "memo")) {
                memo = entry.getValue();
            }
        }
        // Without result text the three inner fields stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example: result_code=200&auth_code="ab=c" with removeBrackets gives resultCode 200 and
        // authCode ab=c, since only the first '=' splits a pair. Pairs with no '=' or an empty
        // name (eq <= 0) are skipped, and a name seen twice keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (name.equals("alipay_open_id")) {
                alipayOpenId = value;
            } else if (name.equals("auth_code")) {
                authCode = value;
            } else if (name.equals("result_code")) {
                resultCode = value;
            }
        }
    }

    /**
     * Strips at most one quote at each end, each end checked on its own: "abc" gives abc, "abc
     * gives abc, and a lone quote gives an empty string.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    @Override
    public String toString() {
        // resultCode and alipayOpenId are left out of this text.
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
