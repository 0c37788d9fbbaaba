/*
 * Carries recommended-goods entries for display. The outer class declares no fields of its own and
 * only scopes the nested ListBean, whose five string fields hold one item's cover image address,
 * name, grants, price and sale count.
 */
package com.renrovo.hjsh.android.model.bean.latest.shop;

import java.io.Serializable;

public class GoodsRecommendBean implements Serializable {

    /**
     * Prices and counts stay strings, so any arithmetic or formatting on them needs parsing by the
     * caller, and an unset field reads as null.
     */
    public static class ListBean implements Serializable {
        private String coverImgUrl;
        private String goodsName;
        private String grants;
        private String price;
        private String saleCount;

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGrants() {
            return grants;
        }

        public void setGrants(String grants) {
            this.grants = grants;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }
    }
}
