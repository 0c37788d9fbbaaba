/*
 * Holds one page of consultations as a list of entries, each a flat set of text fields: two ids, a
 * phone number, the last reply, a creation time and a read flag. The outer object only wraps the
 * list. Nested ListBean also implements Serializable, so the whole tree can go through Java
 * serialization.
 */
package com.renrovo.hjsh.android.model.bean.servicetent.law;

import java.io.Serializable;
import java.util.List;

/**
 * 律师/导师一方待回复的咨询（listByLawyer、listByTeacher）。izRead 为 "1" 时已读。
 */
public class listByLawyerBean implements Serializable {

    /**
     * Null when the reply has no list member, so callers iterating it must guard for null as well
     * as for an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String bizId;
        private String guideBizId;
        private String phoneNo;
        private String lastReply;
        /**
         * createTime arrives as text and is not parsed here, so ordering entries by time needs
         * parsing first.
         */
        private String createTime;
        private String izRead;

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

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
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
