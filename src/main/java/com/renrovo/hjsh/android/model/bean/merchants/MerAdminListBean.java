/*
 * Holds one admin entry for a merchant (admin phone, admin user id, creation time and merchant id)
 * as a mutable Serializable record.
 */
package com.renrovo.hjsh.android.model.bean.merchants;

import java.io.Serializable;

public class MerAdminListBean implements Serializable {

    private String adminPhone;
    private String adminUserId;
    /**
     * Reads 0 when unset, which cannot be told apart from a real zero value.
     */
    private int createTime;
    private String merchantId;

    public String getAdminPhone() {
        return adminPhone;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
