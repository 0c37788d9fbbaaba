/*
 * Holds one voucher record as flat fields: its id, title, rule and kind, four value fields, a
 * validity window, merchant name, id, phone and address, a phoneNo, and get and use times.
 * Everything is text except isAssign and kind, which are ints. No method computes or checks
 * anything; each accessor only reads or writes its own field.
 */
package com.renrovo.hjsh.android.model.bean.sy;

import java.io.Serializable;

public class UsedDetailBean implements Serializable {
    private String assignGoods;
    /**
     * cutValue, discountValue, fullValue and replaceValue sit side by side, and nothing here ties
     * any of them to kind, so the reader chooses which to use. All are text and need parsing
     * before arithmetic.
     */
    private String cutValue;
    private String discountValue;
    /**
     * expireStart and expireEnd are unparsed text, so checking that a time falls inside the window
     * means parsing both ends first.
     */
    private String expireEnd;
    private String expireStart;
    private String fullValue;
    /**
     * Under bean naming, the field name getTime yields the accessors getGetTime and setGetTime, so
     * renaming the field renames them too.
     */
    private String getTime;
    /**
     * A primitive, so an absent member leaves 0, indistinguishable from an explicit 0. assignGoods
     * is the text field kept beside it.
     */
    private int isAssign;
    /**
     * Also 0 when absent. kindDesc is a separate text field; nothing here derives it from kind or
     * checks that the two agree.
     */
    private int kind;
    private String kindDesc;
    private String merchantContactTel;
    private String merchantId;
    private String merchantName;
    private String phoneNo;
    private String replaceValue;
    private String rule;
    private String shopAddress;
    private String title;
    private String usedTime;
    private String voucherId;

    public String getAssignGoods() {
        return assignGoods;
    }

    public void setAssignGoods(String assignGoods) {
        this.assignGoods = assignGoods;
    }

    public String getCutValue() {
        return cutValue;
    }

    public void setCutValue(String cutValue) {
        this.cutValue = cutValue;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getExpireEnd() {
        return expireEnd;
    }

    public void setExpireEnd(String expireEnd) {
        this.expireEnd = expireEnd;
    }

    public String getExpireStart() {
        return expireStart;
    }

    public void setExpireStart(String expireStart) {
        this.expireStart = expireStart;
    }

    public String getFullValue() {
        return fullValue;
    }

    public void setFullValue(String fullValue) {
        this.fullValue = fullValue;
    }

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public int getIsAssign() {
        return isAssign;
    }

    public void setIsAssign(int isAssign) {
        this.isAssign = isAssign;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getKindDesc() {
        return kindDesc;
    }

    public void setKindDesc(String kindDesc) {
        this.kindDesc = kindDesc;
    }

    public String getMerchantContactTel() {
        return merchantContactTel;
    }

    public void setMerchantContactTel(String merchantContactTel) {
        this.merchantContactTel = merchantContactTel;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getReplaceValue() {
        return replaceValue;
    }

    public void setReplaceValue(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
