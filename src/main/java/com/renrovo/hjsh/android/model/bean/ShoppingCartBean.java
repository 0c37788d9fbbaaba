/*
 * Holds a cart as a Serializable bean: a totalEarnedGold figure and a list of CpsVosBean goods,
 * each with prices, coupon data, links, shop and goods details, rewards and profits. Data goes in
 * and out only through setters and getters. The outer total is never computed from the items'
 * earnedGold values, so the two agree only if whoever fills the bean makes them agree.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements Serializable {

    private String totalEarnedGold;
    /**
     * Null until setCpsVos runs; the list is held by reference, so adding or removing items
     * through the caller's list changes this cart too.
     */
    private List<CpsVosBean> cpsVos;

    public String getTotalEarnedGold() {
        return totalEarnedGold;
    }

    public void setTotalEarnedGold(String totalEarnedGold) {
        this.totalEarnedGold = totalEarnedGold;
    }

    public List<CpsVosBean> getCpsVos() {
        return cpsVos;
    }

    public void setCpsVos(List<CpsVosBean> cpsVos) {
        this.cpsVos = cpsVos;
    }

    /**
     * A nested static class, so items can be created without an outer ShoppingCartBean. It is
     * itself Serializable, which Java serialization needs when the outer cart's list holds items.
     */
    public static class CpsVosBean implements Serializable {

        /**
         * All price fields are Strings and no method relates them: afterCouponPrice is not
         * calculated here from currentPrice and couponPrice, and text ordering puts "10.5" before
         * "9.9".
         */
        private String afterCouponPrice;
        /**
         * The link fields clickUrl, couponUrl, goodsUrl and goodsImgUrl are stored unchecked as
         * plain Strings.
         */
        private String clickUrl;
        private String couponPrice;
        private String couponUrl;
        private String currentPrice;
        private String earnedGold;
        private String extendedProfit;
        /**
         * A String like the rest, so any numeric use needs parsing first.
         */
        private String goodsBiz30day;
        private String goodsId;
        private String goodsImgUrl;
        private String goodsName;
        private String goodsUrl;
        private String shopName;
        private String storeChannelCode;
        private String tkl;
        private String userOrgType;
        /**
         * enterpriseReward, userReward, dispProfit and extendedProfit are independent Strings;
         * none is derived from another or from userOrgType.
         */
        private String enterpriseReward;
        private String userReward;
        private String dispProfit;

        /**
         * Returns dispProfit as stored, or null if setDispProfit was never called.
         */
        public String getDispProfit() {
            return dispProfit;
        }

        public void setDispProfit(String dispProfit) {
            this.dispProfit = dispProfit;
        }

        public String getUserOrgType() {
            return userOrgType;
        }

        public void setUserOrgType(String userOrgType) {
            this.userOrgType = userOrgType;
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

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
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

        /**
         * Returns tkl unchanged; the class does nothing else with it.
         */
        public String getTkl() {
            return tkl;
        }

        public void setTkl(String tkl) {
            this.tkl = tkl;
        }
    }
}
