/*
 * Holds one page of entries as a total, a size and the list of rows. The class name starts in
 * lower case, so every reference to it must match that spelling exactly. total and size are
 * independent ints that default to 0, and nothing here checks that size matches the length of the
 * list.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One page of service centre entries.
 */
public class getTServiceCenterBean implements Serializable {
    private int total;
    private int size;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row. All six fields are Strings, so salary stays text and label is a single string, not
     * a list.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String headImg;
        private String companyName;
        private String salary;
        private String label;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
