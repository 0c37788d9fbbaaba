/*
 * Holds a search result as one list of goods rows; there is no total or next-page flag, so paging
 * can only be judged from the list itself.
 */
package com.renrovo.hjsh.android.model.bean.pmall;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of API.searchStoreGoods; SearchStoreAdapter shows its ListBean rows.
 */
public class SearchStoreGoodsBean implements Serializable {

    /**
     * Null when the reply has no list, so check it before handing it to an adapter.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String goodsId;
        private String goodsName;
        /**
         * Price, marketPrice and grants are text, so a value such as "9.90" keeps its trailing
         * zero; parse before comparing prices.
         */
        private String price;
        private String marketPrice;
        private String grants;
        /**
         * A count held as a String; parse it before sorting by sales.
         */
        private String saleCount;
        /**
         * The image address for a list row is not checked here, so a null or blank value must be
         * handled where the image loads.
         */
        private String listImgUrl;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getGrants() {
            return grants;
        }

        public void setGrants(String grants) {
            this.grants = grants;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getListImgUrl() {
            return listImgUrl;
        }

        public void setListImgUrl(String listImgUrl) {
            this.listImgUrl = listImgUrl;
        }
    }
}
