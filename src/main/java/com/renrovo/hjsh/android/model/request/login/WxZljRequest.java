/*
 * Pairs a user id with two URL strings; neither URL is parsed, validated or encoded by the class,
 * so each is sent exactly as the caller set it.
 */
package com.renrovo.hjsh.android.model.request.login;

import java.io.Serializable;

/**
 * Asks for the share link of goods (goodsUrl, couponUrl) for the user.
 */
public class WxZljRequest implements Serializable {
    private String userId;
    private String goodsUrl;
    private String couponUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
