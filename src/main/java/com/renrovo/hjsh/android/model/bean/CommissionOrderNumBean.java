/*
 * Holds four counts as strings, each stored and returned unchanged. Nothing checks that the parts
 * add up to the total or that the values are numeric, so callers must parse them and handle null.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class CommissionOrderNumBean implements Serializable {

    private String totalOrderNum;
    private String failureOrderNum;

    private String receivedOrderNum;
    private String willOrderNum;

    public String getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(String totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public String getFailureOrderNum() {
        return failureOrderNum;
    }

    public void setFailureOrderNum(String failureOrderNum) {
        this.failureOrderNum = failureOrderNum;
    }

    public String getReceivedOrderNum() {
        return receivedOrderNum;
    }

    public void setReceivedOrderNum(String receivedOrderNum) {
        this.receivedOrderNum = receivedOrderNum;
    }

    public String getWillOrderNum() {
        return willOrderNum;
    }

    public void setWillOrderNum(String willOrderNum) {
        this.willOrderNum = willOrderNum;
    }
}
