package com.renrovo.hjsh.android.model.bean.sy;

import java.io.Serializable;

/**
 * Parameters of a sub-page entry (read from its JSON).
 */
public class Param implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
