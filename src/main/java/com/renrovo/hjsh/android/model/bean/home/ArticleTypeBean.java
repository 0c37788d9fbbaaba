/*
 * Pairs a tab's code with its display name; both stay null until set or filled from JSON, and
 * nothing checks that codes are unique.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * An article type tab: code and name.
 */
public class ArticleTypeBean implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
