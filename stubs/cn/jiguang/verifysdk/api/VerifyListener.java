// Stand-in for the JVerification SDK (not served here): the answer to a token or one-tap login
// request (content is the token on success, else a message).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {

    void onResult(int code, String content, String operator, JSONObject extras);
}
