/*
 * A Serializable bean nested as data.total plus data.list. Each item in the list is a BenefitItem,
 * whose id, type name, province and city names and content are all strings. This code fills in
 * nothing, so data, list and every string stay null, and total stays 0, until set.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import java.io.Serializable;
import java.util.List;

/**
 * Benefits list of the recommend page.
 */
public class BenefitBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A plain int. Nothing here ties it to list.size(); for example, a total of 30 can arrive
         * with 10 items.
         */
        private int total;
        private List<BenefitItem> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<BenefitItem> getList() {
            return list;
        }

        public void setList(List<BenefitItem> list) {
            this.list = list;
        }
    }

    /**
     * Static, so it can be built and serialized without an outer BenefitBean. Its fields differ
     * from Benefit's title, location and description.
     */
    public static class BenefitItem implements Serializable {
        private String id;
        private String typeName;
        private String provinceName;
        private String cityName;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
