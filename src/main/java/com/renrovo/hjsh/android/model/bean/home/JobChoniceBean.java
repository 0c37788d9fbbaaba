/*
 * Serializable pair of a String id and a String label, both null until set. equals is not
 * overridden, so two instances are equal only when they are the same object.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * 岗位类型（JunAPi.selectJobTypes）：id 与显示名 label。
 */
public class JobChoniceBean implements Serializable {

    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
