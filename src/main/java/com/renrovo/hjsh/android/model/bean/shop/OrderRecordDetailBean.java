/*
 * Describes one order record as nineteen string fields with plain accessors: amounts, fees, times,
 * statuses with their descriptions, channel name and code, and two nickname fields. Every value is
 * text and nothing is computed, so figures such as actual or realFee are whatever was set, not
 * sums of the other fees. Paired fields are independent and agree only if whoever fills the object
 * keeps them so.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;

/**
 * All fields are Strings, so serializing it needs nothing beyond implementing Serializable.
 */
public class OrderRecordDetailBean implements Serializable {
    private String nickname;
    /**
     * Amount fields from here to actual are text; totals or differences need each one parsed, and
     * a null one must be handled before parsing.
     */
    private String pay;
    private String userReward;
    private String userPension;
    /**
     * systemFee and systemCharge are separate fields; neither accessor reads or writes the other.
     */
    private String systemFee;
    private String unionpayFee;
    private String realFee;
    private String actual;
    private String orderTime;
    /**
     * Stays null when unset; as text, comparing it with orderTime needs both parsed with the same
     * format.
     */
    private String settleTime;
    /**
     * cancelStatus and cancelStatusDesc are set independently, so changing the status leaves the
     * old description in place until it is also replaced.
     */
    private String cancelStatus;
    private String merchantId;
    private String commissionOrderId;
    /**
     * Independent of nickname; setting one never fills the other.
     */
    private String nickname2;
    private String systemCharge;
    /**
     * Another status string with no meaning fixed here; callers compare values they know to
     * expect.
     */
    private String status;
    private String cancelStatusDesc;
    /**
     * tradeChannel and tradeChannelCode are separate fields with no mapping between them in this
     * class.
     */
    private String tradeChannel;
    private String tradeChannelCode;

    public String getTradeChannelCode() {
        return tradeChannelCode;
    }

    public void setTradeChannelCode(String tradeChannelCode) {
        this.tradeChannelCode = tradeChannelCode;
    }

    public String getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(String cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public String getCancelStatusDesc() {
        return cancelStatusDesc;
    }

    public void setCancelStatusDesc(String cancelStatusDesc) {
        this.cancelStatusDesc = cancelStatusDesc;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public String getUserReward() {
        return userReward;
    }

    public void setUserReward(String userReward) {
        this.userReward = userReward;
    }

    public String getUserPension() {
        return userPension;
    }

    public void setUserPension(String userPension) {
        this.userPension = userPension;
    }

    public String getSystemFee() {
        return systemFee;
    }

    public void setSystemFee(String systemFee) {
        this.systemFee = systemFee;
    }

    public String getUnionpayFee() {
        return unionpayFee;
    }

    public void setUnionpayFee(String unionpayFee) {
        this.unionpayFee = unionpayFee;
    }

    public String getRealFee() {
        return realFee;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getCommissionOrderId() {
        return commissionOrderId;
    }

    public void setCommissionOrderId(String commissionOrderId) {
        this.commissionOrderId = commissionOrderId;
    }

    public String getNickname2() {
        return nickname2;
    }

    public void setNickname2(String nickname2) {
        this.nickname2 = nickname2;
    }

    public String getSystemCharge() {
        return systemCharge;
    }

    public void setSystemCharge(String systemCharge) {
        this.systemCharge = systemCharge;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTradeChannel() {
        return tradeChannel;
    }

    public void setTradeChannel(String tradeChannel) {
        this.tradeChannel = tradeChannel;
    }
}
