/*
 * Mutable pair of a SkuId string and an int position; setSkuId assigns the capitalized field
 * directly, and position reads 0 until it is set.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusSkuIdEntity {
    private String SkuId;
    private int position;

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
