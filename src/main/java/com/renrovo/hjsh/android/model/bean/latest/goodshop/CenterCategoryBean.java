/*
 * Serializable pair of a String code and a String name, both null until set. equals and hashCode
 * are not overridden, so two categories with the same values still compare unequal.
 */
package com.renrovo.hjsh.android.model.bean.latest.goodshop;

import java.io.Serializable;

/**
 * A coupon centre category: code and name.
 */
public class CenterCategoryBean implements Serializable {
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
