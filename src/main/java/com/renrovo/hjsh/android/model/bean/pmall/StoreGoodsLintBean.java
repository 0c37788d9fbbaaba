/*
 * Holds a count and a list of goods rows. Each row carries an id, a name, a grants value, an image
 * URL, two prices and a sale count, all as plain strings. The outer object and its nested rows are
 * both Serializable, so a whole list can be passed along as one object.
 */
package com.renrovo.hjsh.android.model.bean.pmall;

import java.io.Serializable;
import java.util.List;

public class StoreGoodsLintBean implements Serializable {
    /**
     * total is stored apart from the list, and nothing here keeps it equal to list.size(). A total
     * of 40 can sit beside a list of 10 rows.
     */
    private int total;
    /**
     * This is null until setList is called. getList returns this same list object, not a copy, so
     * a caller that edits it changes this bean's state.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String goodsId;
        private String goodsName;
        private String grants;
        private String listImgUrl;
        /**
         * Prices and saleCount are strings, so they must be parsed before any comparing or
         * summing. As text, "10" sorts before "9".
         */
        private String marketPrice;
        private String price;
        private String saleCount;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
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

        public String getListImgUrl() {
            return listImgUrl;
        }

        public void setListImgUrl(String listImgUrl) {
            this.listImgUrl = listImgUrl;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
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
