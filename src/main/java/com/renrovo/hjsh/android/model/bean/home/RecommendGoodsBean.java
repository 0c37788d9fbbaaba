/*
 * Carries one recommended goods item: identifiers, name and image, prices before and after a
 * coupon, links, shop name, and several reward and profit figures. Every money and ratio figure is
 * a String, so callers must parse before doing arithmetic. The getters and setters only read and
 * assign fields, and the one boolean is exposed as isJdIndex rather than getJdIndex.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

public class RecommendGoodsBean implements Serializable {
    private String pddGoodsSign;
    private String storeChannelCode;
    private String goodsId;
    private String goodsBiz30day;
    /**
     * The three prices are stored independently. A caller deriving the after-coupon figure from
     * "30" and "5" would get "25", but this class keeps whatever each setter is given, consistent
     * or not.
     */
    private String currentPrice;//现价
    private String couponPrice;//优惠券金额
    private String afterCouponPrice;//卷后价
    private String goodsName;
    private String goodsImgUrl;
    private String earnedGold;//待收益总额
    private String clickUrl;//链接
    /**
     * A ratio kept as text; this class fixes no scale for it, so format it only as the source
     * defines.
     */
    private String goodsRatio;//佣金比例
    private String couponUrl;
    private String shopName;
    private String goodsUrl;
    private String extendedProfit;
    private String recommendedReward;
    private String userOrgType;
    private String userReward;//省
    private String enterpriseReward;//赚
    /**
     * A separate String from extendedProfit and the reward fields; nothing here derives it from
     * them or keeps them in step.
     */
    private String dispProfit;
    /**
     * Primitive boolean, so it reads false until set; its accessors are isJdIndex and setJdIndex.
     */
    private boolean JdIndex;//是否为京东
    /**
     * Stored and returned exactly as given; no method here builds or checks it.
     */
    private String tkl;

    public String getPddGoodsSign() {
        return pddGoodsSign;
    }

    public void setPddGoodsSign(String pddGoodsSign) {
        this.pddGoodsSign = pddGoodsSign;
    }

    public String getUserOrgType() {
        return userOrgType;
    }

    public void setUserOrgType(String userOrgType) {
        this.userOrgType = userOrgType;
    }

    public String getDispProfit() {
        return dispProfit;
    }

    public void setDispProfit(String dispProfit) {
        this.dispProfit = dispProfit;
    }

    public boolean isJdIndex() {
        return JdIndex;
    }

    /**
     * The parameter jdIndex differs from the field JdIndex only in case, so the bare assignment
     * reaches the field without this.
     */
    public void setJdIndex(boolean jdIndex) {
        JdIndex = jdIndex;
    }

    public String getEnterpriseReward() {
        return enterpriseReward;
    }

    public void setEnterpriseReward(String enterpriseReward) {
        this.enterpriseReward = enterpriseReward;
    }

    public String getUserReward() {
        return userReward;
    }

    public void setUserReward(String userReward) {
        this.userReward = userReward;
    }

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

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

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
}
