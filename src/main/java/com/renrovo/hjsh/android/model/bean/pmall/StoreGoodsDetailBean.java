/*
 * Holds the media of a goods detail: a video cover and a video address, a list of detail images
 * each wrapped in ImgListBean, and a separate type that pairs a skuId with a value.
 */
package com.renrovo.hjsh.android.model.bean.pmall;

import java.io.Serializable;
import java.util.List;

public class StoreGoodsDetailBean implements Serializable {
    /**
     * The cover image for the video, stored apart from videoUrl; either one can be null without
     * the other.
     */
    private String videoImg;
    private String videoUrl;
    /**
     * Null when the reply has no images; each entry carries only detailImgUrl.
     */
    private List<ImgListBean> imgList;

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public static class ImgListBean implements Serializable {
        private String detailImgUrl;

        public String getDetailImgUrl() {
            return detailImgUrl;
        }

        public void setDetailImgUrl(String detailImgUrl) {
            this.detailImgUrl = detailImgUrl;
        }
    }

    /**
     * Pairs one skuId with its value text, both plain strings.
     */
    public static class SkuValueListBean implements Serializable {
        private String skuId;
        private String value;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
