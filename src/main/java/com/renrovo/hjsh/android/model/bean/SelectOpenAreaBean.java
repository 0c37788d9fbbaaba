package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * 已开通服务的区县（JunAPi.selectOpenArea）。
 */
public class SelectOpenAreaBean implements Serializable {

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
