/*
 * Carries one voucher's data as plain fields, each reached only through its own getter and setter,
 * with no validation, computation or cross-field checks anywhere in the class. It implements
 * Serializable, and every field is a String, int or boolean, so an instance serializes with no
 * further requirements. Unset fields keep Java defaults: null for Strings, 0 for ints and false
 * for booleans.
 */
package com.renrovo.hjsh.android.model.bean.latest.goodshop;

import java.io.Serializable;

public class VoucherRecommendBean implements Serializable{

    private String assignGoods;
    private String code;

    /**
     * forJun is an int, so an absent value and an explicit 0 read back the same.
     */
    private int forJun;

    private String indate;
    /**
     * isAssign and isPay are ints rather than booleans, and the setters accept any int, so the
     * meaning of each value is left to callers.
     */
    private int isAssign;
    /**
     * isGet has two accessor pairs, isGet()/setGet and isIsGet()/setIsGet, that read and write
     * this one field, so a value set through either pair is seen by both getters.
     */
    private boolean isGet;
    private int isPay;
    private int kind;
    private String kindDesc;

    private String merchantId;
    private String brandMerchantCode;
    private String merchantName;
    /**
     * payAmount and the value fields below hold amounts as Strings that are never parsed here. A
     * caller doing arithmetic must parse them and handle null or non-numeric text itself.
     */
    private String payAmount;
    private String rule;
    private String shopAddress;
    private String status;
    private String title;
    private String voucherId;
    private String fullValue;
    private String cutValue;
    private String replaceValue;
    private String discountValue;
    private String qrCodeUrl;

    /**
     * These three flags are independent booleans. Nothing ties showQR to qrCodeUrl, so showQR can
     * be true while qrCodeUrl is still null unless the caller checks.
     */
    private boolean showQR;
    private boolean isShow;
    private boolean showUseNow;



    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public boolean isShowQR() {
        return showQR;
    }

    public void setShowQR(boolean showQR) {
        this.showQR = showQR;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public boolean isShowUseNow() {
        return showUseNow;
    }

    public void setShowUseNow(boolean showUseNow) {
        this.showUseNow = showUseNow;
    }

    /**
     * isShow() reads the isShow field and setShow writes it; neither accessor repeats the field's
     * prefix.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getAssignGoods() {
        return assignGoods;
    }

    public void setAssignGoods(String assignGoods) {
        this.assignGoods = assignGoods;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getForJun() {
        return forJun;
    }

    public void setForJun(int forJun) {
        this.forJun = forJun;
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

    /**
     * Returns the same field as isGet() above, so the two getters never disagree.
     */
    public boolean isIsGet() {
        return isGet;
    }

    public void setIsGet(boolean isGet) {
        this.isGet = isGet;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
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

    public String getFullValue() {
        return fullValue;
    }

    public void setFullValue(String fullValue) {
        this.fullValue = fullValue;
    }

    public String getCutValue() {
        return cutValue;
    }

    public void setCutValue(String cutValue) {
        this.cutValue = cutValue;
    }

    public String getReplaceValue() {
        return replaceValue;
    }

    public void setReplaceValue(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    /**
     * merchantId's getter and setter sit on either side of brandMerchantCode's pair. This order
     * has no effect, since each setter writes only its own field.
     */
    public String getMerchantId() {
        return merchantId;
    }

    public String getBrandMerchantCode() {
        return brandMerchantCode;
    }

    public void setBrandMerchantCode(String brandMerchantCode) {
        this.brandMerchantCode = brandMerchantCode;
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

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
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
}
