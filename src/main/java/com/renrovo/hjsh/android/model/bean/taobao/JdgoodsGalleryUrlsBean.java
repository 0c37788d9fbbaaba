package com.renrovo.hjsh.android.model.bean.taobao;

import java.io.Serializable;

/**
 * One image of a JD goods gallery (JSON array of {"url": ...}).
 */
public class JdgoodsGalleryUrlsBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
