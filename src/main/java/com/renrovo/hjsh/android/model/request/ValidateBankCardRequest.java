/*
 * Wraps one card number as text with a getter and setter, and applies no format check.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

public class ValidateBankCardRequest implements Serializable {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
