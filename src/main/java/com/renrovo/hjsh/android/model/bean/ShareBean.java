package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * What a share pop-up (MPopWindow) shows: link, title, description and image;
 * useHeadImg asks for the user's head photo as the image. Web pages send it as JSON.
 */
public class ShareBean implements Serializable {

    private String linkUrl;
    private String title;
    private String desc;
    private String imgUrl;
    private boolean useHeadImg;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isUseHeadImg() {
        return useHeadImg;
    }

    public void setUseHeadImg(boolean useHeadImg) {
        this.useHeadImg = useHeadImg;
    }
}
