/*
 * Holds one type entry as a code with its display text.
 */
package com.renrovo.hjsh.android.model.bean.servicetent.law;

import java.io.Serializable;

/**
 * 法律咨询类型（lawHelpTypeList）：code 与显示文字。
 */
public class lawHelpTypeListBean implements Serializable {

    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
