/*
 * Holds one item's display and pricing fields, all as strings: every setter stores its argument
 * and every getter returns it unchanged. Nothing is computed here, so the after-coupon price is
 * never derived from the current price and coupon amount, and each reward figure is set
 * independently. The class is Serializable without a declared serialVersionUID, so adding or
 * removing fields breaks reading older serialized copies.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class CpsSearchBean implements Serializable {

    private String goodsName;           //商品名称
    private String goodsImgUrl;
    private String goodsUrl;
    private String goodsId;
    /**
     * Prices are text, so relating them is up to the caller. For example, with currentPrice
     * "25.00" and couponPrice "5", afterCouponPrice reads "20.00" only if some caller parsed both,
     * subtracted and stored the result.
     */
    private String couponPrice;         //优惠券面额 单位：元
    private String afterCouponPrice;    //券后价格
    private String currentPrice;        //现价
    /**
     * The dispProfit, recommendedReward and enterpriseReward fields are separate values. This
     * class never picks among them by userType or userOrgType, so that choice is left to callers.
     */
    private String dispProfit;          //用户返佣
    private String recommendedReward;   // 推荐用户佣金
    private String enterpriseReward;    // 企业用户佣金
    private String goodsRatio;          //商品比例
    private String shopName;            //店铺名称
    private String extendedProfit;      //五级扶植收益
    /**
     * The codes are strings, so a check must compare with the string form, such as "2" via equals,
     * not with an int literal.
     */
    private String userType;            //用户类型 1标准 2企业 3团队 4自营
    /**
     * Also a string code. A null or unrecognised value is stored as is.
     */
    private String userOrgType;         //用户状态  0未认证用户  1企业用户
    private String goodsDesc;           //商品描述 /简介
    /**
     * Held as one string, like detailsImgs. This class does no splitting into several URLs, so
     * callers must agree on any separator.
     */
    private String goodsGalleryUrls;    // 商品图片
    private String detailsImgs;         //详情图片
    /**
     * The figure is kept as text, with no numeric check.
     */
    private String goodsBiz30day;       // 销量
    /**
     * The tkl, couponUrl and clickUrl fields are distinct strings, and no link is generated or
     * checked here.
     */
    private String tkl;                 //淘口令
    private String couponUrl;           // 领券链接
    private String clickUrl;            // 连接
    private String storeChannelCode;    //渠道唯一标识码
    /**
     * A string code, so it is compared as text in the same way as userType.
     */
    private String materialLibType;     //物料库类型  1  普通商品库
    /**
     * Independent of the reward and profit fields, and nothing here derives it from them.
     */
    private String earnedGold;          // 赚得金币

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getEnterpriseReward() {
        return enterpriseReward;
    }

    public void setEnterpriseReward(String enterpriseReward) {
        this.enterpriseReward = enterpriseReward;
    }

    public String getRecommendedReward() {
        return recommendedReward;
    }

    public void setRecommendedReward(String recommendedReward) {
        this.recommendedReward = recommendedReward;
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

    public String getAfterCouponPrice() {
        return afterCouponPrice;
    }

    public void setAfterCouponPrice(String afterCouponPrice) {
        this.afterCouponPrice = afterCouponPrice;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getDetailsImgs() {
        return detailsImgs;
    }

    public void setDetailsImgs(String detailsImgs) {
        this.detailsImgs = detailsImgs;
    }

    public String getEarnedGold() {
        return earnedGold;
    }

    public void setEarnedGold(String earnedGold) {
        this.earnedGold = earnedGold;
    }

    public String getExtendedProfit() {
        return extendedProfit;
    }

    public void setExtendedProfit(String extendedProfit) {
        this.extendedProfit = extendedProfit;
    }

    public String getGoodsBiz30day() {
        return goodsBiz30day;
    }

    public void setGoodsBiz30day(String goodsBiz30day) {
        this.goodsBiz30day = goodsBiz30day;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public void setGoodsGalleryUrls(String goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getMaterialLibType() {
        return materialLibType;
    }

    public void setMaterialLibType(String materialLibType) {
        this.materialLibType = materialLibType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStoreChannelCode() {
        return storeChannelCode;
    }

    public void setStoreChannelCode(String storeChannelCode) {
        this.storeChannelCode = storeChannelCode;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getGoodsRatio() {
        return goodsRatio;
    }

    public void setGoodsRatio(String goodsRatio) {
        this.goodsRatio = goodsRatio;
    }
}
