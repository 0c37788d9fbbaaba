/*
 * Serializable holder of one card number string, stored unchanged and null until setCardNo runs.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class BindBankCardBean implements Serializable {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
