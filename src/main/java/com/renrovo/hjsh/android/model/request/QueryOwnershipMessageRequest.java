/*
 * Carries two text values, cardnum and phoneno, each behind a getter and setter with no format
 * check.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Asks for the carrier of a phone number (API.queryOwnershipMessage).
 */
public class QueryOwnershipMessageRequest implements Serializable {

    private String cardnum;//面值
    /**
     * phoneno is kept as given, with spaces or a country prefix left in place.
     */
    private String phoneno;

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }
}
