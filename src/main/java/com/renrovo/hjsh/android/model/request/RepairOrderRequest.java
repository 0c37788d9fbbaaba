/*
 * Names a sub-order and its order channel, both as text with plain getters and setters; neither is
 * checked or defaulted.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

public class RepairOrderRequest implements Serializable {
    private String orderChannel;
    private String subOrderId;

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }
}
