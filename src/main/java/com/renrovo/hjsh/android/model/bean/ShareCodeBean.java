package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * JSON of the getShareCode bridge call: the share code to look up with API.getShareInfo.
 */
public class ShareCodeBean implements Serializable {

    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
