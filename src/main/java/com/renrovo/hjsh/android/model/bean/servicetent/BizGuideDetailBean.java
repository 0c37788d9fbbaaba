/*
 * Holds one consultation thread: two identifiers, a status string, a type label and the list of
 * messages. Each message records its sender kind, name, avatar, text and reply time.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;
import java.util.List;

/**
 * 一次咨询（创业指导或法律援助）的对话：bizStatus 为 "2" 时已结束、不能再追问；msgList 为消息，
 * sendBy 为 "user" 的是提问人自己发的，replyTime 为 Unix 时间。
 */
public class BizGuideDetailBean implements Serializable {

    private String bizId;
    /**
     * bizId and guideBizId are kept side by side, and nothing here derives one from the other.
     */
    private String guideBizId;
    /**
     * This is a string, so the closed check compares text. "2".equals(bizStatus) is null-safe,
     * while bizStatus.equals("2") throws if the value was never set.
     */
    private String bizStatus;
    private String typeText;
    /**
     * Messages keep the order they were set in. The bean does not sort them by replyTime.
     */
    private List<MsgListBean> msgList;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getGuideBizId() {
        return guideBizId;
    }

    public void setGuideBizId(String guideBizId) {
        this.guideBizId = guideBizId;
    }

    public String getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgListBean> msgList) {
        this.msgList = msgList;
    }

    public static class MsgListBean implements Serializable {

        /**
         * Compare as "user".equals(sendBy), so a null sender falls to the other side instead of
         * throwing.
         */
        private String sendBy;
        private String username;
        private String avatar;
        private String content;
        /**
         * This time is held as a String and must be parsed to a long first. java.util.Date counts
         * milliseconds, so a value in seconds such as "1600000000" needs multiplying to
         * 1600000000000L.
         */
        private String replyTime;

        public String getSendBy() {
            return sendBy;
        }

        public void setSendBy(String sendBy) {
            this.sendBy = sendBy;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }
    }
}
