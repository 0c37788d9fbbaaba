// Stand-in for the update_app library's UpdateAppBean (com.vector.update_app, not served here), written
// from this project's calls: where to download the apk from, where to put it, and the downloader.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {

    private String apkFileUrl;
    private String targetPath;
    private HttpManager httpManager;

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }
}
