/*
 * One page of a keyword goods search; keywords, page and page size are strings stored unchanged,
 * so an empty or null keyword is passed on as is.
 */
package com.renrovo.hjsh.android.model.request.pmall;

import java.io.Serializable;

public class SearchStoreGoodsRequest implements Serializable {
    private String keyWords;
    private String page;
    private String pageSize;

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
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
