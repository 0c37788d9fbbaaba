/*
 * Holds one page of the order list: pageNum and total for paging plus a list of ListBean rows.
 * Each row summarises one order with text fields, an int orderStatus, two boolean flags and a
 * small nested StoreOrderBean that keeps only refundStatus and afterSaleValidTime. Many field
 * names match OrderDetailBean, but the row types are separate classes, so a row cannot be passed
 * where the detail bean is expected.
 */
package com.renrovo.hjsh.android.model.bean.latest.my.order;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {
    /**
     * pageNum and total are primitive ints, 0 until set. Paging by total means comparing it with
     * the rows loaded so far: with 20 rows per page, after pageNum 2 the caller has 40 rows, so
     * total 45 means one more page and total 40 means none.
     */
    private int pageNum;
    private int total;
    /**
     * Null until set; an empty page and a missing list differ, so check for null before reading
     * its size.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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

    /**
     * Static nested row type; it shares its simple name with AfterSaleListBean.ListBean, so files
     * using both need qualified names.
     */
    public static class ListBean implements Serializable {
        private String commissionOrderId;
        private String goodsId;
        private String huazhuOrderDes;
        private String itemName;
        private String itemThumb;
        private String merchantMarket;
        private String orderChannel;
        private String orderChannelIcon32;
        private String orderChannelName;
        /**
         * Int code with a text form in orderStatusDesc, 0 until set; subStatus below is a String
         * and must be compared with equals.
         */
        private int orderStatus;
        private String orderStatusDesc;
        private String orderTime;
        private String pay;
        private String redBagMoneyDesc;
        private String remark;
        private String subStatus;
        /**
         * Two separate text amounts; OrderDetailBean has willTotalGrants but no totalGrants, so
         * that value is only available from the list row.
         */
        private String totalGrants;
        private String willTotalGrants;
        /**
         * Primitive flags, each false until set, so an unset flag looks like an explicit false.
         */
        private boolean matchRedBag;
        private boolean showPayFlag;
        /**
         * Null until set; this row's StoreOrderBean is a different class from
         * OrderDetailBean.StoreOrderBean and carries only two fields.
         */
        private StoreOrderBean storeOrder;

        public String getCommissionOrderId() {
            return commissionOrderId;
        }

        public void setCommissionOrderId(String commissionOrderId) {
            this.commissionOrderId = commissionOrderId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getHuazhuOrderDes() {
            return huazhuOrderDes;
        }

        public void setHuazhuOrderDes(String huazhuOrderDes) {
            this.huazhuOrderDes = huazhuOrderDes;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemThumb() {
            return itemThumb;
        }

        public void setItemThumb(String itemThumb) {
            this.itemThumb = itemThumb;
        }

        public String getMerchantMarket() {
            return merchantMarket;
        }

        public void setMerchantMarket(String merchantMarket) {
            this.merchantMarket = merchantMarket;
        }

        public String getOrderChannel() {
            return orderChannel;
        }

        public void setOrderChannel(String orderChannel) {
            this.orderChannel = orderChannel;
        }

        public String getOrderChannelIcon32() {
            return orderChannelIcon32;
        }

        public void setOrderChannelIcon32(String orderChannelIcon32) {
            this.orderChannelIcon32 = orderChannelIcon32;
        }

        public String getOrderChannelName() {
            return orderChannelName;
        }

        public void setOrderChannelName(String orderChannelName) {
            this.orderChannelName = orderChannelName;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getRedBagMoneyDesc() {
            return redBagMoneyDesc;
        }

        public void setRedBagMoneyDesc(String redBagMoneyDesc) {
            this.redBagMoneyDesc = redBagMoneyDesc;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSubStatus() {
            return subStatus;
        }

        public void setSubStatus(String subStatus) {
            this.subStatus = subStatus;
        }

        public String getTotalGrants() {
            return totalGrants;
        }

        public void setTotalGrants(String totalGrants) {
            this.totalGrants = totalGrants;
        }

        public String getWillTotalGrants() {
            return willTotalGrants;
        }

        public void setWillTotalGrants(String willTotalGrants) {
            this.willTotalGrants = willTotalGrants;
        }

        public boolean isMatchRedBag() {
            return matchRedBag;
        }

        public void setMatchRedBag(boolean matchRedBag) {
            this.matchRedBag = matchRedBag;
        }

        public boolean isShowPayFlag() {
            return showPayFlag;
        }

        public void setShowPayFlag(boolean showPayFlag) {
            this.showPayFlag = showPayFlag;
        }

        public StoreOrderBean getStoreOrder() {
            return storeOrder;
        }

        public void setStoreOrder(StoreOrderBean storeOrder) {
            this.storeOrder = storeOrder;
        }

        /**
         * Two-field version with refundStatus as text and afterSaleValidTime as a primitive
         * boolean, false until set. Adding fields here does not change
         * OrderDetailBean.StoreOrderBean, and the reverse holds too.
         */
        public static class StoreOrderBean implements Serializable {
            private String refundStatus;
            private boolean afterSaleValidTime;

            public String getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }

            public boolean isAfterSaleValidTime() {
                return afterSaleValidTime;
            }

            public void setAfterSaleValidTime(boolean afterSaleValidTime) {
                this.afterSaleValidTime = afterSaleValidTime;
            }
        }
    }
}
