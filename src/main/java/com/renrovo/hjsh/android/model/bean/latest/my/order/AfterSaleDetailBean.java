/*
 * Holds the full detail of one after-sale application: the item, its quantity and SKU text, the
 * refund amount and reasons, the shipment, the receiver's contact details and the status. Every
 * field is private with a matching getter and setter, and nothing here checks or converts values,
 * so whatever a setter receives is returned unchanged. It holds only Strings and ints, so Java
 * serialization can write an instance out as a whole.
 */
package com.renrovo.hjsh.android.model.bean.latest.my.order;

import java.io.Serializable;

public class AfterSaleDetailBean implements Serializable {
    private String applyId;
    private String applyTime;
    private String expressName;
    private String expressNum;
    private String itemId;
    private String itemName;
    /**
     * itemNum is an int and reads 0 when never set; OrderDetailBean.StoreOrderBean keeps its
     * itemNum as a String instead.
     */
    private int itemNum;
    private String itemThumb;
    private String receiver;
    private String receiverAddress;
    private String receiverPhone;
    /**
     * The refund amount is text, not a number; callers must parse it before any arithmetic, and
     * its formatting is whatever was set.
     */
    private String refundPrice;
    /**
     * Two separate reason strings; each stays null unless set, so display code should expect
     * either or both to be absent.
     */
    private String refundReason;
    private String rejectReason;
    private String skuValue;
    /**
     * Numeric status alongside its text form in statusDesc; the two are set independently, so
     * nothing keeps them consistent, and an unset status reads 0.
     */
    private int status;
    private String statusDesc;
    private String timeDesc;
    private String userPhoneNo;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemThumb() {
        return itemThumb;
    }

    public void setItemThumb(String itemThumb) {
        this.itemThumb = itemThumb;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getUserPhoneNo() {
        return userPhoneNo;
    }

    public void setUserPhoneNo(String userPhoneNo) {
        this.userPhoneNo = userPhoneNo;
    }
}
