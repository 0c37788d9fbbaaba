/*
 * Holds a merchant coupon's details as a Serializable bean: code, kind with its description,
 * remaining number and total limit, time description, title, content, usage rule, image and owning
 * merchant. Each field is set and read directly through its accessor, with no checks or
 * conversions between fields.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class MerCouponDetailBean implements Serializable {


    private String code;

    /**
     * kind is an int defaulting to 0 and kindDes is separate text; setting one never updates the
     * other, so they match only if both are set together.
     */
    private int kind;
    /**
     * surplusNum and totalNumLimit are Strings; compare them numerically only after parsing, since
     * "5" sorts after "20" as text.
     */
    private String surplusNum;
    private String timeDes;
    private String title;
    private String getAfterUsed;
    private String content;
    private String merchantName;
    private String useRule;
    private String imgUrl;
    private String merchantId;
    private String totalNumLimit;
    private String kindDes;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getTimeDes() {
        return timeDes;
    }

    public void setTimeDes(String timeDes) {
        this.timeDes = timeDes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The doubled get follows the JavaBeans rule: the property getAfterUsed gets the prefix get,
     * which gives getGetAfterUsed.
     */
    public String getGetAfterUsed() {
        return getAfterUsed;
    }

    public void setGetAfterUsed(String getAfterUsed) {
        this.getAfterUsed = getAfterUsed;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTotalNumLimit() {
        return totalNumLimit;
    }

    public void setTotalNumLimit(String totalNumLimit) {
        this.totalNumLimit = totalNumLimit;
    }

    public String getKindDes() {
        return kindDes;
    }

    public void setKindDes(String kindDes) {
        this.kindDes = kindDes;
    }
}
