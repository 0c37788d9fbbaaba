/*
 * Wraps a list of rows. Each row holds a title, a value, two description strings, a couponType and
 * a list of limit lines. Only the list is kept at the top level, with no total and no paging flag.
 */
package com.renrovo.hjsh.android.model.bean.redpackage;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of RedBagApi.getRedBagList; MyRedPackageAdapter shows its ListBean rows.
 */
public class RedBagListBean implements Serializable {

    /**
     * This is null until set. getList returns the stored list without copying, so a caller's edits
     * show up here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * couponType "0" shows the coupon mark, any other value the red-bag mark.
     */
    public static class ListBean implements Serializable {
        private String title;
        /**
         * The amount is a string, kept exactly as given. It must be parsed before any sum or
         * comparison.
         */
        private String value;
        private String toWalletDes;
        private String statusDes;
        /**
         * This is stored as a String, so the "0" named above is text, not a number.
         */
        private String couponType;
        private List<String> redBagLimit;//使用限制，每条一行

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getToWalletDes() {
            return toWalletDes;
        }

        public void setToWalletDes(String toWalletDes) {
            this.toWalletDes = toWalletDes;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        /**
         * This may be null when no limits were set. A caller that writes one line per entry must
         * check for that first.
         */
        public List<String> getRedBagLimit() {
            return redBagLimit;
        }

        public void setRedBagLimit(List<String> redBagLimit) {
            this.redBagLimit = redBagLimit;
        }
    }
}
