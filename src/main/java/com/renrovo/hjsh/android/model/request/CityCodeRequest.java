package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Looks up the code of a city by its name.
 */
public class CityCodeRequest implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
