package com.renrovo.hjsh.android.model.bean.wx;

import java.io.Serializable;

/**
 * JSON of the oilPay bridge call: the fuel card code and the delivery address id.
 */
public class CardCodeBean implements Serializable {

    private String cardCode;
    private String userAddressId;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }
}
