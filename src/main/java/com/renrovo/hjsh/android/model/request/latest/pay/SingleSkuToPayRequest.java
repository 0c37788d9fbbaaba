/*
 * Gathers everything for paying one SKU in a single order: the SKU and quantity, delivery address
 * and phone, voucher, deduction and payment options, a remark and a return URL. All eleven fields
 * are independent strings with no defaults or checks, so any option the caller does not set stays
 * null.
 */
package com.renrovo.hjsh.android.model.request.latest.pay;

import java.io.Serializable;

public class SingleSkuToPayRequest implements Serializable {
    private String addressId;
    /**
     * deselect, integralType and deduction are stored as given; the class attaches no meaning to
     * their values and does not link them to each other.
     */
    private String deselect;
    private String integralType;
    private String payType;
    private String receivePhone;
    private String remark;
    private String returnUrl;
    private String voucherId;
    private String deduction;
    /**
     * num is text, so a quantity like "3" is neither parsed nor bounded here.
     */
    private String num;
    private String skuId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDeselect() {
        return deselect;
    }

    public void setDeselect(String deselect) {
        this.deselect = deselect;
    }

    public String getIntegralType() {
        return integralType;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
