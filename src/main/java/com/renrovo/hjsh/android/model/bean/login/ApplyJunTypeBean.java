/*
 * Carries a desc and a junType string as a mutable Serializable pair; both stay null until their
 * setters run.
 */
package com.renrovo.hjsh.android.model.bean.login;

import java.io.Serializable;

public class ApplyJunTypeBean implements Serializable {

    private String desc;
    private String junType;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getJunType() {
        return junType;
    }

    public void setJunType(String junType) {
        this.junType = junType;
    }
}
