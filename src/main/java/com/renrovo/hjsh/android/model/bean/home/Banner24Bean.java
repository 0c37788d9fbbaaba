/*
 * Describes one banner image: an id, the image address, the link it leads to and an int link type,
 * each copied as sent.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * One image of the three-grid banner.
 */
public class Banner24Bean implements Serializable {
    private String id;
    private String scImg;
    private String scLink;
    /**
     * Defaults to 0 when absent, so a reply without it reads the same as one that sends 0; what
     * each number means is decided by the reader.
     */
    private int imgLinkType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
