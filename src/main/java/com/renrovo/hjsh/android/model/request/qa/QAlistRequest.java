/*
 * Four strings, stored unchanged and null until set; nothing here joins or splits keywords, so a
 * multi-word query is one string.
 */
package com.renrovo.hjsh.android.model.request.qa;

import java.io.Serializable;

/**
 * One page of questions by keywords and type.
 */
public class QAlistRequest implements Serializable {
    private String keywords;
    private String type;
    /**
     * page and pageSize are text with no default, for example "1" and "10"; the class does not
     * check that they are positive numbers.
     */
    private String page;
    private String pageSize;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
