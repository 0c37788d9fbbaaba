/*
 * Holds one settlement record as a Serializable bean of seven Strings: amount, actual amount,
 * unionpayFee, trade count, midBankCard, payToMidSn and record time, all set and read through
 * plain accessors.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class SettleTradeDetailBean implements Serializable {

    /**
     * actualAmount is stored on its own; nothing derives it from amount and unionpayFee, so any
     * relation between them depends on whoever set the values.
     */
    private String actualAmount;
    private String amount;
    private String midBankCard;
    private String payToMidSn;
    /**
     * The record time is kept as text, so callers must parse it in whatever format they receive.
     */
    private String recordTime;
    private String tradeCount;
    private String unionpayFee;

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMidBankCard() {
        return midBankCard;
    }

    public void setMidBankCard(String midBankCard) {
        this.midBankCard = midBankCard;
    }

    public String getPayToMidSn() {
        return payToMidSn;
    }

    public void setPayToMidSn(String payToMidSn) {
        this.payToMidSn = payToMidSn;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }

    public String getUnionpayFee() {
        return unionpayFee;
    }

    public void setUnionpayFee(String unionpayFee) {
        this.unionpayFee = unionpayFee;
    }
}
