/*
 * Holds three strings with plain accessors; despite the same fields it is a distinct type from
 * ShopTypeBean.TypeListBean, so a List of one cannot be assigned to a List of the other.
 */
package com.renrovo.hjsh.android.model.bean.latest.goodshop;

import java.io.Serializable;

/**
 * A merchant category: code, name and icon.
 */
public class TypeListBean implements Serializable {
    private String code;
    private String name;
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
