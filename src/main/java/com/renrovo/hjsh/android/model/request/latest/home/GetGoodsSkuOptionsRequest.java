/*
 * Carries a goods id and the already-selected spec values as two plain strings, read and written
 * only through their getters and setters, with no check on either value.
 */
package com.renrovo.hjsh.android.model.request.latest.home;

import java.io.Serializable;

public class GetGoodsSkuOptionsRequest implements Serializable {
    /*
     * 商品id
     */
    private String goodsId;

    /*
     * 已选中的属性规格
     */
    private String selectedValues;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSelectedValues() {
        return selectedValues;
    }

    public void setSelectedValues(String selectedValues) {
        this.selectedValues = selectedValues;
    }
}
