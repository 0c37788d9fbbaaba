/*
 * Pairs a goods id with a user id for one detail lookup; both are plain strings, null until set,
 * and the object can be written whole with Java serialization.
 */
package com.renrovo.hjsh.android.model.request.jd;

import java.io.Serializable;

/**
 * Request of the JD goods detail.
 */
public class MYQGoodsDetailRequest implements Serializable {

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
