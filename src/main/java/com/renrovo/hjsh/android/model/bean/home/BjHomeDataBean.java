/*
 * Holds a reply envelope with a code, a message and the Beijing home payload. Each getter returns
 * its field as it was last set, so any field that was never filled stays null.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * Envelope of the Beijing home data read straight from the body.
 */
public class BjHomeDataBean implements Serializable {
    private String code;
    private String message;
    private HomeDataBjBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HomeDataBjBean getData() {
        return data;
    }

    public void setData(HomeDataBjBean data) {
        this.data = data;
    }
}
