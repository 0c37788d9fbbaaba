/*
 * Holds the platform and the version code as text with plain getters and setters.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Update check sent by SplashActivity (API.getVersionForUpdate) and RequestService.first.
 */
public class VersionRequest implements Serializable {

    private String platform;
    /**
     * versionCode is a string, so "10" and "9" are kept as text and are not compared here.
     */
    private String versionCode;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
