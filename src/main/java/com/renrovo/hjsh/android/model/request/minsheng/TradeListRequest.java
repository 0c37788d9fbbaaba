/*
 * Query window and paging as four strings; the dates are not parsed, so a wrong format or a begin
 * after end is not caught here.
 */
package com.renrovo.hjsh.android.model.request.minsheng;

/**
 * 交易明细查询条件：起止日期（yyyyMMdd）与分页。
 */
public class TradeListRequest {

    private String beginDate;
    private String endDate;
    /**
     * page and pageSize are text with no default; left unset they stay null.
     */
    private String page;
    private String pageSize;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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
}
