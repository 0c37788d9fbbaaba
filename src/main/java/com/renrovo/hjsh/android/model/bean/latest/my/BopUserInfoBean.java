/*
 * Holds two boolean flags and two URL Strings as independent fields with plain accessors. Nothing
 * ties a flag to its URL, so a flag may be true while the matching URL is null.
 */
package com.renrovo.hjsh.android.model.bean.latest.my;

public class BopUserInfoBean {

    private boolean managerFlag;
    private boolean merchantFlag;
    private String managerUrl;
    private String merchantUrl;

    /**
     * The boolean fields are read through getManagerFlag and getMerchantFlag. No isX forms exist,
     * so callers must use these names.
     */
    public boolean getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(boolean managerFlag) {
        this.managerFlag = managerFlag;
    }

    public boolean getMerchantFlag() {
        return merchantFlag;
    }

    public void setMerchantFlag(boolean merchantFlag) {
        this.merchantFlag = merchantFlag;
    }

    public String getManagerUrl() {
        return managerUrl;
    }

    public void setManagerUrl(String managerUrl) {
        this.managerUrl = managerUrl;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }
}
