/*
 * Carries ten String values in a Serializable bean, each with a plain getter and setter and no
 * validation, conversion or defaults beyond null.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class layout; adding, removing
 * or renaming any of the ten fields makes copies serialized before the change fail to read back.
 */
public class GetWalletInfoBean implements Serializable {
    private String willStoreNum;
    private String receivedStoreNum; //得到推荐门店
    private String willPension;
    private String willWithdraw;//待提现

    /**
     * All values are Strings, so any arithmetic needs parsing by the caller and must allow for
     * null or text that is not a number; the blank line above splits the fields visually only, and
     * none is derived from another.
     */
    private String pension;
    private String totalOrderNum;
    private String receivedOrderNum;
    private String willOrderNum;
    private String withdraw;
    private String willTotalAmount; //累积收益

    public String getWillStoreNum() {
        return willStoreNum;
    }

    public void setWillStoreNum(String willStoreNum) {
        this.willStoreNum = willStoreNum;
    }

    public String getReceivedStoreNum() {
        return receivedStoreNum;
    }

    public void setReceivedStoreNum(String receivedStoreNum) {
        this.receivedStoreNum = receivedStoreNum;
    }

    public String getWillPension() {
        return willPension;
    }

    public void setWillPension(String willPension) {
        this.willPension = willPension;
    }

    public String getWillWithdraw() {
        return willWithdraw;
    }

    public void setWillWithdraw(String willWithdraw) {
        this.willWithdraw = willWithdraw;
    }

    public String getPension() {
        return pension;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public String getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(String totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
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

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getWillTotalAmount() {
        return willTotalAmount;
    }

    public void setWillTotalAmount(String willTotalAmount) {
        this.willTotalAmount = willTotalAmount;
    }

}
