/*
 * Holds the page, the page size and a status filter as text, each behind an unchecked getter and
 * setter.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

public class VoucherPageRquest implements Serializable {
    private String page;
    private String pageSize;
    /**
     * status is stored as given, and leaving it unset keeps it null rather than any default
     * filter.
     */
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
