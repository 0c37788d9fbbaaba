/*
 * Wraps one order number as text with a getter and setter; it starts out null.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

public class ZydcOrderRequest implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
