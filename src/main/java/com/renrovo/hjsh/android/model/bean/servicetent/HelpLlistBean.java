/*
 * Lists help applications as rows holding only applyId and createTime. Showing more than that
 * needs a separate detail lookup.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;
import java.util.List;

/**
 * 我的帮扶援助申请列表（helpList）。
 */
public class HelpLlistBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * applyId is the only key a row carries for fetching its detail.
         */
        private String applyId;
        private String createTime;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
