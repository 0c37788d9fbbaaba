/*
 * Holds the three result groups of one search reply under a single data object. Merchants and
 * articles reuse beans from other packages, while goods go through two wrappers nested here.
 * Reaching a goods item takes getData().getGoodsList().getData().getList(), and any link in that
 * chain may be null when its part was never filled.
 */
package com.renrovo.hjsh.android.model.bean.home;

import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import java.io.Serializable;
import java.util.List;

/**
 * Global search results: merchants, articles and mall goods.
 */
public class IndexSearchBean implements Serializable {
    /**
     * The only member of the outer bean; callers must null-check it before reading any group.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private MerchantListBean merList;
        private NewsArticleListBean arcList;
        private GoodsListBean goodsList;

        public MerchantListBean getMerList() {
            return merList;
        }

        public void setMerList(MerchantListBean merList) {
            this.merList = merList;
        }

        public NewsArticleListBean getArcList() {
            return arcList;
        }

        public void setArcList(NewsArticleListBean arcList) {
            this.arcList = arcList;
        }

        public GoodsListBean getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(GoodsListBean goodsList) {
            this.goodsList = goodsList;
        }
    }

    /**
     * An extra wrapping layer around the goods page, so goods data sits one level deeper than
     * merchants or articles.
     */
    public static class GoodsListBean implements Serializable {
        private GoodsDataBean data;

        public GoodsDataBean getData() {
            return data;
        }

        public void setData(GoodsDataBean data) {
            this.data = data;
        }
    }

    public static class GoodsDataBean implements Serializable {
        /**
         * total and hasMore default to 0 and false when unset, which reads the same as an empty
         * last page.
         */
        private int total;
        private boolean hasMore;
        /**
         * Items reuse the list element type of GoodsSearchBean, so a change to that type changes
         * these items too.
         */
        private List<GoodsSearchBean.DataBean.ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<GoodsSearchBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<GoodsSearchBean.DataBean.ListBean> list) {
            this.list = list;
        }
    }
}
