/*
 * Stores the nine text filters of a CPS goods page query in private fields with plain getters and
 * setters; nothing is parsed, defaulted or checked.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * One page of coupon (CPS) goods: category, price range, coupon filter and sort. All values are text.
 */
public class HomeCpsGoodsRequest implements Serializable {
    private String categoryId;
    private String coupon;
    /**
     * highestPrice and lowestPrice are not compared: setting lowestPrice "50" and highestPrice
     * "10" keeps both as they are, so any order check must happen before the setters are called.
     */
    private String highestPrice;
    private String lowestPrice;
    /**
     * page and pageSize are text too, so the caller builds the next page, for example by turning
     * page "1" into "2"; leaving either unset keeps it null.
     */
    private String page;
    private String pageSize;
    /**
     * sortType and sortWay are independent fields, and this class lists no allowed values for
     * them.
     */
    private String sortType;
    private String sortWay;
    private String storeChannelCode;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortWay() {
        return sortWay;
    }

    public void setSortWay(String sortWay) {
        this.sortWay = sortWay;
    }

    public String getStoreChannelCode() {
        return storeChannelCode;
    }

    public void setStoreChannelCode(String storeChannelCode) {
        this.storeChannelCode = storeChannelCode;
    }
}
