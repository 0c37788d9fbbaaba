/*
 * Holds the goods id and pid sent to the goods detail calls.
 */
package com.renrovo.hjsh.android.model.request.tb;

import java.io.Serializable;

/**
 * Request of the Taobao goods detail (CpsAPi.goodsdetail, goodsdetailInfo).
 */
public class GoodsTbdetailRequest implements Serializable {

    private String goodsId;
    /**
     * Set independently of goodsId; nothing here fills it in when it is left null.
     */
    private String pid;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
