/*
 * Holds one recommended goods item as eleven String fields, mixing snake_case names such as
 * item_id with camelCase ones such as currentPrice, each with a plain getter and setter.
 */
package com.renrovo.hjsh.android.model.bean.taobao;

import java.io.Serializable;

public class TaobaoRecommendGoodsBean implements Serializable {

    private String earnedGold;
    /**
     * Underscored fields keep their underscores in the accessor names, such as
     * getCoupon_click_url, so renaming a field to camelCase changes its public methods and the
     * serialized form.
     */
    private String coupon_click_url;
    private String item_id;
    /**
     * As elsewhere, afterCouponPrice is stored on its own and is not worked out as currentPrice
     * minus couponPrice.
     */
    private String afterCouponPrice;
    private String item_url;
    private String currentPrice;
    private String biz30day;
    private String couponPrice;
    private String pictUrl;
    /**
     * The rate is a String, so no numeric range is enforced; a value like "abc" is stored as
     * readily as "12.5".
     */
    private String max_commission_rate;
    private String title;

    public String getEarnedGold() {
        return earnedGold;
    }

    public void setEarnedGold(String earnedGold) {
        this.earnedGold = earnedGold;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getAfterCouponPrice() {
        return afterCouponPrice;
    }

    public void setAfterCouponPrice(String afterCouponPrice) {
        this.afterCouponPrice = afterCouponPrice;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getBiz30day() {
        return biz30day;
    }

    public void setBiz30day(String biz30day) {
        this.biz30day = biz30day;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getMax_commission_rate() {
        return max_commission_rate;
    }

    public void setMax_commission_rate(String max_commission_rate) {
        this.max_commission_rate = max_commission_rate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * title may be null or empty after this setter, since nothing checks the argument.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
