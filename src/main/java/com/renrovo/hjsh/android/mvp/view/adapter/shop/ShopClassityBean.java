/*
 * A Serializable bean nested as data.entryList. Each EntryList carries an icon, a name and a url
 * as strings. Every field is null until set.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import java.io.Serializable;
import java.util.List;

public class ShopClassityBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One entry of the list; the code keeps all three values as plain strings and never checks
     * them.
     */
    public static class EntryList implements Serializable {
        private String icon;
        private String name;
        private String url;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds the list one level down, so the nesting matches data.entryList.
     */
    public static class DataBean implements Serializable {
        private List<EntryList> entryList;

        public List<EntryList> getEntryList() {
            return entryList;
        }

        public void setEntryList(List<EntryList> entryList) {
            this.entryList = entryList;
        }
    }
}
