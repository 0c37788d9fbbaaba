package com.renrovo.hjsh.android.model.bean.latest.shop;

import java.io.Serializable;

/**
 * JSON of the goGoodPayPage bridge call, passed on to the confirm-order screens:
 * goodsType "1" is a virtual good; num and skuId fill the order request.
 */
public class ConfirmBean implements Serializable {

    private String goodsType;
    private String skuId;
    private String num;

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
