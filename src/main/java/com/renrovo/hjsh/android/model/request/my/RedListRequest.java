/*
 * Paging plus a state filter, all three as strings stored unchanged; the class attaches no meaning
 * to state values and does not default the page, so unset fields stay null.
 */
package com.renrovo.hjsh.android.model.request.my;

import java.io.Serializable;

public class RedListRequest implements Serializable {
    private String page;
    private String pageSize;
    private String state;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
