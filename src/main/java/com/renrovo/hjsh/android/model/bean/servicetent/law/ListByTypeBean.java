/*
 * Holds a list of consultation rows. Each row has a bizId, a title, a lawyer name and avatar, the
 * last reply and a creation time.
 */
package com.renrovo.hjsh.android.model.bean.servicetent.law;

import java.io.Serializable;
import java.util.List;

/**
 * 按类型的公开法律咨询（listByType）。
 */
public class ListByTypeBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * bizId is the row's only identifier. Unlike BizGuideListBean rows, it has no guideBizId.
         */
        private String bizId;
        private String title;
        private String lawyerName;
        private String avatar;
        /**
         * This may be null when never set, so display code should guard it.
         */
        private String lastReply;
        /**
         * The time is kept as the given string and is not parsed here.
         */
        private String createTime;

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLawyerName() {
            return lawyerName;
        }

        public void setLawyerName(String lawyerName) {
            this.lawyerName = lawyerName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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
    }
}
