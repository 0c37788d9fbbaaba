/*
 * Holds a user id and the notice id list as text; it does not implement Serializable.
 */
package com.renrovo.hjsh.android.model.request;

/**
 * 告知服务器这些公告已弹出过；noticeIds 为逗号分隔的公告 id。
 */
public class UserPopupedNoticeRequest {

    private String userId;
    /**
     * For ids 7 and 9 the value is "7,9"; nothing here joins or splits it.
     */
    private String noticeIds;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNoticeIds() {
        return noticeIds;
    }

    public void setNoticeIds(String noticeIds) {
        this.noticeIds = noticeIds;
    }
}
