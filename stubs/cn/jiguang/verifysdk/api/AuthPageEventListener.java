// Stand-in for the JVerification SDK (not served here): events of the one-tap login page.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {

    void onEvent(int code, String message);
}
