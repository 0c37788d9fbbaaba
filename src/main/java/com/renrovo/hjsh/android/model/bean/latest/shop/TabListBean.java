/*
 * Describes one tab with id, name, a type string, url and urlTarget, all kept as raw strings.
 */
package com.renrovo.hjsh.android.model.bean.latest.shop;

import java.io.Serializable;

public class TabListBean implements Serializable {
    private String id;
    private String name;
    private String type;
    private String url;
    /**
     * Unlike the other fields, urlTarget is public, so code can read or write it directly as well
     * as through getUrlTarget and setUrlTarget; both reach the same field.
     */
    public String urlTarget;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    public void setUrlTarget(String urlTarget) {
        this.urlTarget = urlTarget;
    }
}
