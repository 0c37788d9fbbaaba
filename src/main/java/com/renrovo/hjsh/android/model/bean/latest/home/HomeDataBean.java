/*
 * Holds one home-page payload as plain data: four header strings and ten lists, whose elements are
 * either bean types imported from the home package or one of the four static nested types declared
 * below. Nothing is computed or checked; each getter returns the stored reference and each setter
 * replaces it, so a list never set reads as null, not empty, and callers must check before
 * iterating or sizing it.
 */
package com.renrovo.hjsh.android.model.bean.latest.home;

import com.renrovo.hjsh.android.model.bean.home.ArticleTypeBean;
import com.renrovo.hjsh.android.model.bean.home.Banner24Bean;
import com.renrovo.hjsh.android.model.bean.home.ServicesBean;
import com.renrovo.hjsh.android.model.bean.home.SubStoresBean;
import com.renrovo.hjsh.android.model.bean.home.TopImgBean;
import java.io.Serializable;
import java.util.List;

/**
 * The home data: header, article types and the sections of each home version.
 */
public class HomeDataBean implements Serializable {
    /**
     * Header values are stored exactly as given; bgColor stays a raw string and nothing here
     * parses or validates it.
     */
    private String title;
    private String logo;
    private String bgColor;
    private String slogan;
    /**
     * Each list below is a separate section, and any of them may be null independently of the
     * others, since no constructor or setter fills in defaults.
     */
    private List<ArticleTypeBean> articleType;
    /**
     * The underscored names and the capitalised QA are matched by their accessors (getHjjx_roll,
     * getQA). No serialVersionUID is declared, so renaming or retyping any field changes the
     * computed one and makes previously serialized HomeDataBean objects fail to read back.
     */
    private List<HjjxRollBean> hjjx_roll;
    private List<HjjxTop3Bean> hjjx_top3;
    private List<QABean> QA;
    private List<SubStoresBean> subStores;
    /**
     * services and syServices share ServicesBean as their element type, so code reading one list
     * can read the other; an element carries nothing that says which list it came from.
     */
    private List<ServicesBean> services;
    private List<ServicesBean> syServices;
    /**
     * topImg holds the imported TopImgBean while banner1 holds the nested Banner1Bean with the
     * same four fields; as Java generics are invariant, a List of one is not a List of the other,
     * so shared handling must work per element.
     */
    private List<TopImgBean> topImg;
    private List<Banner1Bean> banner1;
    private List<Banner24Bean> banner24;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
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

    public List<HjjxTop3Bean> getHjjx_top3() {
        return hjjx_top3;
    }

    public void setHjjx_top3(List<HjjxTop3Bean> hjjx_top3) {
        this.hjjx_top3 = hjjx_top3;
    }

    public List<QABean> getQA() {
        return QA;
    }

    public void setQA(List<QABean> QA) {
        this.QA = QA;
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

    public List<ServicesBean> getSyServices() {
        return syServices;
    }

    public void setSyServices(List<ServicesBean> syServices) {
        this.syServices = syServices;
    }

    public List<TopImgBean> getTopImg() {
        return topImg;
    }

    public void setTopImg(List<TopImgBean> topImg) {
        this.topImg = topImg;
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

    /**
     * Mirrors TopImgBean field for field; imgLinkType is a primitive int and reads 0 when never
     * set. Like every nested type here it implements Serializable, which serializing the outer
     * bean needs for its list elements.
     */
    public static class Banner1Bean implements Serializable {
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

    /**
     * Adds a title string to the id, scImg, scLink and imgLinkType fields of the banner types.
     */
    public static class HjjxRollBean implements Serializable {
        private String id;
        private String title;
        private String scImg;
        private String scLink;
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

    /**
     * Identical in fields to Banner1Bean yet a distinct type, so the hjjx_top3 and banner1 lists
     * cannot share a typed variable.
     */
    public static class HjjxTop3Bean implements Serializable {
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

    /**
     * Holds only an id and a title, with no image or link fields, unlike the three nested types
     * above.
     */
    public static class QABean implements Serializable {
        private String id;
        private String title;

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
    }
}
