/*
 * Holds the data of one merchants page: a single BannerBean, a list of BannerItem entries and a
 * list of TypeListBean categories, each a flat set of fields. BannerItem is also used by
 * HJShopBannerTopData, so a change to its fields changes both replies. All nested types implement
 * Serializable, letting the whole tree go through Java serialization.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * Merchants tab data: banners, the fallback banner and the categories.
 */
public class MerHomeDataBean implements Serializable {
    /**
     * banner and banners are independent members. Either can be null, and nothing here picks
     * between them, so the caller decides what to show when both or neither are present.
     */
    private BannerBean banner;
    private List<BannerItem> banners;
    private List<TypeListBean> typeList;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<BannerItem> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerItem> banners) {
        this.banners = banners;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public static class BannerBean implements Serializable {
        private String id;
        private String scImg;
        private String scLink;
        /**
         * Kept as a String here, while BannerItem keeps imgLinkType as an int. Code handling both
         * banner shapes must convert, for example comparing "1" here against 1 there.
         */
        private String imgLinkType;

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

        public String getImgLinkType() {
            return imgLinkType;
        }

        public void setImgLinkType(String imgLinkType) {
            this.imgLinkType = imgLinkType;
        }
    }

    public static class BannerItem implements Serializable {
        private String id;
        private String appDef;
        private String scImg;
        private String scLink;
        /**
         * Defaults to 0 when the member is absent, which cannot be told apart from an explicit 0.
         */
        private int imgLinkType;
        private String position;
        /**
         * Carried as received and also 0 when absent. Nothing here orders banners by it, so items
         * arriving with sort 3, 1, 2 stay in that order unless the caller sorts them.
         */
        private int sort;
        /**
         * effectTime, recordTime and recordUser are kept as text with no parsing here.
         */
        private String effectTime;
        private String recordTime;
        private String recordUser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppDef() {
            return appDef;
        }

        public void setAppDef(String appDef) {
            this.appDef = appDef;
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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getEffectTime() {
            return effectTime;
        }

        public void setEffectTime(String effectTime) {
            this.effectTime = effectTime;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getRecordUser() {
            return recordUser;
        }

        public void setRecordUser(String recordUser) {
            this.recordUser = recordUser;
        }
    }

    /**
     * One category entry: code, name and icon as text, with no checks on any of them.
     */
    public static class TypeListBean implements Serializable {
        private String code;
        private String name;
        private String icon;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
