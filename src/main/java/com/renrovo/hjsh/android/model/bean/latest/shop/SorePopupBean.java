/*
 * Holds a popup's image address and button link as raw strings; nothing validates them, and either
 * reads null until set.
 */
package com.renrovo.hjsh.android.model.bean.latest.shop;

import java.io.Serializable;

public class SorePopupBean implements Serializable {
    private String btnLink;
    private String imgUrl;

    public String getBtnLink() {
        return btnLink;
    }

    public void setBtnLink(String btnLink) {
        this.btnLink = btnLink;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
