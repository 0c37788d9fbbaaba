/*
 * Wraps one String, mobileShortUrl, set and read through a plain setter and getter, and null until
 * set.
 */
package com.renrovo.hjsh.android.model.bean.taobao;

import java.io.Serializable;

public class PddFYUrlBean implements Serializable {

    private String mobileShortUrl;

    public String getMobileShortUrl() {
        return mobileShortUrl;
    }

    public void setMobileShortUrl(String mobileShortUrl) {
        this.mobileShortUrl = mobileShortUrl;
    }
}
