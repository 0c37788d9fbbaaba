/*
 * Describes one selectable reason for cancelling an order: a code, its description and a checked
 * flag.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

public class CancelOrderReasonsBean implements Serializable {
    private String code;
    private String description;
    /**
     * Starts false and changes only through setChecked, so the selection state lives on each
     * reason object itself.
     */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
