package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * JSON a web page hands to the bridges (putAppUrl, goAppPage, downloadImg, scan):
 * the page key urlType, a url, and the merchantId of a scan.
 */
public class AppPageBean implements Serializable {

    private String url;
    private String urlType;//app页面标识
    private String merchantId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
