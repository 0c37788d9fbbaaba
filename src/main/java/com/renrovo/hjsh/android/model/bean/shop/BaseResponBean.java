/*
 * Carries the common code, message and data triple. code is kept as a string, so success checks
 * compare text.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;

/**
 * The plain envelope: code, message and untyped data (read again with GsonUtils).
 */
public class BaseResponBean implements Serializable {
    private String code;
    private String message;
    /**
     * Java serialization of this bean works only if the object held here is itself serializable,
     * and readers must check its runtime type before casting.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
