package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * JSON of the callPhone bridge call: the number to dial.
 */
public class CallPhoneBean implements Serializable {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
