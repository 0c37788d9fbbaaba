package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Reply of API.getShareInfo: title, text and icon of a share, and the share code appended
 * to the shared link.
 */
public class ShareInfoBean implements Serializable {

    private String title;
    private String content;
    private String icon;
    private String shareCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
