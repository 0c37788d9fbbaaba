/*
 * Holds only a commission order id String; OrderApplyRequest carries the same id plus a reason
 * code.
 */
package com.renrovo.hjsh.android.model.request.order;

public class CancelYxOrderRequest {
    private String commissionOrderId;

    public String getCommissionOrderId() {
        return commissionOrderId;
    }

    public void setCommissionOrderId(String commissionOrderId) {
        this.commissionOrderId = commissionOrderId;
    }
}
