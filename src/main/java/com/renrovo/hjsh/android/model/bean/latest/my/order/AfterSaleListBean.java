/*
 * Holds one page of after-sale applications: a flag for whether another page follows and a list of
 * ListBean summary rows. Each row carries only applyId, item name and thumbnail, SKU text, refund
 * amount and status and time text, a subset of the fields in AfterSaleDetailBean.
 */
package com.renrovo.hjsh.android.model.bean.latest.my.order;

import java.io.Serializable;
import java.util.List;

public class AfterSaleListBean implements Serializable {
    /**
     * Reads false until set, the same as an explicit last page.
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

    /**
     * Static, so it can be created without an outer instance; it shares its simple name ListBean
     * with nested types in OrderListBean and OrderDetailBean, so files using more than one need
     * qualified names.
     */
    public static class ListBean implements Serializable {
        private String applyId;
        private String itemName;
        private String itemThumb;
        private String refundPrice;
        private String skuValue;
        private String statusDesc;
        private String timeDesc;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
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

        public String getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public String getSkuValue() {
            return skuValue;
        }

        public void setSkuValue(String skuValue) {
            this.skuValue = skuValue;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public void setTimeDesc(String timeDesc) {
            this.timeDesc = timeDesc;
        }
    }
}
