/*
 * Models a page of goods results. A hasNextPage flag and a total count wrap a list of rows. Each
 * row holds an item's id, name, image and link, its shop, its sales, three price strings, a profit
 * string and a channel code. A caller paging through reads hasNextPage to decide whether to ask
 * for more and appends each page's list. The bean holds no page number, so the caller must track
 * which page it is on.
 */
package com.renrovo.hjsh.android.model.bean.point;

import java.io.Serializable;
import java.util.List;

/**
 * One page of browsed goods.
 */
public class BrowsingHistoryListBean implements Serializable {
    /**
     * This defaults to false when never set. A paging caller would read that as the last page and
     * stop loading.
     */
    private boolean hasNextPage;
    /**
     * list.size() counts only the rows held in this object, while total is whatever value was set
     * here. Nothing ties the two together.
     */
    private int total;
    /**
     * This is null until set, which differs from an empty list. Check for null before iterating.
     */
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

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
        private String goodsImgUrl;
        private String goodsUrl;
        private String shopName;
        private String goodsSales;
        /**
         * currentPrice, couponPrice and afterCouponPrice are separate strings, and nothing here
         * computes one from another. With 99 and 10 set, afterCouponPrice is still whatever was
         * set for it, not 89.
         */
        private String currentPrice;
        private String couponPrice;
        private String afterCouponPrice;
        private String dispProfit;
        /**
         * This is a free-form string that the bean does not check against any set of values.
         */
        private String storeChannelCode;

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

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getGoodsSales() {
            return goodsSales;
        }

        public void setGoodsSales(String goodsSales) {
            this.goodsSales = goodsSales;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getAfterCouponPrice() {
            return afterCouponPrice;
        }

        public void setAfterCouponPrice(String afterCouponPrice) {
            this.afterCouponPrice = afterCouponPrice;
        }

        public String getDispProfit() {
            return dispProfit;
        }

        public void setDispProfit(String dispProfit) {
            this.dispProfit = dispProfit;
        }

        public String getStoreChannelCode() {
            return storeChannelCode;
        }

        public void setStoreChannelCode(String storeChannelCode) {
            this.storeChannelCode = storeChannelCode;
        }
    }
}
