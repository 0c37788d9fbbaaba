/*
 * Holds three String values in a Serializable bean with one getter and setter each and no checks.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

public class InviteChildrenTotalBean implements Serializable {
    /**
     * Each total is stored as text exactly as set; nothing here keeps numTotal,
     * planCommissionTotal and commissionTotal consistent with one another.
     */
    private String numTotal;
    private String planCommissionTotal;
    private String commissionTotal;

    public String getNumTotal() {
        return numTotal;
    }

    public void setNumTotal(String numTotal) {
        this.numTotal = numTotal;
    }

    public String getPlanCommissionTotal() {
        return planCommissionTotal;
    }

    public void setPlanCommissionTotal(String planCommissionTotal) {
        this.planCommissionTotal = planCommissionTotal;
    }

    public String getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(String commissionTotal) {
        this.commissionTotal = commissionTotal;
    }
}
