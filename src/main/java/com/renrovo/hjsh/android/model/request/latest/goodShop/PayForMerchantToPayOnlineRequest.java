/*
 * Carries an online payment to a merchant: merchant id, payment type and two amounts, all as
 * strings.
 */
package com.renrovo.hjsh.android.model.request.latest.goodShop;

import java.io.Serializable;

public class PayForMerchantToPayOnlineRequest implements Serializable {
    /**
     * amount and payAmount are separate fields with nothing in the class tying them together; each
     * keeps exactly the text it was given, for example "100.00" in both or two different values.
     */
    private String amount;
    private String merchantId;
    private String payAmount;
    private String payType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
