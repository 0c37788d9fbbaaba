package com.renrovo.hjsh.android.model.bean.latest.home;

import java.io.Serializable;
import java.util.List;

/**
 * Banner list of the recommend page; code 0 is success.
 */
public class HomeRecommendBanner implements Serializable {
    private int code;
    private String message;
    private List<BannerItem> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BannerItem> getData() {
        return data;
    }

    public void setData(List<BannerItem> data) {
        this.data = data;
    }

    public static class BannerItem implements Serializable {
        private String id;
        private String scImg;
        private String scLink;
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
}
