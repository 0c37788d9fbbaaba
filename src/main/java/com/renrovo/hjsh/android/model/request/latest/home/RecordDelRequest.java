/*
 * Wraps a single type string, stored unchanged and null until set, in a serializable object.
 */
package com.renrovo.hjsh.android.model.request.latest.home;

import java.io.Serializable;

public class RecordDelRequest implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
