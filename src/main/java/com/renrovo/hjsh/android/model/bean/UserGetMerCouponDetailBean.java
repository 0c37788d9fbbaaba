/*
 * Describes one merchant coupon that a user holds: the coupon template and merchant it belongs to,
 * its text and image, its remaining count, when it was received and used, and its kind and status
 * as both a code and a display label. Fields are set and read one at a time through plain
 * accessors. The class is serializable, so a filled instance can be passed as a unit.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class UserGetMerCouponDetailBean implements Serializable {

    private String imgUrl;
    private String canUseTimeDes;
    /**
     * Stored as text even though it is a count, so it must be parsed before any arithmetic.
     */
    private String surplusNum;//商家券剩余数量
    private String useRule;//使用规则
    private String merchantName;//商家名称
    private String content;//内容
    private String merchantCouponId;//商家券模版id
    private String userId;//用户id
    private String title;//商家券标题
    private String kindDes;//商家券种类名称
    /**
     * Primitive int, so a missing kind reads 0; the code and its label are stored separately, and
     * nothing here keeps kindDes matching kind.
     */
    private int kind;//商家券种类
    /**
     * Times are plain strings in whatever format the source supplied, and no parsing or time zone
     * handling happens here.
     */
    private String getTime;//领取时间
    private String code;//领取之后生成的唯一码
    private String statusDes;//商家券状态名称
    /**
     * Same pairing as kind: status reads 0 when unset and statusDes is not derived from it, so
     * both setters must be called together to stay in step.
     */
    private int status;//商家券状态
    private String usedTime;//使用时间
    private String merchantId;//商家id

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The getter name doubles the prefix because the field itself is named getTime.
     */
    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMerchantCouponId() {
        return merchantCouponId;
    }

    public void setMerchantCouponId(String merchantCouponId) {
        this.merchantCouponId = merchantCouponId;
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

    public String getCanUseTimeDes() {
        return canUseTimeDes;
    }

    public void setCanUseTimeDes(String canUseTimeDes) {
        this.canUseTimeDes = canUseTimeDes;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getKindDes() {
        return kindDes;
    }

    public void setKindDes(String kindDes) {
        this.kindDes = kindDes;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
