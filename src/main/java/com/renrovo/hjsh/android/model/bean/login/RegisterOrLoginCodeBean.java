/*
 * Carries one phone number string; nothing here checks its format, length or null.
 */
package com.renrovo.hjsh.android.model.bean.login;

/**
 * 发送登录/注册短信验证码的请求体。
 */
public class RegisterOrLoginCodeBean {

    private String phoneNo;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
