/*
 * One page of a user's messages: page number, page size and user id, all strings with no default,
 * so an unset page stays null rather than starting at any value.
 */
package com.renrovo.hjsh.android.model.request.my;

import java.io.Serializable;

public class QueryMessageRequest implements Serializable {
    private String page;
    private String pageSize;
    private String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
