/*
 * Serializable code and desc pair with no checks. It has the same shape as JunArtTypeBean but is a
 * distinct type, so neither can stand in for the other.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * A question type: code and desc.
 */
public class QATypeListBean implements Serializable {
    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
