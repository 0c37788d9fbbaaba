/*
 * Holds one card type option: the junType value with its desc text, plus a selected flag that
 * starts false.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

/**
 * 银行卡认证可选的卡类型（API.cardJunType）。selected 只在本地表示当前选中项。
 */
public class CardJunType implements Serializable {

    private String junType;
    private String desc;
    /**
     * Nothing here clears the flags of other entries, so keeping a single selection is up to the
     * code that calls setSelected.
     */
    private boolean selected;

    public String getJunType() {
        return junType;
    }

    public void setJunType(String junType) {
        this.junType = junType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
