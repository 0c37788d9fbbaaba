/*
 * Describes a merchant coupon from the merchant's side: its title, content, image, issuing
 * merchant and scope, limits on how many can be issued and received, expiry settings, and a nested
 * block of usage statistics. The outer bean and the nested CouponStatBean hold only strings, apart
 * from the nested reference, behind plain getters and setters. Both implement Serializable, so the
 * whole tree is serialized together.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Java serialization writes couponStat along with this object, so CouponStatBean must stay
 * Serializable, or writing an instance with a non-null couponStat throws NotSerializableException.
 */
public class merGetCouponDetailBean implements Serializable {

    private String code;//领取后的唯一码
    private String forJun;
    /**
     * Kind is a string here but an int in UserGetMerCouponDetailBean, so values moved between the
     * two need converting.
     */
    private String kind;
    private String getCountLimitKind;
    private String title;//标题
    /**
     * Counts and limits are strings, and nothing here checks that getCount stays within totalCount
     * or that getCountLimit is positive.
     */
    private String totalCount;//商家券总数量
    private String getCount;//商家券已领取数量
    private String getCountLimit;//限制领取次数
    private String getAfterUsed;
    private String getState;//领取状态
    /**
     * The expiry fields are independent strings; this class does not decide whether expireDays or
     * the expireStart and expireEnd pair applies.
     */
    private String expireType;
    private String expireDays;
    private String expireStart;
    private String expireEnd;
    private String forMerchant;//使用范围
    private String content;//详情
    private String imgUrl;
    private String buildMerchantId;//创建商家id

    /**
     * Null until setCouponStat is called, so callers must check it before reading any statistic.
     */
    private CouponStatBean couponStat;

    public String getForJun() {
        return forJun;
    }

    public void setForJun(String forJun) {
        this.forJun = forJun;
    }

    public String getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(String expireDays) {
        this.expireDays = expireDays;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Field names that start with get produce doubled accessor names, such as getGetCountLimitKind
     * and getGetState.
     */
    public String getGetCountLimitKind() {
        return getCountLimitKind;
    }

    public void setGetCountLimitKind(String getCountLimitKind) {
        this.getCountLimitKind = getCountLimitKind;
    }

    public String getExpireType() {
        return expireType;
    }

    public void setExpireType(String expireType) {
        this.expireType = expireType;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    /**
     * Returns the stored reference itself, so changes made to the returned CouponStatBean show in
     * this bean.
     */
    public CouponStatBean getCouponStat() {
        return couponStat;
    }

    public void setCouponStat(CouponStatBean couponStat) {
        this.couponStat = couponStat;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGetState() {
        return getState;
    }

    public void setGetState(String getState) {
        this.getState = getState;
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

    public String getBuildMerchantId() {
        return buildMerchantId;
    }

    public void setBuildMerchantId(String buildMerchantId) {
        this.buildMerchantId = buildMerchantId;
    }

    public String getForMerchant() {
        return forMerchant;
    }

    public void setForMerchant(String forMerchant) {
        this.forMerchant = forMerchant;
    }

    public String getGetCount() {
        return getCount;
    }

    public void setGetCount(String getCount) {
        this.getCount = getCount;
    }

    public String getGetCountLimit() {
        return getCountLimit;
    }

    public void setGetCountLimit(String getCountLimit) {
        this.getCountLimit = getCountLimit;
    }

    /**
     * Static, so its instances carry no hidden reference to an outer object and can be created or
     * serialized on their own.
     */
    public static class CouponStatBean implements Serializable {
        /**
         * Each statistic has a per-user count and a per-coupon count, kept as separate strings
         * with no relation enforced between them.
         */
        private String receiveUserNum;//商家券领取人数
        private String usedUserNum;//商家券使用人数
        private String failureUserNum;//商家券失效人数
        private String receiveNum;//已领取数量
        private String usedNum;//已使用数量
        private String failureNum;//已失效数量

        public String getFailureUserNum() {
            return failureUserNum;
        }

        public void setFailureUserNum(String failureUserNum) {
            this.failureUserNum = failureUserNum;
        }

        public String getUsedUserNum() {
            return usedUserNum;
        }

        public void setUsedUserNum(String usedUserNum) {
            this.usedUserNum = usedUserNum;
        }

        public String getFailureNum() {
            return failureNum;
        }

        public void setFailureNum(String failureNum) {
            this.failureNum = failureNum;
        }

        public String getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(String receiveNum) {
            this.receiveNum = receiveNum;
        }

        public String getUsedNum() {
            return usedNum;
        }

        public void setUsedNum(String usedNum) {
            this.usedNum = usedNum;
        }

        public String getReceiveUserNum() {
            return receiveUserNum;
        }

        public void setReceiveUserNum(String receiveUserNum) {
            this.receiveUserNum = receiveUserNum;
        }
    }
}
