/*
 * Carries a package id, target phone number, client IP, user id and user org type for one payment,
 * all as unchecked strings with no defaults.
 */
package com.renrovo.hjsh.android.model.request.pay;

import java.io.Serializable;

/**
 * WeChat pay of a phone top-up package (API.weChantPay).
 */
public class WeChantPayRequest implements Serializable {

    private String id;//充值套餐id
    /**
     * The phone number is text, so formatting such as spaces is kept as given; the class does not
     * validate its length.
     */
    private String phone;
    private String ip;
    private String userId;
    private String userOrgType;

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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserOrgType() {
        return userOrgType;
    }

    public void setUserOrgType(String userOrgType) {
        this.userOrgType = userOrgType;
    }
}
