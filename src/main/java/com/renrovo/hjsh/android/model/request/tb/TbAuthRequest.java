/*
 * One holder serves both authorisation flows, so a request carries only the fields its flow sets
 * and leaves the others null.
 */
package com.renrovo.hjsh.android.model.request.tb;

import java.io.Serializable;

/**
 * Taobao and Alipay authorisation calls: code (Taobao), authCode and appId (Alipay), userId.
 */
public class TbAuthRequest implements Serializable {

    /**
     * userId is the one field that belongs to neither flow in particular; it is set separately
     * from the codes.
     */
    private String userId;
    private String code;
    private String authCode;
    private String appId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
