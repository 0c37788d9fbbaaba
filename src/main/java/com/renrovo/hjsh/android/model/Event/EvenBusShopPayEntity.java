package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * Order id of a merchant voucher payment that has finished.
 */
public class EvenBusShopPayEntity implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
