/*
 * Mutable holder for a notifactionId string and a userid string, each read and written through its
 * own plain accessor; both start null and neither value is checked.
 */
package com.renrovo.hjsh.android.model.Event;

//01.跳转页面时删除红点
//02.友盟推送消息使用
public class EvenBusServiceEntity {
    private String notifactionId;
    private String userid;

    public String getNotifactionId() {
        return notifactionId;
    }

    public void setNotifactionId(String notifactionId) {
        this.notifactionId = notifactionId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
