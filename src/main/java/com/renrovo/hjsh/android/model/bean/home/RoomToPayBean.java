/*
 * Carries a pay type, a pre-order number and a path as three Strings, each read and assigned
 * through plain accessors with no checks. It is Serializable, and all of its fields are Strings.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

public class RoomToPayBean implements Serializable {
    private String payType;
    private String preOrderNumber;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPreOrderNumber() {
        return preOrderNumber;
    }

    public void setPreOrderNumber(String preOrderNumber) {
        this.preOrderNumber = preOrderNumber;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String path;
}
