package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * JSON of the appToWXMini bridge call: the original id of the mini program and the
 * path to open in it.
 */
public class AppToWXMiniBean implements Serializable {

    private String appId;//小程序原始id
    private String path;//小程序页面路径

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
