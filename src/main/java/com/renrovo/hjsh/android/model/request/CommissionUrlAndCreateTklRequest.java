package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Asks for the commission link and Taobao password of a goods.
 */
public class CommissionUrlAndCreateTklRequest implements Serializable {

    private String goodsId;
    private String userId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
