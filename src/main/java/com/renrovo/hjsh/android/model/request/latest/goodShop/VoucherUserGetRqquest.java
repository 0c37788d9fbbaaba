/*
 * Pairs a code string with a voucher id; both are stored unchanged, start as null, and the object
 * can be written with Java serialization.
 */
package com.renrovo.hjsh.android.model.request.latest.goodShop;

import java.io.Serializable;

public class VoucherUserGetRqquest implements Serializable {
    private String code;
    private String voucherId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
