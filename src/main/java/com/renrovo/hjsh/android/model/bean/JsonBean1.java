/*
 * Holds only the merchantId and staus pair as two Strings with plain accessors, the same two
 * fields merchant carries in JsonBean.
 */
package com.renrovo.hjsh.android.model.bean;

public class JsonBean1 {
    private String merchantId;
    private String staus;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getStaus() {
        return staus;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }
}
