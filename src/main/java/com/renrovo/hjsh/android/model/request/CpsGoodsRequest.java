/*
 * Carries a goods id and the store channel code that goes with it, both as text with getters and
 * setters and no validation.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

public class CpsGoodsRequest implements Serializable {
    private String goodsId;
    private String storeChannelCode;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getStoreChannelCode() {
        return storeChannelCode;
    }

    public void setStoreChannelCode(String storeChannelCode) {
        this.storeChannelCode = storeChannelCode;
    }
}
