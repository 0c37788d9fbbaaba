/*
 * Holds one entry of five text fields, id, name, icon, url and type, with no checks on any of
 * them. HomeAllServiceBean.HomePageEntryListBean carries the same five plus param, yet the classes
 * are unrelated, so converting between them means copying field by field.
 */
package com.renrovo.hjsh.android.model.bean.taobao;

import java.io.Serializable;

/**
 * One entrance icon: name, icon, jump url and type.
 */
public class SuperBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String url;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
