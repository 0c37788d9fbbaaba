package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Reply of API.getVersionForUpdate, read by SplashActivity.
 * versionCode is compared with the installed version code; forceUpdate 1 means the update
 * cannot be skipped.
 */
public class VersionBean implements Serializable {

    private boolean grey;//灰色主题
    private int versionCode;//最新版本号
    private String downloadUrl;//下载地址
    private int forceUpdate;//1 强制更新
    private String content;//更新说明

    public boolean isGrey() {
        return grey;
    }

    public void setGrey(boolean grey) {
        this.grey = grey;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
