package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class CouponListBean implements Serializable {
    private String assignGoods;
    private String brandMerchantCode;
    private String cutValue;
    private String discountValue;
    private String fullValue;
    private String indate;
    private int isAssign;
    private int kind;
    private String kindDesc;
    private String merchantId;
    private String qrCodeUrl;
    private String replaceValue;
    private String rule;
    private String shopAddress;
    private String status;
    private String title;
    private String voucherId;
    private boolean refund;
    private boolean scanMerQRCode;
    private boolean showQR;
    private boolean showUseNow;

    public String getAssignGoods() {
        return assignGoods;
    }

    public void setAssignGoods(String assignGoods) {
        this.assignGoods = assignGoods;
    }

    public String getBrandMerchantCode() {
        return brandMerchantCode;
    }

    public void setBrandMerchantCode(String brandMerchantCode) {
        this.brandMerchantCode = brandMerchantCode;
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

    public String getFullValue() {
        return fullValue;
    }

    public void setFullValue(String fullValue) {
        this.fullValue = fullValue;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public boolean isScanMerQRCode() {
        return scanMerQRCode;
    }

    public void setScanMerQRCode(boolean scanMerQRCode) {
        this.scanMerQRCode = scanMerQRCode;
    }

    public boolean isShowQR() {
        return showQR;
    }

    public void setShowQR(boolean showQR) {
        this.showQR = showQR;
    }

    public boolean isShowUseNow() {
        return showUseNow;
    }

    public void setShowUseNow(boolean showUseNow) {
        this.showUseNow = showUseNow;
    }
}
