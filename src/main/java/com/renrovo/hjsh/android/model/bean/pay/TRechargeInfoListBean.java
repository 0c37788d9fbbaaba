/*
 * Groups recharge offers into two lists, pthy and jrhy, each holding its own nested offer type
 * with the same seven fields. The outer bean only stores and returns the list references it is
 * given, so a caller that changes a returned list also changes the bean's contents. Both nested
 * types are Serializable, so the whole tree can go through Java serialization when the lists
 * themselves can.
 */
package com.renrovo.hjsh.android.model.bean.pay;

import java.io.Serializable;
import java.util.List;

public class TRechargeInfoListBean implements Serializable {

    /**
     * Null until setPthy is called; the getters do not substitute an empty list, so callers must
     * check for null.
     */
    private List<PthyBean> pthy;
    private List<JrhyBean> jrhy;

    public List<PthyBean> getPthy() {
        return pthy;
    }

    public void setPthy(List<PthyBean> pthy) {
        this.pthy = pthy;
    }

    public List<JrhyBean> getJrhy() {
        return jrhy;
    }

    public void setJrhy(List<JrhyBean> jrhy) {
        this.jrhy = jrhy;
    }

    /**
     * Has the same fields as JrhyBean but is a distinct type, so a PthyBean cannot be placed in
     * the jrhy list, or the reverse, without copying.
     */
    public static class PthyBean implements Serializable {

        private String id;
        /**
         * Kept as an int flag, unlike the string prices; it reads as 0 when never set.
         */
        private int isSoldier;
        /**
         * Prices and bonuses are text, so comparing or summing them needs parsing first, and an
         * unset value is null.
         */
        private String originalPrice;
        private String faceValue;
        private String actualPrice;
        private String showBonus;
        private String actualBonus;

        public String getActualBonus() {
            return actualBonus;
        }

        public void setActualBonus(String actualBonus) {
            this.actualBonus = actualBonus;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public String getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(String faceValue) {
            this.faceValue = faceValue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsSoldier() {
            return isSoldier;
        }

        public void setIsSoldier(int isSoldier) {
            this.isSoldier = isSoldier;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getShowBonus() {
            return showBonus;
        }

        public void setShowBonus(String showBonus) {
            this.showBonus = showBonus;
        }
    }

    /**
     * Mirrors PthyBean field for field; a change to one offer type must be repeated here to keep
     * both lists alike.
     */
    public static class JrhyBean implements Serializable{

        private String id;
        private int isSoldier;
        private String originalPrice;
        private String faceValue;
        private String actualPrice;
        private String showBonus;
        private String actualBonus;

        public String getActualBonus() {
            return actualBonus;
        }

        public void setActualBonus(String actualBonus) {
            this.actualBonus = actualBonus;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public String getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(String faceValue) {
            this.faceValue = faceValue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsSoldier() {
            return isSoldier;
        }

        public void setIsSoldier(int isSoldier) {
            this.isSoldier = isSoldier;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getShowBonus() {
            return showBonus;
        }

        public void setShowBonus(String showBonus) {
            this.showBonus = showBonus;
        }
    }
}
