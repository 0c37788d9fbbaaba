/*
 * Holds one page of questions: a next-page flag, a total count and the rows of that page.
 * hasNextPage and total fall back to false and 0 when unset, and the list to null, so an empty
 * reply and a missing one look alike except for the null list.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One page of questions.
 */
public class QAlistBean implements Serializable {
    private boolean hasNextPage;
    private int total;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One question row. Every field is a String, including readNum and recordTime, so counts and
     * times are kept as text and must be parsed before any arithmetic or sorting.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String content;
        /**
         * One image string per row, not a list.
         */
        private String img;
        private String readNum;
        private String recordTime;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
