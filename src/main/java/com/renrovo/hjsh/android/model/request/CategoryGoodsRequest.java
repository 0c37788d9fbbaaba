/*
 * Holds the filters and paging of a goods-listing request, all as text: brand codes, category ids,
 * page, page size, sort key and tab id. No setter checks or converts its value. The paging field
 * is named page here, not pageNo as in BaseRequest, so the two classes cannot share paging code
 * through their accessors.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

public class CategoryGoodsRequest implements Serializable {
    /**
     * Several brands or categories must be packed into the single strings brandCodes and
     * categoryIds; no separator is fixed here.
     */
    private String brandCodes;
    private String categoryIds;
    private String page;
    private String pageSize;
    private String sortBy;
    private String tabId;

    public String getBrandCodes() {
        return brandCodes;
    }

    public void setBrandCodes(String brandCodes) {
        this.brandCodes = brandCodes;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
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

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }
}
