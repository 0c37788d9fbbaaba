/*
 * Holds the four text values of a withdrawal, each behind a plain getter and setter.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

public class WithdrawRequest implements Serializable {
    /**
     * amount is text and is not parsed, so "10.50" and "10.5" are kept as two different strings,
     * and there is no balance check here.
     */
    private String amount;
    private String type;
    private String payeeAccount;
    private String realName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
