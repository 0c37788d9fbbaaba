/*
 * Carries the full detail record of one goods item: names, category ids and names, several price
 * and reward figures, coupon dates and links, image and gallery references, shop and channel
 * codes, and a favorite flag. Every value is stored exactly as set and returned unchanged; the
 * class does no parsing, validation or calculation, so related fields such as the prices can
 * disagree with one another. Apart from userOrgType and favoriteStatus, every field is a String
 * that starts as null. The accessors follow a different order from the fields, with pddGoodsSign
 * first.
 */
package com.renrovo.hjsh.android.model.bean.taobao;

import java.io.Serializable;

public class Goodsdetails implements Serializable {

    /**
     * Link values here and in clickUrl, couponUrl and goodsUrl are plain Strings; nothing checks
     * that they are well formed, so a caller opening them must handle null or malformed text.
     */
    private String detailUrlOfTaobao;
    /**
     * Coupon dates are text, not date objects, so no range check exists; a start date later than
     * the end date is stored as is.
     */
    private String couponEndDate;
    private String couponStartDate;
    /**
     * afterCouponPrice is not derived from currentPrice and couponPrice: setting currentPrice to
     * "20" and couponPrice to "5" leaves afterCouponPrice at whatever was last set, possibly null,
     * rather than "15".
     */
    private String afterCouponPrice;
    private String categoryId;
    private String categoryName;
    private String clickUrl;
    private String couponPrice;
    private String couponUrl;
    private String currentPrice;
    /**
     * detailsImgs and goodsGalleryUrls each hold one String, and this class never splits either
     * into parts.
     */
    private String detailsImgs;
    private String dispProfit;
    private String earnedGold;
    private String enterprisePension;
    private String enterpriseReward;
    private String extendedProfit;
    /**
     * Starts false, so a record whose favorite state was never set reads as not a favorite.
     */
    private boolean favoriteStatus;
    /**
     * goodsBiz30day is text like every other figure here, so sums or sorting on it need a
     * conversion that copes with null and non-numeric input.
     */
    private String goodsBiz30day;
    private String goodsDesc;
    private String goodsGalleryUrls;
    private String goodsId;
    private String goodsImgUrl;
    private String goodsName;
    private String goodsUrl;
    private String icon;
    private String levelOneCategoryId;
    private String levelOneCategoryName;
    private String materialLibType;
    /**
     * The profit, reward and pension Strings (dispProfit, extendedProfit, normalProfit,
     * enterpriseReward, recommendedReward, userReward, enterprisePension, userPension) are
     * independent values; none is summed from the others here.
     */
    private String normalProfit;
    private String pddGoodsSign;
    private String recommendedReward;
    private String shopName;
    private String storeChannelCode;
    private String tkl;
    /**
     * userOrgType is an int starting at 0, unlike userType, which is a String starting at null;
     * this class never compares or syncs the two.
     */
    private int userOrgType;
    private String userPension;
    private String userReward;
    private String userType;

    /**
     * The pddGoodsSign accessors sit first, out of field order; where accessors appear has no
     * effect on behaviour or on the serialized form.
     */
    public String getPddGoodsSign() {
        return pddGoodsSign;
    }

    public void setPddGoodsSign(String pddGoodsSign) {
        this.pddGoodsSign = pddGoodsSign;
    }

    public String getDetailUrlOfTaobao() {
        return detailUrlOfTaobao;
    }

    public void setDetailUrlOfTaobao(String detailUrlOfTaobao) {
        this.detailUrlOfTaobao = detailUrlOfTaobao;
    }

    public String getCouponEndDate() {
        return couponEndDate;
    }

    public void setCouponEndDate(String couponEndDate) {
        this.couponEndDate = couponEndDate;
    }

    public String getCouponStartDate() {
        return couponStartDate;
    }

    public void setCouponStartDate(String couponStartDate) {
        this.couponStartDate = couponStartDate;
    }

    public String getAfterCouponPrice() {
        return afterCouponPrice;
    }

    public void setAfterCouponPrice(String afterCouponPrice) {
        this.afterCouponPrice = afterCouponPrice;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getDetailsImgs() {
        return detailsImgs;
    }

    public void setDetailsImgs(String detailsImgs) {
        this.detailsImgs = detailsImgs;
    }

    public String getDispProfit() {
        return dispProfit;
    }

    public void setDispProfit(String dispProfit) {
        this.dispProfit = dispProfit;
    }

    public String getEarnedGold() {
        return earnedGold;
    }

    public void setEarnedGold(String earnedGold) {
        this.earnedGold = earnedGold;
    }

    public String getEnterprisePension() {
        return enterprisePension;
    }

    public void setEnterprisePension(String enterprisePension) {
        this.enterprisePension = enterprisePension;
    }

    public String getEnterpriseReward() {
        return enterpriseReward;
    }

    public void setEnterpriseReward(String enterpriseReward) {
        this.enterpriseReward = enterpriseReward;
    }

    public String getExtendedProfit() {
        return extendedProfit;
    }

    public void setExtendedProfit(String extendedProfit) {
        this.extendedProfit = extendedProfit;
    }

    /**
     * This boolean getter uses the is-prefix, so tools that find properties by the JavaBeans
     * naming convention see it as the property favoriteStatus.
     */
    public boolean isFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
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

    /**
     * goodsId is a String, so an id with leading zeros or beyond the range of long is kept exactly
     * as given.
     */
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLevelOneCategoryId() {
        return levelOneCategoryId;
    }

    public void setLevelOneCategoryId(String levelOneCategoryId) {
        this.levelOneCategoryId = levelOneCategoryId;
    }

    public String getLevelOneCategoryName() {
        return levelOneCategoryName;
    }

    public void setLevelOneCategoryName(String levelOneCategoryName) {
        this.levelOneCategoryName = levelOneCategoryName;
    }

    public String getMaterialLibType() {
        return materialLibType;
    }

    public void setMaterialLibType(String materialLibType) {
        this.materialLibType = materialLibType;
    }

    public String getNormalProfit() {
        return normalProfit;
    }

    public void setNormalProfit(String normalProfit) {
        this.normalProfit = normalProfit;
    }

    public String getRecommendedReward() {
        return recommendedReward;
    }

    public void setRecommendedReward(String recommendedReward) {
        this.recommendedReward = recommendedReward;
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

    public int getUserOrgType() {
        return userOrgType;
    }

    public void setUserOrgType(int userOrgType) {
        this.userOrgType = userOrgType;
    }

    public String getUserPension() {
        return userPension;
    }

    public void setUserPension(String userPension) {
        this.userPension = userPension;
    }

    public String getUserReward() {
        return userReward;
    }

    public void setUserReward(String userReward) {
        this.userReward = userReward;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * As with every setter here, the value is stored as given, with no trimming or check, so null
     * or empty text passes through.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
