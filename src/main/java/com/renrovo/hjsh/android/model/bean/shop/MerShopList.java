/*
 * Wraps a MerchantListBean under the code and message fields. Like CenterListBean it is a separate
 * class from BaseResponBean, so the typed data is read directly instead of being converted from an
 * untyped Object.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import java.io.Serializable;

/**
 * Envelope of a merchant page read straight from the body.
 */
public class MerShopList implements Serializable {
    private String code;
    private String message;
    private MerchantListBean data;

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

    public MerchantListBean getData() {
        return data;
    }

    public void setData(MerchantListBean data) {
        this.data = data;
    }
}
