package com.renrovo.hjsh.android.mvp.model.home;

import java.io.Serializable;

/**
 * One pop-up notice of HomeAPi.userPopupNoticeList. MainActivity passes the list to
 * JgDialogActivity as a Serializable extra, which shows title and text and reports noticeId.
 */
public class UserPopupNoticeListBean implements Serializable {

    private String noticeId;
    private String noticeTitle;
    private String noticeText;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }
}
