/*
 * Holds one page of messages: the page number and a list of rows, each row with a title, content
 * and post time as strings.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    /**
     * Defaults to 0 when absent; there is no total or hasMore field here, so an empty list is the
     * only sign in this class that paging has ended.
     */
    private int pageNum;
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String content;
        private String postTime;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPostTime() {
            return postTime;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
