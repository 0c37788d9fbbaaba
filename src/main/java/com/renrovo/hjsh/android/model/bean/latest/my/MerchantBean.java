package com.renrovo.hjsh.android.model.bean.latest.my;

import java.io.Serializable;

public class MerchantBean implements Serializable {
    private int auditStatus;
    private String coverImgUrl;
    private String merchantId;
    private String merchantMarket;
    private String merchantName;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantMarket() {
        return merchantMarket;
    }

    public void setMerchantMarket(String merchantMarket) {
        this.merchantMarket = merchantMarket;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
