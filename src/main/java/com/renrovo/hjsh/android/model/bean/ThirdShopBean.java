/*
 * Carries one text field, the shop name, which stays null until it is set or filled from JSON.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * A third-party shop entry.
 */
public class ThirdShopBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
