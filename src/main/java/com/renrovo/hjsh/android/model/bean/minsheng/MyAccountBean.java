/*
 * Holds five String values with a getter and setter each; nothing here parses or checks them, so
 * numeric use requires parsing by the caller, which must also handle null for any field never set.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

/**
 * Not Serializable, and has only the default constructor, so every field starts as null.
 */
public class MyAccountBean {
    private String prodTotalAmount;
    /**
     * prodTotalOtaAmount also appears in RedeemInfoBean; the two are separate fields, and setting
     * one does not update the other.
     */
    private String prodTotalOtaAmount;
    private String totalBalance;
    private String totalEarnings;
    private String totalMoney;

    public String getProdTotalAmount() {
        return prodTotalAmount;
    }

    public void setProdTotalAmount(String prodTotalAmount) {
        this.prodTotalAmount = prodTotalAmount;
    }

    public String getProdTotalOtaAmount() {
        return prodTotalOtaAmount;
    }

    public void setProdTotalOtaAmount(String prodTotalOtaAmount) {
        this.prodTotalOtaAmount = prodTotalOtaAmount;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }


}
