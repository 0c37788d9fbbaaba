/*
 * Bundles two advert records, jobModelAdv and jobTopAdv, each a nested type with the same fourteen
 * fields: text for ids, links, images, titles and codes, and ints for click count, effect time,
 * record time and sort. The outer bean only stores and returns the two references, so either is
 * null if it was never set, and a returned record is the same object the bean holds, not a copy.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;

/**
 * The outer class and both nested types are Serializable, so Java serialization covers
 * jobModelAdv and jobTopAdv whether they are null or set.
 */
public class RewardAdvBean implements Serializable {

    /**
     * Null until setJobModelAdv is called; the getters never build a default record, so callers
     * must check for null before reading fields.
     */
    private JobModelAdvBean jobModelAdv;
    private JobTopAdvBean jobTopAdv;

    /**
     * Returns the held reference, so changes made through it are visible to every other holder of
     * this bean.
     */
    public JobModelAdvBean getJobModelAdv() {
        return jobModelAdv;
    }

    public void setJobModelAdv(JobModelAdvBean jobModelAdv) {
        this.jobModelAdv = jobModelAdv;
    }

    public JobTopAdvBean getJobTopAdv() {
        return jobTopAdv;
    }

    public void setJobTopAdv(JobTopAdvBean jobTopAdv) {
        this.jobTopAdv = jobTopAdv;
    }

    /**
     * Shares its full field set with JobTopAdvBean but is a distinct type, so one cannot be
     * assigned where the other is expected; a field added to one must be added to the other by
     * hand.
     */
    public static class JobModelAdvBean implements Serializable {

        private String appDef;
        /**
         * clickNum, effectTime, recordTime and sort are primitive ints, so an unset value reads as
         * 0 rather than null and cannot be told apart from a real zero.
         */
        private int clickNum;
        private int effectTime;
        private String id;
        /**
         * imgLinkType and scLink are plain strings; nothing here checks that the link matches the
         * type or is well formed.
         */
        private String imgLinkType;
        private String position;
        /**
         * recordTime is an int, which tops out at 2147483647, so a larger value cannot be held in
         * this field.
         */
        private int recordTime;
        private String recordUser;
        private String scImg;
        private String scLink;
        private String shareCode;
        /**
         * sort is only stored; any ordering of adverts by it happens outside this class.
         */
        private int sort;
        private String subTitle;
        private String title;

        public String getAppDef() {
            return appDef;
        }

        public void setAppDef(String appDef) {
            this.appDef = appDef;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getEffectTime() {
            return effectTime;
        }

        public void setEffectTime(int effectTime) {
            this.effectTime = effectTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgLinkType() {
            return imgLinkType;
        }

        public void setImgLinkType(String imgLinkType) {
            this.imgLinkType = imgLinkType;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(int recordTime) {
            this.recordTime = recordTime;
        }

        public String getRecordUser() {
            return recordUser;
        }

        public void setRecordUser(String recordUser) {
            this.recordUser = recordUser;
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

        public String getShareCode() {
            return shareCode;
        }

        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Repeats JobModelAdvBean field for field; nothing links the two records, so updating one
     * leaves the other unchanged.
     */
    public static class JobTopAdvBean implements Serializable {

        private String appDef;
        /**
         * The int fields here read as 0 when never set, like those in JobModelAdvBean.
         */
        private int clickNum;
        private int effectTime;
        private String id;
        private String imgLinkType;
        private String position;
        private int recordTime;
        private String recordUser;
        private String scImg;
        private String scLink;
        /**
         * shareCode is stored as given; no encoding or validation happens in this class.
         */
        private String shareCode;
        private int sort;
        private String subTitle;
        /**
         * title and subTitle are independent strings; neither falls back to the other when null.
         */
        private String title;

        public String getAppDef() {
            return appDef;
        }

        public void setAppDef(String appDef) {
            this.appDef = appDef;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getEffectTime() {
            return effectTime;
        }

        public void setEffectTime(int effectTime) {
            this.effectTime = effectTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgLinkType() {
            return imgLinkType;
        }

        public void setImgLinkType(String imgLinkType) {
            this.imgLinkType = imgLinkType;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(int recordTime) {
            this.recordTime = recordTime;
        }

        public String getRecordUser() {
            return recordUser;
        }

        public void setRecordUser(String recordUser) {
            this.recordUser = recordUser;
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

        public String getShareCode() {
            return shareCode;
        }

        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
