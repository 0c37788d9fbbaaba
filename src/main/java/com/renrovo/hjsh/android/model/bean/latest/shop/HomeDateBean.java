/*
 * Models the mall home reply as independent sections: a top banner list, an entry grid, three
 * image-and-link banner lists and two sale-module blocks. The three simple banner classes share
 * the scImg and scLink shape but stay separate types, one per JSON key. Both sale blocks use
 * StoreHomeSaleModuleBean, whose rows are SaleModuleListBean items that each take a view type from
 * their code. Each section is nullable on its own; nothing here orders or links them.
 */
package com.renrovo.hjsh.android.model.bean.latest.shop;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class HomeDateBean implements Serializable {
    private List<TopBannerBean> topBanner;
    private List<EntryListBean> entryList;
    private List<RepeatYGroupBannerBean> repeatYGroupBanner;
    /**
     * A Java identifier cannot start with a digit, so the annotation maps the JSON key "35Banner"
     * onto the field _$35Banner; the field and its accessors can be renamed freely, but changing
     * the annotation string stops the list from being filled.
     */
    @SerializedName("35Banner")
    private List<_$35BannerBean> _$35Banner;
    private List<EntranceBottomBannerBean> entranceBottomBanner;
    /**
     * Both blocks share one type and differ only by the 1 or 2 suffix of their keys; either may be
     * null.
     */
    private StoreHomeSaleModuleBean storeHomeSaleModule1;
    private StoreHomeSaleModuleBean storeHomeSaleModule2;

    public List<TopBannerBean> getTopBanner() {
        return topBanner;
    }

    public void setTopBanner(List<TopBannerBean> topBanner) {
        this.topBanner = topBanner;
    }

    public List<EntryListBean> getEntryList() {
        return entryList;
    }

    public void setEntryList(List<EntryListBean> entryList) {
        this.entryList = entryList;
    }

    public List<RepeatYGroupBannerBean> getRepeatYGroupBanner() {
        return repeatYGroupBanner;
    }

    public void setRepeatYGroupBanner(List<RepeatYGroupBannerBean> repeatYGroupBanner) {
        this.repeatYGroupBanner = repeatYGroupBanner;
    }

    public List<_$35BannerBean> get_$35Banner() {
        return _$35Banner;
    }

    public void set_$35Banner(List<_$35BannerBean> _$35Banner) {
        this._$35Banner = _$35Banner;
    }

    public List<EntranceBottomBannerBean> getEntranceBottomBanner() {
        return entranceBottomBanner;
    }

    public void setEntranceBottomBanner(List<EntranceBottomBannerBean> entranceBottomBanner) {
        this.entranceBottomBanner = entranceBottomBanner;
    }

    public StoreHomeSaleModuleBean getStoreHomeSaleModule1() {
        return storeHomeSaleModule1;
    }

    public void setStoreHomeSaleModule1(StoreHomeSaleModuleBean storeHomeSaleModule1) {
        this.storeHomeSaleModule1 = storeHomeSaleModule1;
    }

    public StoreHomeSaleModuleBean getStoreHomeSaleModule2() {
        return storeHomeSaleModule2;
    }

    public void setStoreHomeSaleModule2(StoreHomeSaleModuleBean storeHomeSaleModule2) {
        this.storeHomeSaleModule2 = storeHomeSaleModule2;
    }

    /**
     * Top carousel entry. sort is an int and reads 0 when absent; the other fields are strings,
     * three of which can also be set from numbers below.
     */
    public static class TopBannerBean implements Serializable {
        private String id;
        private String scImg;
        private String scLink;
        private String imgLinkType;
        private String appDef;
        private String position;
        private int sort;
        private String effectTime;
        private String recordTime;
        private String recordUser;

        /** Some banner sources carry imgLinkType and the times as numbers; they are kept as text. */
        public void setImgLinkType(int imgLinkType) {
            // Java overload resolution picks this method for an int argument, so setImgLinkType(2)
            // stores "2" and getImgLinkType returns that string; Gson by default writes fields
            // directly, so these overloads matter only to callers of the setters.
            this.imgLinkType = String.valueOf(imgLinkType);
        }

        public void setEffectTime(long effectTime) {
            // Same conversion for a long: setEffectTime(1500L) stores "1500", with no date
            // formatting applied.
            this.effectTime = String.valueOf(effectTime);
        }

        public void setRecordTime(long recordTime) {
            // Mirrors setEffectTime for recordTime.
            this.recordTime = String.valueOf(recordTime);
        }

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
            // String form of the overload above; whichever setter runs last decides the stored
            // value.
            this.imgLinkType = imgLinkType;
        }

        public String getAppDef() {
            return appDef;
        }

        public void setAppDef(String appDef) {
            this.appDef = appDef;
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
     * Entry-grid item with icon, name, type and url strings; the bean does not interpret type or
     * check url.
     */
    public static class EntryListBean implements Serializable {
        private String icon;
        private String name;
        private String type;
        private String url;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Image-and-link pair; _$35BannerBean and EntranceBottomBannerBean below repeat exactly these
     * two fields.
     */
    public static class RepeatYGroupBannerBean implements Serializable {
        private String scImg;
        private String scLink;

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
    }

    /**
     * Element type of the annotated 35Banner list; its class name follows the field, not the JSON
     * key, so renaming the class does not affect parsing.
     */
    public static class _$35BannerBean implements Serializable {
        private String scImg;
        private String scLink;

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
    }

    public static class EntranceBottomBannerBean implements Serializable {
        private String scImg;
        private String scLink;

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
    }

    /**
     * Thin wrapper so each block's JSON object can hold a saleModuleList array; the list is null
     * when the object lacks it.
     */
    public static class StoreHomeSaleModuleBean implements Serializable {
        private List<SaleModuleListBean> saleModuleList;

        public List<SaleModuleListBean> getSaleModuleList() {
            return saleModuleList;
        }

        public void setSaleModuleList(List<SaleModuleListBean> saleModuleList) {
            this.saleModuleList = saleModuleList;
        }
    }
}
