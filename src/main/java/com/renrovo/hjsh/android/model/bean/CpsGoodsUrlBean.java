/*
 * Holds two strings that are stored and returned unchanged with no validation. It shares field
 * names, but no type, with CpsGoodSBean and CpsSearchBean.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class CpsGoodsUrlBean implements Serializable {

    private String storeChannelCode;//渠道唯一标识
    private String goodsUrl;//H5 协议的商品地址

    public String getStoreChannelCode() {
        return storeChannelCode;
    }

    public void setStoreChannelCode(String storeChannelCode) {
        this.storeChannelCode = storeChannelCode;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }
}
