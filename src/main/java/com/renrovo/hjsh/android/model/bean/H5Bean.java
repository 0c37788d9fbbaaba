package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * A link with its picture and jump type (a number held as text).
 */
public class H5Bean implements Serializable {
    private String scImg;
    private String scLink;
    private String imgLinkType;

    public String getScImg() {
        return scImg;
    }

    public void setScImg(String scImg) {
        this.scImg = scImg;
    }

    public String getScLink() {
        return scLink;
    }

    public void setScLink(String scLink) {
        this.scLink = scLink;
    }

    public String getImgLinkType() {
        return imgLinkType;
    }

    public void setImgLinkType(String imgLinkType) {
        this.imgLinkType = imgLinkType;
    }
}
