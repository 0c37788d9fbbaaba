/*
 * Holds a merchant payment voucher's details as a Serializable bean: code, name, status and type,
 * combo type, image, prices and update time, plus a list of GrouponComboListBean items, each with
 * a food name, price and voucher code. All values are stored as given through plain accessors.
 * Nothing links the outer voucherCode to the codes held by the list items.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;
import java.util.List;

public class MerPaymentVoucherDetailBean implements Serializable {



    private String forJun;
    /**
     * comboType, voucherStatus and voucherType are ints that read 0 until set, so an unset value
     * looks the same as an explicit 0.
     */
    private int comboType;
    private String grouponImg;
    private String merchantId;
    private String originalPrice;
    /**
     * Prices are Strings with no link between originalPrice and payPrice; the caller must parse
     * both to work out any discount.
     */
    private String payPrice;
    /**
     * An int, so it holds at most 2147483647; the setter stores whatever int it is given.
     */
    private int updateTime;
    private String voucherCode;
    private String voucherName;
    private int voucherStatus;
    private int voucherType;

    public String getForJun() {
        return forJun;
    }

    public void setForJun(String forJun) {
        this.forJun = forJun;
    }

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

    public List<GrouponComboListBean> getGrouponComboList() {
        return grouponComboList;
    }

    public void setGrouponComboList(List<GrouponComboListBean> grouponComboList) {
        this.grouponComboList = grouponComboList;
    }

    /**
     * Declared after its accessors, which Java allows. It stays null until setGrouponComboList
     * runs, and the list is shared by reference, not copied.
     */
    private List<GrouponComboListBean> grouponComboList;

    /**
     * Serializable, so Java serialization of the outer bean also succeeds while
     * grouponComboList holds elements.
     */
    public static class GrouponComboListBean implements Serializable {

        private String foodName;
        /**
         * Food price is text like the outer prices; nothing sums these item prices into payPrice.
         */
        private String foodPrice;
        private String voucherCode;

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getFoodPrice() {
            return foodPrice;
        }

        public void setFoodPrice(String foodPrice) {
            this.foodPrice = foodPrice;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }
    }
}
