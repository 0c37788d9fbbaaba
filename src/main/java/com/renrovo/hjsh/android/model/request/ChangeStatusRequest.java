/*
 * Holds the eleven text values of one favourites toggle for a CPS goods in private fields, each
 * read and written through a plain getter and setter with no checks. Unset fields stay null, and
 * Serializable lets the whole object go through Java serialization.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Adds or removes a CPS goods from the favourites (CpsAPi.changeStatus); the reply says which.
 */
public class ChangeStatusRequest implements Serializable {

    /**
     * Names the user whose favourites change; nothing here checks that it is set.
     */
    private String userId;
    private String goodsId;
    private String goodsName;
    /**
     * The setter does not encode anything, so the caller has to encode the URL first; a raw URL is
     * stored unchanged.
     */
    private String goodsThumbnailUrl;//URL编码后的图片地址
    private String storeChannelCode;
    private String goodsSales;
    /**
     * The three prices are separate strings, and afterCouponPrice is never computed here: with
     * currentPrice "20" and couponPrice "5", afterCouponPrice stays null until
     * setAfterCouponPrice("15") is called.
     */
    private String couponPrice;
    private String afterCouponPrice;
    private String currentPrice;
    /**
     * extendedProfit and dispProfit are each kept as given, and neither is derived from the other.
     */
    private String extendedProfit;
    private String dispProfit;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public String getStoreChannelCode() {
        return storeChannelCode;
    }

    public void setStoreChannelCode(String storeChannelCode) {
        this.storeChannelCode = storeChannelCode;
    }

    public String getGoodsSales() {
        return goodsSales;
    }

    public void setGoodsSales(String goodsSales) {
        this.goodsSales = goodsSales;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getAfterCouponPrice() {
        return afterCouponPrice;
    }

    public void setAfterCouponPrice(String afterCouponPrice) {
        this.afterCouponPrice = afterCouponPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getExtendedProfit() {
        return extendedProfit;
    }

    public void setExtendedProfit(String extendedProfit) {
        this.extendedProfit = extendedProfit;
    }

    public String getDispProfit() {
        return dispProfit;
    }

    public void setDispProfit(String dispProfit) {
        this.dispProfit = dispProfit;
    }
}
