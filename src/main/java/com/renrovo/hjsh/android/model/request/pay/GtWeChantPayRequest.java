/*
 * Carries a card code, a delivery address id, the client IP and the user id, all as strings with
 * no defaults.
 */
package com.renrovo.hjsh.android.model.request.pay;

import java.io.Serializable;

/**
 * WeChat pay of a fuel card (API.GtweChantPay).
 */
public class GtWeChantPayRequest implements Serializable {

    private String cardCode;
    private String userAddressId;
    /**
     * ip is a string and is not validated, so it is sent exactly as the caller formats it; unset,
     * it stays null.
     */
    private String ip;
    private String userId;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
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
}
