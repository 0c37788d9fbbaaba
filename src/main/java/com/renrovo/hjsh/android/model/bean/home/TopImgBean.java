package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * One banner image: shown from scImg, opened through scLink with imgLinkType
 * (HomeActivitiesJump.JumpH5), and logged with id.
 */
public class TopImgBean implements Serializable {

    private String id;
    private String scImg;//图片地址
    private String scLink;//跳转链接
    private int imgLinkType;//跳转类型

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
