/*
 * Keeps twelve text parameters of a paged goods search in private fields with plain getters and
 * setters, and applies no defaults. sort, sortType, sortName and jdSort sit side by side, so an
 * instance reused across channels keeps the previous channel's sort values until they are set to
 * null.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * CPS goods search on one channel (taobao, jingdong, pinduoduo). Numbers are sent as strings;
 * each channel fills only its own sort fields.
 */
public class SearchGoodsListRequest implements Serializable {

    private String userId;
    private String keyword;
    /**
     * page and pageSize are strings: page "2" with pageSize "20" is kept as those two texts, and
     * nothing here computes an offset.
     */
    private String page;
    private String pageSize;
    /**
     * optId is stored as given and is independent of keyword, and either may be null.
     */
    private String optId;
    private String storeChannel;
    private String sort;//淘宝排序
    private String sortType;//拼多多排序
    private String sortName;//京东排序字段
    private String jdSort;//asc / desc
    /**
     * isTmall and tbHasCoupon are text flags rather than booleans, so null, "" and a value such as
     * "1" are three different states.
     */
    private String isTmall;
    private String tbHasCoupon;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getStoreChannel() {
        return storeChannel;
    }

    public void setStoreChannel(String storeChannel) {
        this.storeChannel = storeChannel;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getJdSort() {
        return jdSort;
    }

    public void setJdSort(String jdSort) {
        this.jdSort = jdSort;
    }

    public String getIsTmall() {
        return isTmall;
    }

    public void setIsTmall(String isTmall) {
        this.isTmall = isTmall;
    }

    public String getTbHasCoupon() {
        return tbHasCoupon;
    }

    public void setTbHasCoupon(String tbHasCoupon) {
        this.tbHasCoupon = tbHasCoupon;
    }
}
