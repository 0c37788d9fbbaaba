/*
 * Holds three Strings in a Serializable bean, sharing two field names with IntoMoneyBean and one
 * with MyAccountBean, though no value is copied between these classes.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;

public class RedeemInfoBean implements Serializable {
    private String outAccountName;
    private String outAccountNo;
    /**
     * Kept as text; any numeric use needs parsing by the caller, and null is returned until the
     * setter runs.
     */
    private String prodTotalOtaAmount;

    public String getOutAccountName() {
        return outAccountName;
    }

    public void setOutAccountName(String outAccountName) {
        this.outAccountName = outAccountName;
    }

    public String getOutAccountNo() {
        return outAccountNo;
    }

    public void setOutAccountNo(String outAccountNo) {
        this.outAccountNo = outAccountNo;
    }

    public String getProdTotalOtaAmount() {
        return prodTotalOtaAmount;
    }

    public void setProdTotalOtaAmount(String prodTotalOtaAmount) {
        this.prodTotalOtaAmount = prodTotalOtaAmount;
    }
}
