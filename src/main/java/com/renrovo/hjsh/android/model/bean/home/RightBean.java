/*
 * Holds one image string, one link string and an int link type. These are the LogoBean fields
 * without id, so a RightBean carries no id.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * The right-corner logo of the Beijing home.
 */
public class RightBean implements Serializable {
    private String scImg;
    private String scLink;
    /**
     * Reads 0 when unset.
     */
    private int imgLinkType;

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

    public int getImgLinkType() {
        return imgLinkType;
    }

    public void setImgLinkType(int imgLinkType) {
        this.imgLinkType = imgLinkType;
    }
}
