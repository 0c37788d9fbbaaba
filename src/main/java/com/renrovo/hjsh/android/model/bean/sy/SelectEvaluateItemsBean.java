/*
 * A Serializable pair of string fields, id and itemName, each with a plain getter and setter; both
 * stay null until set.
 */
package com.renrovo.hjsh.android.model.bean.sy;

import java.io.Serializable;

/**
 * One rating tag of the merchant evaluation.
 */
public class SelectEvaluateItemsBean implements Serializable {
    /**
     * Kept as a string, so the code never checks or parses it as a number.
     */
    private String id;
    private String itemName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
