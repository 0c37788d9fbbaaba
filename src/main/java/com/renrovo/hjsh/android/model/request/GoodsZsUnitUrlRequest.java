package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Asks for the promotion link of one goods sign for the user.
 */
public class GoodsZsUnitUrlRequest implements Serializable {
    private String goodsSign;
    private String userId;

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
