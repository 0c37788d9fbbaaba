/*
 * Holds one code string. setCode stores it unchanged, and it reads null until set.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusOrderEntity {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
