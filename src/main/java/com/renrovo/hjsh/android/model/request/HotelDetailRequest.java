package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Hotel detail or room list of a merchant for a stay from beginDate to endDate.
 */
public class HotelDetailRequest implements Serializable {
    private String merchantId;
    private String beginDate;
    private String endDate;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
