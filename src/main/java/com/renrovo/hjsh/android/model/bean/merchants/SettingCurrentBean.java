/*
 * Holds a card tail number and a mobile phone as strings, so leading zeros are kept; both stay
 * null until set.
 */
package com.renrovo.hjsh.android.model.bean.merchants;

import java.io.Serializable;

public class SettingCurrentBean implements Serializable {

    private String cardTailNo;
    private String mobilePhone;

    public String getCardTailNo() {
        return cardTailNo;
    }

    public void setCardTailNo(String cardTailNo) {
        this.cardTailNo = cardTailNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
