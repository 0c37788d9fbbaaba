/*
 * Holds a list of consultation rows. Each row has two ids, an int type, a title, the last reply
 * text, a creation time and a read flag; every field except type is a string.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;
import java.util.List;

/**
 * 我的咨询记录（创业指导 bizGuideList / 法律援助 lawHelplist）。izRead 为 "1" 时已读。
 */
public class BizGuideListBean implements Serializable {

    /**
     * This is null until set, and rows are kept in the order given.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String guideBizId;
        private String bizId;
        /**
         * type is an int while the other fields are strings, so an unset type reads 0.
         */
        private int type;
        private String title;
        private String lastReply;
        /**
         * createTime is kept as given, and no format is enforced here.
         */
        private String createTime;
        /**
         * "1".equals(izRead) treats null and any other value as unread.
         */
        private String izRead;

        public String getGuideBizId() {
            return guideBizId;
        }

        public void setGuideBizId(String guideBizId) {
            this.guideBizId = guideBizId;
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLastReply() {
            return lastReply;
        }

        public void setLastReply(String lastReply) {
            this.lastReply = lastReply;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIzRead() {
            return izRead;
        }

        public void setIzRead(String izRead) {
            this.izRead = izRead;
        }
    }
}
