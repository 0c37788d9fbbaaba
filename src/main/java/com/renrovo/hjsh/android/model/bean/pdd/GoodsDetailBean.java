/*
 * Carries the details of one goods item in seventeen string fields covering identifiers, names,
 * links, prices and reward figures, behind plain getters and setters. Every value, including
 * prices and counts, is held as text, and nothing here parses, formats or checks it. The bean is
 * Serializable, so it can be passed whole through Java serialization.
 */
package com.renrovo.hjsh.android.model.bean.pdd;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields makes previously serialized copies fail to deserialize.
 */
public class GoodsDetailBean implements Serializable {

    private String extendedProfit;
    private String goodsUrl;
    private String couponUrl;
    private String clickUrl;
    private String earnedGold;
    /**
     * goodsBiz30day is also text, so it must be parsed before numeric use, and it is null until
     * set.
     */
    private String goodsBiz30day;
    private String goodsId;
    /**
     * afterCouponPrice, currentPrice and couponPrice are separate strings; none is derived from
     * the others here, so a caller that sets one must set the related ones itself.
     */
    private String afterCouponPrice;
    /**
     * goodsGalleryUrls is a single string, not a list; any splitting into separate links happens
     * outside this class.
     */
    private String goodsGalleryUrls;
    private String currentPrice;
    private String shopName;
    private String couponPrice;
    private String storeChannelCode;
    private String goodsName;
    private String goodsImgUrl;
    private String goodsDesc;
    private String recommendedReward;

    /**
     * The getter and setter for recommendedReward come first even though the field is declared
     * last; this order has no effect on behaviour.
     */
    public String getRecommendedReward() {
        return recommendedReward;
    }

    public void setRecommendedReward(String recommendedReward) {
        this.recommendedReward = recommendedReward;
    }

    public String getExtendedProfit() {
        return extendedProfit;
    }

    public void setExtendedProfit(String extendedProfit) {
        this.extendedProfit = extendedProfit;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getEarnedGold() {
        return earnedGold;
    }

    public void setEarnedGold(String earnedGold) {
        this.earnedGold = earnedGold;
    }

    public String getGoodsBiz30day() {
        return goodsBiz30day;
    }

    public void setGoodsBiz30day(String goodsBiz30day) {
        this.goodsBiz30day = goodsBiz30day;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAfterCouponPrice() {
        return afterCouponPrice;
    }

    public void setAfterCouponPrice(String afterCouponPrice) {
        this.afterCouponPrice = afterCouponPrice;
    }

    public String getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public void setGoodsGalleryUrls(String goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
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

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }
}
