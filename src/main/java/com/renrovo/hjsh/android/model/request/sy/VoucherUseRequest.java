/*
 * Pairs a merchant id with a voucher id, both Strings set separately and null until set; it is
 * Serializable.
 */
package com.renrovo.hjsh.android.model.request.sy;

import java.io.Serializable;

public class VoucherUseRequest implements Serializable{
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    private String voucherId;


}
