/*
 * Holds the wallet summary as two primitive status fields and five strings; amounts and the yield
 * stay text as received, so nothing here computes with them.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;

/**
 * 如意宝钱包首页数据（WalletApi.getCurrent）。open 为是否已开户；signStatus 为 1 时已签约自动申购。
 */
public class CurrentBean implements Serializable {

    /**
     * Primitive, so a reply without open reads as false, the not-opened state.
     */
    private boolean open;
    /**
     * Reads 0 when absent, which differs from the signed value 1.
     */
    private int signStatus;
    /**
     * This and the four amount fields below are strings; sums or comparisons need parsing first,
     * and any of them may be null.
     */
    private String fund;
    private String yield;
    private String yesterdayEarnings;
    private String balance;
    private String totalEarnings;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getFund() {
        return fund;
    }

    public void setFund(String fund) {
        this.fund = fund;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public void setYesterdayEarnings(String yesterdayEarnings) {
        this.yesterdayEarnings = yesterdayEarnings;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }
}
