/*
 * Pairs a commission order id with a reason code, both Strings set independently, so either may
 * still be null when the object is used or serialized.
 */
package com.renrovo.hjsh.android.model.request.order;

import java.io.Serializable;

public class OrderApplyRequest implements Serializable{
    private String commissionOrderId;
    private String reasonCode;

    public String getCommissionOrderId() {
        return commissionOrderId;
    }

    public void setCommissionOrderId(String commissionOrderId) {
        this.commissionOrderId = commissionOrderId;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
