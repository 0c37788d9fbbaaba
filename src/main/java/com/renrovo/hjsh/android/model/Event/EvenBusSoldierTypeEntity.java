package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * The soldier type picked in a type list.
 */
public class EvenBusSoldierTypeEntity implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
