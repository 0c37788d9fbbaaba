/*
 * Serializable entrance entry with String id, name, icon and url plus an int type. It has the same
 * field set as SubStoresBean, but the two are separate types.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * One service entrance icon.
 */
public class ServicesBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String url;
    /**
     * A primitive int, so an absent type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int type;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
