/*
 * Holds the phone number and the received code as text; it does not implement Serializable and
 * applies no format check.
 */
package com.renrovo.hjsh.android.model.request;

/**
 * 手机号+短信验证码登录。
 */
public class LoginRequest {

    private String phoneNo;
    private String code;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
