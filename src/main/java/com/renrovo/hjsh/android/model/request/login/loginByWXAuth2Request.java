/*
 * Holds the scope, wxAppId and code strings behind plain getters and setters; each field is null
 * until set, and nothing validates the values or how they combine.
 */
package com.renrovo.hjsh.android.model.request.login;

public class loginByWXAuth2Request {

    private String scope;
    private String wxAppId;
    private String code;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
