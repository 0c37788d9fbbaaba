package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * Result of a QR scan: the business id it names.
 */
public class QRScanBean implements Serializable {
    private String business_id;

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }
}
