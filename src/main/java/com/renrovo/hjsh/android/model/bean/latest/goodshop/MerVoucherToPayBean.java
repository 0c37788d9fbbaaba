package com.renrovo.hjsh.android.model.bean.latest.goodshop;

import java.io.Serializable;

/**
 * Request to buy a merchant voucher: its code and the pay type.
 */
public class MerVoucherToPayBean implements Serializable {
    private String voucherCode;
    private String payType;

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
