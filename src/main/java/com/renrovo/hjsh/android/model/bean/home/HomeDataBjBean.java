/*
 * Gathers the blocks of the Beijing home screen into one serializable object: a title, the
 * right-corner logo, and lists of logos, top images, sub-store entries, service entries, two
 * banner kinds, article types and a rolling strip. The getters return the stored list references
 * themselves, so a caller that changes a returned list also changes this bean. A block that was
 * never filled stays null rather than becoming an empty list, so readers must check for null
 * before iterating.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Home data of the Beijing version.
 */
public class HomeDataBjBean implements Serializable {
    private String title;
    /**
     * A single object, unlike the other image blocks, which are lists; it is null when unset.
     */
    private RightBean right;
    private List<LogoBean> logo;
    private List<TopImgBean> topImg;
    private List<SubStoresBean> subStores;
    private List<ServicesBean> services;
    private List<Banner1Bean> banner1;
    /**
     * Banner24Bean is declared outside this class, unlike Banner1Bean, which is nested below.
     */
    private List<Banner24Bean> banner24;
    private List<ArticleTypeBean> articleType;
    /**
     * The underscore name is kept as is, so its accessors are getHjjx_roll and setHjjx_roll, and
     * binding by property name sees the underscore too.
     */
    private List<HjjxRollBean> hjjx_roll;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RightBean getRight() {
        return right;
    }

    public void setRight(RightBean right) {
        this.right = right;
    }

    public List<LogoBean> getLogo() {
        return logo;
    }

    public void setLogo(List<LogoBean> logo) {
        this.logo = logo;
    }

    public List<TopImgBean> getTopImg() {
        return topImg;
    }

    public void setTopImg(List<TopImgBean> topImg) {
        this.topImg = topImg;
    }

    public List<SubStoresBean> getSubStores() {
        return subStores;
    }

    public void setSubStores(List<SubStoresBean> subStores) {
        this.subStores = subStores;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    public List<Banner1Bean> getBanner1() {
        return banner1;
    }

    public void setBanner1(List<Banner1Bean> banner1) {
        this.banner1 = banner1;
    }

    public List<Banner24Bean> getBanner24() {
        return banner24;
    }

    public void setBanner24(List<Banner24Bean> banner24) {
        this.banner24 = banner24;
    }

    public List<ArticleTypeBean> getArticleType() {
        return articleType;
    }

    public void setArticleType(List<ArticleTypeBean> articleType) {
        this.articleType = articleType;
    }

    public List<HjjxRollBean> getHjjx_roll() {
        return hjjx_roll;
    }

    public void setHjjx_roll(List<HjjxRollBean> hjjx_roll) {
        this.hjjx_roll = hjjx_roll;
    }

    /**
     * Image entry of the first banner list. It has the same four fields as LogoBean but is a
     * separate nested type, so neither can be passed where the other is expected.
     */
    public static class Banner1Bean implements Serializable {
        private String id;
        private String scImg;
        private String scLink;
        /**
         * A primitive int, so a missing value reads as 0, not null.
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

    /**
     * Rolling strip entry: the banner image fields plus a title.
     */
    public static class HjjxRollBean implements Serializable {
        private String id;
        private String title;
        private String scImg;
        private String scLink;
        /**
         * Also reads 0 when never set.
         */
        private int imgLinkType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
