/*
 * Represents one row of a goods search result as fourteen String fields with plain accessors and
 * no logic. Its field names match those of Goodsdetails except goodsRatio, which only this class
 * has; nothing here copies values between the two.
 */
package com.renrovo.hjsh.android.model.bean.taobao;

import java.io.Serializable;

public class SearchGoodsListBean implements Serializable {

    /**
     * Each field starts as null, and each setter stores its argument unchecked, so a partly filled
     * row is possible and any getter may return null.
     */
    private String shopName;
    private String tkl;
    private String storeChannelCode;
    private String goodsName;
    private String goodsId;
    private String goodsBiz30day;
    private String currentPrice;
    private String couponPrice;
    /**
     * The three prices are independent: setting currentPrice and couponPrice does not update
     * afterCouponPrice, which keeps its last set value.
     */
    private String afterCouponPrice;
    private String goodsImgUrl;
    private String earnedGold;
    private String clickUrl;
    /**
     * goodsRatio is text like the prices, so this class never checks that it is numeric or lies in
     * any range.
     */
    private String goodsRatio;
    private String couponUrl;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public String getStoreChannelCode() {
        return storeChannelCode;
    }

    public void setStoreChannelCode(String storeChannelCode) {
        this.storeChannelCode = storeChannelCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsBiz30day() {
        return goodsBiz30day;
    }

    public void setGoodsBiz30day(String goodsBiz30day) {
        this.goodsBiz30day = goodsBiz30day;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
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

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getEarnedGold() {
        return earnedGold;
    }

    public void setEarnedGold(String earnedGold) {
        this.earnedGold = earnedGold;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getGoodsRatio() {
        return goodsRatio;
    }

    public void setGoodsRatio(String goodsRatio) {
        this.goodsRatio = goodsRatio;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    /**
     * Setters return nothing, so values are assigned one call at a time rather than chained.
     */
    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
}
