/*
 * Describes one cart change through five optional strings; the class imposes no combination, so
 * the caller sets only the fields a given change needs and the rest stay null.
 */
package com.renrovo.hjsh.android.model.request.latest.goodShop;

import java.io.Serializable;

public class UpdateCartRequest implements Serializable {
    /**
     * itemIds and itemId are separate fields; both are plain strings and neither is derived from
     * the other.
     */
    private String itemIds;
    private String selected;
    private String skuId;
    private String itemId;
    /**
     * Quantity is text, so a value like "2" is sent as given, with no parse or bounds check.
     */
    private String num;

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
