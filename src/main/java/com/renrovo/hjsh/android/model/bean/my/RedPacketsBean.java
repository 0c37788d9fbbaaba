/*
 * Holds one page of red packet coupons: hasNextPage says whether to load more, and each ListBean
 * row gives a type, title, value, status text, wallet text and a list of limit strings.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;
import java.util.List;

public class RedPacketsBean implements Serializable {
    /**
     * False when the reply omits it, so the list is then treated as the final page.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String couponType;
        /**
         * Holds separate limit lines rather than one string; it can be null or empty, so check it
         * before joining or showing the lines.
         */
        private List<String> redBagLimit;
        private String statusDes;
        private String title;
        private String toWalletDes;
        /**
         * The face value is kept as text, so no number formatting or rounding happens in this
         * class.
         */
        private String value;

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public List<String> getRedBagLimit() {
            return redBagLimit;
        }

        public void setRedBagLimit(List<String> redBagLimit) {
            this.redBagLimit = redBagLimit;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getToWalletDes() {
            return toWalletDes;
        }

        public void setToWalletDes(String toWalletDes) {
            this.toWalletDes = toWalletDes;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
