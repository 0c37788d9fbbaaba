/*
 * Wraps a single identifier string behind a getter and setter, serializable so it can be passed
 * whole.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class TbidBean implements Serializable {
    private String Id;//淘宝用户id
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
