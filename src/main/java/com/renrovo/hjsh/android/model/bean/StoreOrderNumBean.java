/*
 * Holds four store order counts as ints, a total plus counts waiting for delivery, waiting for
 * receipt and completed, with plain accessors.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class StoreOrderNumBean implements Serializable {

    /**
     * Each count reads 0 until set, and the total is not computed from the other three or checked
     * against them.
     */
    private int storeOrdertotal;
    private int waitDelivery;
    private int hadCompleted;
    private int waitReceive;

    public int getStoreOrdertotal() {
        return storeOrdertotal;
    }

    public void setStoreOrdertotal(int storeOrdertotal) {
        this.storeOrdertotal = storeOrdertotal;
    }

    public int getWaitDelivery() {
        return waitDelivery;
    }

    public void setWaitDelivery(int waitDelivery) {
        this.waitDelivery = waitDelivery;
    }

    public int getHadCompleted() {
        return hadCompleted;
    }

    public void setHadCompleted(int hadCompleted) {
        this.hadCompleted = hadCompleted;
    }

    public int getWaitReceive() {
        return waitReceive;
    }

    public void setWaitReceive(int waitReceive) {
        this.waitReceive = waitReceive;
    }
}
