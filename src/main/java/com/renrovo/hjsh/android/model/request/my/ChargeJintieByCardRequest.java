/*
 * Holds one card key String, null until setCardKey is called, and is not Serializable.
 */
package com.renrovo.hjsh.android.model.request.my;

public class ChargeJintieByCardRequest {
    private String cardKey;

    public String getCardKey() {
        return cardKey;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }
}
