// Stand-in for the Alibaba Baichuan trade SDK (not served here): display options of a Taobao page.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private OpenType openType = OpenType.Auto;
    private String clientType;
    private String backUrl;
    private boolean proxyWebview;

    public OpenType getOpenType() {
        return openType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public boolean isProxyWebview() {
        return proxyWebview;
    }

    public void setProxyWebview(boolean proxyWebview) {
        this.proxyWebview = proxyWebview;
    }
}
