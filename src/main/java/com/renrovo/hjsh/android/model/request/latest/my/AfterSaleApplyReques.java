/*
 * Collects an after-sale application as seven strings, each with its own plain getter and setter.
 * No setter validates, converts or links one field to another, so a field left unset stays null.
 */
package com.renrovo.hjsh.android.model.request.latest.my;

/**
 * Unlike several sibling request classes, it does not implement Serializable, so it cannot be
 * passed where a Serializable is required.
 */
public class AfterSaleApplyReques {
    private String applyPicList;
    private String exchangeReasonId;
    private String exchangeType;
    private String orderId;
    private String packaging;
    /**
     * The refund price is kept as text, so number format and rounding are up to whoever fills it
     * in.
     */
    private String refundPrice;
    private String remark;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getExchangeReasonId() {
        return exchangeReasonId;
    }

    public void setExchangeReasonId(String exchangeReasonId) {
        this.exchangeReasonId = exchangeReasonId;
    }

    public String getPackaging() {
        return packaging;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getApplyPicList() {
        return applyPicList;
    }

    public void setApplyPicList(String applyPicList) {
        this.applyPicList = applyPicList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
