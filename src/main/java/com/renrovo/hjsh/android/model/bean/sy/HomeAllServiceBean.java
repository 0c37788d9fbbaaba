/*
 * Holds one named group of entries, each entry a flat set of text fields: id, name, icon, url,
 * type and param. Both the group and its nested entry type implement Serializable.
 */
package com.renrovo.hjsh.android.model.bean.sy;

import java.io.Serializable;
import java.util.List;

/**
 * A group of the all-services grid.
 */
public class HomeAllServiceBean implements Serializable {
    private String groupName;
    /**
     * Null when the group arrives without entries, so callers building a grid must guard for null
     * as well as for an empty list.
     */
    private List<HomePageEntryListBean> homePageEntryList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<HomePageEntryListBean> getHomePageEntryList() {
        return homePageEntryList;
    }

    public void setHomePageEntryList(List<HomePageEntryListBean> homePageEntryList) {
        this.homePageEntryList = homePageEntryList;
    }

    /**
     * Has the same id, name, icon, url and type fields as taobao.SuperBean plus param, but the two
     * classes are unrelated types, so neither can stand in for the other.
     */
    public static class HomePageEntryListBean implements Serializable {
        private String id;
        private String name;
        private String icon;
        private String url;
        private String type;
        /**
         * param stays unparsed text; any structure inside it has to be read by the caller.
         */
        private String param;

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

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }
}
