/*
 * Holds the type filter and paging of one soldier news list request as plain strings.
 */
package com.renrovo.hjsh.android.model.request.servicescentent;

/**
 * 按类型（7、8、9）取军人资讯。
 */
public class SelectJunArticleListRequest {

    /**
     * Any string is accepted here; page and pageSize are strings as well, so callers convert
     * numbers to text themselves.
     */
    private String articleType;
    private String page;
    private String pageSize;

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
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
