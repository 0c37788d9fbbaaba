package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * One search channel of CpsAPi.getMutliDimension ("淘宝", "京东", "拼多多"...).
 */
public class MutliDimensionBean implements Serializable {

    private String dimensionName;

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }
}
