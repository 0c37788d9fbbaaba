package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * JSON of the phonePay bridge call (X5PhonePayUtils): the top-up package id and the
 * number to top up.
 */
public class H5PhonePayBean implements Serializable {

    private String id;//充值套餐id
    private String phone;//充值手机号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
