// Stand-in for the Alipay SDK (not served here): the Alipay app is not available, so authV2 answers
// at once with the user-cancelled result, as a map of "resultStatus" = "6001", "memo" and an
// empty "result" (the keys and status the callers' AuthResult parses; "9000" would be success).
// A test can set another answer with setTestResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public static final String STATUS_CANCELLED = "6001";

    private static Map<String, String> testResult;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the map every later authV2 returns (null = cancelled). */
    public static synchronized void setTestResult(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<String, String>(result);
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        synchronized (AuthTask.class) {
            if (testResult != null) {
                return new HashMap<String, String>(testResult);
            }
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("memo", "user cancelled");
        result.put("result", "");
        return result;
    }
}
