package com.renrovo.hjsh.android.model.bean.latest.login;

import java.io.Serializable;

/**
 * The phone-number account in a social sign-in answer (LoginBySNSBean.phoneUser): the user that
 * already owns the phone number being bound.
 */
public class PhoneUserBean implements Serializable {

    private String userId;
    private String phoneNo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
