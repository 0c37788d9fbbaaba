/*
 * Serializable code and desc pair, both Strings and null until set. It has the same shape as
 * QATypeListBean but is a separate type.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * A news type tab: code and desc.
 */
public class JunArtTypeBean implements Serializable {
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
