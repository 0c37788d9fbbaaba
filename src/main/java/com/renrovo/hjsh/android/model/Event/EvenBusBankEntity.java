/*
 * Holds one card number string, which is null until setCardNo assigns it.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusBankEntity {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
