/*
 * Holds the filter, paging and sort order of a store goods list request as four plain strings,
 * with no defaults.
 */
package com.renrovo.hjsh.android.model.request.sy;

import java.io.Serializable;

public class StoreGoodsRequest implements Serializable {
    /**
     * An opaque string flag; the class gives it no default and accepts any value.
     */
    private String izBjShuangyong;
    /**
     * Page and pageSize are strings, so callers convert numbers themselves; sortBy is passed
     * through as given.
     */
    private String page;
    private String pageSize;
    private String sortBy;

    public String getIzBjShuangyong() {
        return izBjShuangyong;
    }

    public void setIzBjShuangyong(String izBjShuangyong) {
        this.izBjShuangyong = izBjShuangyong;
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
}
