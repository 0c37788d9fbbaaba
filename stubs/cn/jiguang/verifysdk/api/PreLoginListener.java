// Stand-in for the JVerification SDK (not served here): the answer to a pre-login.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {

    void onResult(int code, String message, JSONObject extras);
}
