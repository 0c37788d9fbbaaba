/*
 * Holds one token string; the setter does no encoding, so the value must already be in its final
 * form when set.
 */
package com.renrovo.hjsh.android.model.request;

/**
 * 本机号码一键登录：运营商返回的 loginToken（已 URL 编码）。
 */
public class loginByLocalPhoneRequest {

    private String loginToken;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}
