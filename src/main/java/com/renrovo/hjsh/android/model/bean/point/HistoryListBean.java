/*
 * Pairs a daytime string with a list of browsing-history entries and holds both behind plain
 * accessors. The list elements are BrowsingHistoryListBean.ListBean objects, not the nested Bean
 * class declared here, even though the list field and its accessors are also named Bean. The
 * nested class is a separate holder for one goods record, with prices, names, ids, a status and a
 * record time, and nothing in this file creates or stores instances of it.
 */
package com.renrovo.hjsh.android.model.bean.point;

import java.io.Serializable;
import java.util.List;

public class HistoryListBean implements Serializable {

    private String daytime;
    /**
     * Java keeps field names and type names apart, so this field named Bean does not refer to the
     * nested class Bean; getBean returns whatever list was set, or null.
     */
    private List<BrowsingHistoryListBean.ListBean> Bean;

    public List<BrowsingHistoryListBean.ListBean> getBean() {
        return Bean;
    }

    public void setBean(List<BrowsingHistoryListBean.ListBean> Bean) {
        this.Bean = Bean;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    /**
     * Unlike the outer class, this nested type is not declared Serializable, so ObjectOutputStream
     * rejects an instance of it with NotSerializableException.
     */
    public static class Bean {

        private String afterCouponPrice;
        private String couponPrice;
        private String currentPrice;
        /**
         * daytime also appears on the outer class; the two are independent fields, and setting one
         * does not update the other.
         */
        private String daytime;
        /**
         * dispProfit and extendedProfit are separate strings; neither is computed from the other
         * here.
         */
        private String dispProfit;
        private String extendedProfit;
        private String goodsId;
        private String goodsImgUrl;
        private String goodsName;
        /**
         * goodsSales is text, so counts must be parsed before they are compared or sorted.
         */
        private String goodsSales;
        /**
         * recordTime and status are ints and read as 0 when never set, whereas every other field
         * here reads as null.
         */
        private int recordTime;
        private String remark;
        private String shopName;
        private int status;
        private String storeChannelCode;
        private String userId;

        public String getAfterCouponPrice() {
            return afterCouponPrice;
        }

        public void setAfterCouponPrice(String afterCouponPrice) {
            this.afterCouponPrice = afterCouponPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getDaytime() {
            return daytime;
        }

        public void setDaytime(String daytime) {
            this.daytime = daytime;
        }

        public String getDispProfit() {
            return dispProfit;
        }

        public void setDispProfit(String dispProfit) {
            this.dispProfit = dispProfit;
        }

        public String getExtendedProfit() {
            return extendedProfit;
        }

        public void setExtendedProfit(String extendedProfit) {
            this.extendedProfit = extendedProfit;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsSales() {
            return goodsSales;
        }

        public void setGoodsSales(String goodsSales) {
            this.goodsSales = goodsSales;
        }

        public int getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(int recordTime) {
            this.recordTime = recordTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStoreChannelCode() {
            return storeChannelCode;
        }

        public void setStoreChannelCode(String storeChannelCode) {
            this.storeChannelCode = storeChannelCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
