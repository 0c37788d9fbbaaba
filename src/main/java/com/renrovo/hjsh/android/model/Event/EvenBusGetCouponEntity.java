package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * A voucher claim/buy tap from a list: the voucher code and whether it is paid (pay 1) or free.
 */
public class EvenBusGetCouponEntity implements Serializable {
    private String code;
    private int pay;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }
}
