/*
 * Carries the values of a completed recharge as five private strings behind plain getters and
 * setters, with no validation or conversion between them.
 */
package com.renrovo.hjsh.android.model.bean.pay;

import java.io.Serializable;

public class RechargeSuccessBean implements Serializable {

    /**
     * All amounts are text, so callers must parse them before doing arithmetic; a field never set
     * stays null and its getter returns null.
     */
    private String faceValue;
    private String actualPrice;
    private String showBonus;
    private String phone;
    private String time;

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getShowBonus() {
        return showBonus;
    }

    public void setShowBonus(String showBonus) {
        this.showBonus = showBonus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
