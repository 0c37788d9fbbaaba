/*
 * Holds a flat set of properties: every setter stores its argument and every getter returns it
 * unchanged, with no validation or conversion. Prices and identifiers stay strings, while the
 * status, type and time values are ints that read 0 until set. It is Serializable without a
 * declared serialVersionUID, so adding or removing a field changes the computed identifier and
 * stops older serialized copies from loading.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;
import java.util.List;

public class CheckMerVoucherKeyBean implements Serializable {

    private int comboType;
    private String grouponImg;
    private String merchantId;
    /**
     * Both prices are text and never parsed here, so comparing or subtracting them needs
     * conversion, with null or malformed values handled by the caller.
     */
    private String originalPrice;
    private String payPrice;
    private int updateTime;
    private String voucherCode;
    private String voucherName;
    private int voucherStatus;
    private int voucherType;
    /**
     * The wildcard element type lets callers read elements only as Object. The setter keeps the
     * caller's list reference, and serialization needs that list and its elements to be
     * serializable.
     */
    private List<?> grouponComboList;

    public int getComboType() {
        return comboType;
    }

    public void setComboType(int comboType) {
        this.comboType = comboType;
    }

    public String getGrouponImg() {
        return grouponImg;
    }

    public void setGrouponImg(String grouponImg) {
        this.grouponImg = grouponImg;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public int getVoucherStatus() {
        return voucherStatus;
    }

    public void setVoucherStatus(int voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public List<?> getGrouponComboList() {
        return grouponComboList;
    }

    public void setGrouponComboList(List<?> grouponComboList) {
        this.grouponComboList = grouponComboList;
    }
}
