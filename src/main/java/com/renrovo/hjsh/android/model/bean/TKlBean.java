/*
 * Carries one product's pricing and link data as a serializable value object: a text token, a
 * sales count, prices, links, an image, identifiers and several reward and profit figures. Every
 * field is private and is reached only through a matching getter and setter that does no checking
 * or conversion, so whatever a caller stores is returned unchanged. Because it implements
 * Serializable, a whole instance can be written out by Java serialization, which Android accepts
 * in an Intent or Bundle.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and older serialized copies then fail to read with
 * InvalidClassException.
 */
public class TKlBean implements Serializable {

    /**
     * Primitive, so it reads false when never set.
     */
    private boolean favoriteStatus;// 是否收藏
    private String tkl;//淘口令
    /**
     * Counts and prices are kept as text, so callers must parse them and handle null, empty or
     * non-numeric values themselves.
     */
    private String goodsBiz30day;//30天销量
    private String couponPrice;//优惠券价格
    /**
     * No relation between this, currentPrice and couponPrice is enforced, since each setter writes
     * only its own field, so a caller updating one price must update the others.
     */
    private String afterCouponPrice;//商品券后价格
    private String currentPrice;//商品零售价格
    private String couponUrl;//优惠券链接
    private String clickUrl;//点击链接
    private String goodsUrl;//商品页面url
    private String goodsImgUrl;//商品主图
    private String goodsName;//商品全称
    private String goodsId;//商品id
    /**
     * The reward, profit and ratio fields from here down are independent strings, and none is
     * computed from another inside this class.
     */
    private String userReward;//普通用户赚金
    private String enterpriseReward;//企业赚金
    private String storeChannelCode;//渠道编号
    private String extendedProfit;//拓展利润
    private String normalProfit;//普通利润
    private String dispProfit;//显示的利润
    private String recommendedReward;//推荐奖励
    private String goodsRatio;//商品佣金比例
    private String earnedGold;//赚金
    private String userOrgType;//用户类型

    public String getUserOrgType() {
        return userOrgType;
    }

    public void setUserOrgType(String userOrgType) {
        this.userOrgType = userOrgType;
    }

    public String getNormalProfit() {
        return normalProfit;
    }

    public void setNormalProfit(String normalProfit) {
        this.normalProfit = normalProfit;
    }

    public String getDispProfit() {
        return dispProfit;
    }

    public void setDispProfit(String dispProfit) {
        this.dispProfit = dispProfit;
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

    /**
     * The getter uses the boolean is-prefix form, so tools that find properties by is/get prefixes
     * see it as the property favoriteStatus.
     */
    public boolean isFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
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

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    /**
     * Returns null until setTkl is called, as with every reference field here.
     */
    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }
}
