/*
 * Wraps a VoucherList under the common code and message fields. It does not extend BaseResponBean,
 * so code written for the plain envelope cannot take this type. Here data arrives already typed
 * rather than as an Object.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import java.io.Serializable;

/**
 * Envelope of a coupon centre page.
 */
public class CenterListBean implements Serializable {
    private String code;
    private String message;
    private VoucherList data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public VoucherList getData() {
        return data;
    }

    public void setData(VoucherList data) {
        this.data = data;
    }
}
