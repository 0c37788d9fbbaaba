package com.renrovo.hjsh.android.model.bean.latest.home;

import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * One page of articles.
 */
public class NewsArticleListBean implements Serializable {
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

    public static class ListBean implements Serializable, MultiItemEntity {
        private String id;
        private String articleCode;
        private String articleType;
        private String articleTitle;
        private String articleSource;
        private int articleStyle;
        private String articleImg1;
        private String articleImg2;
        private String articleImg3;
        private String channels;
        private String createTime;
        private String readNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArticleCode() {
            return articleCode;
        }

        public void setArticleCode(String articleCode) {
            this.articleCode = articleCode;
        }

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleSource() {
            return articleSource;
        }

        public void setArticleSource(String articleSource) {
            this.articleSource = articleSource;
        }

        public int getArticleStyle() {
            return articleStyle;
        }

        public void setArticleStyle(int articleStyle) {
            this.articleStyle = articleStyle;
        }

        public String getArticleImg1() {
            return articleImg1;
        }

        public void setArticleImg1(String articleImg1) {
            this.articleImg1 = articleImg1;
        }

        public String getArticleImg2() {
            return articleImg2;
        }

        public void setArticleImg2(String articleImg2) {
            this.articleImg2 = articleImg2;
        }

        public String getArticleImg3() {
            return articleImg3;
        }

        public void setArticleImg3(String articleImg3) {
            this.articleImg3 = articleImg3;
        }

        public String getChannels() {
            return channels;
        }

        public void setChannels(String channels) {
            this.channels = channels;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        /**
         * The list layout follows the article style (1, 2 or 3).
         */
        @Override
        public int getItemType() {
            return articleStyle;
        }
    }
}
