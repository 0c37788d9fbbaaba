/*
 * Holds one current merchant and a list of other merchants, each described by audit status, cover
 * and list image URLs, creation time, id and name. The two parts are set and read separately
 * through plain getters and setters that store and return the given references. Nothing here keeps
 * the current merchant out of otherMer or removes duplicates from it.
 */
package com.renrovo.hjsh.android.model.bean.merchants;

import java.io.Serializable;
import java.util.List;

/**
 * 切换商户
 */
public class ManyMerchantsBean implements Serializable {

    /**
     * Null until set. It is separate from otherMer, so making a different merchant current means
     * replacing this object and editing the list as two steps.
     */
    private CurrentMerBean currentMer;
    private List<OtherMerBean> otherMer;

    public CurrentMerBean getCurrentMer() {
        return currentMer;
    }

    public void setCurrentMer(CurrentMerBean currentMer) {
        this.currentMer = currentMer;
    }

    /**
     * Returns the list itself, so adding or removing entries through it changes the bean. Null and
     * empty are both possible and are different states.
     */
    public List<OtherMerBean> getOtherMer() {
        return otherMer;
    }

    public void setOtherMer(List<OtherMerBean> otherMer) {
        this.otherMer = otherMer;
    }

    /**
     * CurrentMerBean and OtherMerBean declare identical fields yet are unrelated classes, so an
     * OtherMerBean cannot be passed to setCurrentMer. Moving one across needs all six fields
     * copied into a new CurrentMerBean.
     */
    public static class CurrentMerBean implements Serializable {

        private String auditStatus;
        private String coverImgUrl;
        /**
         * An int that defaults to 0 when never set and holds at most 2147483647; nothing here
         * converts it to a date.
         */
        private int createTime;
        private String listImgUrl;
        private String merchantId;
        private String merchantName;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getListImgUrl() {
            return listImgUrl;
        }

        public void setListImgUrl(String listImgUrl) {
            this.listImgUrl = listImgUrl;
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
    }

    public static class OtherMerBean implements Serializable {

        private String auditStatus;
        private String coverImgUrl;
        private int createTime;
        private String listImgUrl;
        private String merchantId;
        private String merchantName;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getListImgUrl() {
            return listImgUrl;
        }

        public void setListImgUrl(String listImgUrl) {
            this.listImgUrl = listImgUrl;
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
    }
}
