/*
 * Holds one grid entry as plain strings plus an int count, with no behaviour of its own.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

/**
 * "我的"页宫格和开户页银行列表的一项：按 title 显示与分发；url 为需要打开网页的入口；
 * noReadNum 为"联系客服"的未读数。
 */
public class MyBean implements Serializable {

    private String title;
    /**
     * Null for entries that do not open a page, so check it before loading.
     */
    private String url;
    private int noReadNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }
}
