/*
 * Combines a user id with two paging values, all stored as text.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * 只带用户 ID 的请求参数；列表接口另带分页（pageNo 从 1 开始，pageSize 每页条数）。
 */
public class BaseRequest implements Serializable {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Part of the same object as userId and stays null for requests that do not page. Being text,
     * the page after "1" is built by parsing, adding one and converting back.
     */
    private String pageNo;

    private String pageSize;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
