/*
 * Carries three strings that are stored and returned unchanged with no validation, and each is
 * null until set.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Has the same URL and channel-code pair as CpsGoodsUrlBean plus one extra field. The two classes
 * share no type, so values must be copied field by field between them.
 */
public class CpsGoodSBean implements Serializable {

    private String goodsUrl;//商品地址 --》HTML5地址
    private String storeChannelCode;//商品的渠道唯一标识码
    private String pddGoodsSign;//商品pdd标识

    public String getPddGoodsSign() {
        return pddGoodsSign;
    }

    public void setPddGoodsSign(String pddGoodsSign) {
        this.pddGoodsSign = pddGoodsSign;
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
}
