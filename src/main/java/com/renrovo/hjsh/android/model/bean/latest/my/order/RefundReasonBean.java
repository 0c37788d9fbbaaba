/*
 * Pairs a refund reason's code with its name; both are raw strings with no checks, and each reads
 * null until it is set.
 */
package com.renrovo.hjsh.android.model.bean.latest.my.order;

import java.io.Serializable;

public class RefundReasonBean implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
