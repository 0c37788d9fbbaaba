package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * The user's identity code: code is the QR text, createAt its time, expireSeconds its life in seconds.
 */
public class AuthenticationCodeBean implements Serializable {
    private String code;
    private String createAt;
    private String expireSeconds;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(String expireSeconds) {
        this.expireSeconds = expireSeconds;
    }
}
