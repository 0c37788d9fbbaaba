/*
 * Keeps the three text values needed to void an order, each behind an unchecked getter and setter.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Voids an unpaid order after a cancelled payment (API.invalidateOrder).
 */
public class InvalidateOrderReuest implements Serializable {

    /**
     * The order id is stored as given, and a null or empty id is not rejected here.
     */
    private String commissionOrderId;
    private String userId;
    /**
     * userOrgType is set on its own and is not derived from userId.
     */
    private String userOrgType;

    public String getCommissionOrderId() {
        return commissionOrderId;
    }

    public void setCommissionOrderId(String commissionOrderId) {
        this.commissionOrderId = commissionOrderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserOrgType() {
        return userOrgType;
    }

    public void setUserOrgType(String userOrgType) {
        this.userOrgType = userOrgType;
    }
}
