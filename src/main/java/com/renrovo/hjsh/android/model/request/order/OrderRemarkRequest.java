/*
 * Attaches a free-text remark to one SKU id; the remark is stored unchanged, with no length limit
 * or trimming in this class.
 */
package com.renrovo.hjsh.android.model.request.order;

import java.io.Serializable;

public class OrderRemarkRequest implements Serializable {
    private String remark;
    private String skuId;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
