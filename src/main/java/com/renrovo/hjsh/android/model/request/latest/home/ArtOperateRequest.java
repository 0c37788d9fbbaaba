/*
 * Four independent strings describe one operation; the class neither checks nor defaults them, so
 * any field not set stays null. Strings are immutable, so storing the caller's references needs no
 * copy.
 */
package com.renrovo.hjsh.android.model.request.latest.home;

import java.io.Serializable;

/**
 * A like/collect operation (operate) on an article or video (code, type) setting state.
 */
public class ArtOperateRequest implements Serializable {
    private String code;
    private String operate;
    private String state;
    private String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
