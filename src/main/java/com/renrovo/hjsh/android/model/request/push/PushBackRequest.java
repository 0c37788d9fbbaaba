/*
 * Carries a message id with a feedback code and a feedback message as three independent String
 * properties; it is Serializable and does no validation, so any mix of null fields is possible.
 */
package com.renrovo.hjsh.android.model.request.push;

import java.io.Serializable;

public class PushBackRequest implements Serializable {
    private String msgId;
    private String feedbackCode;
    private String feedbackMsg;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFeedbackCode() {
        return feedbackCode;
    }

    public void setFeedbackCode(String feedbackCode) {
        this.feedbackCode = feedbackCode;
    }

    public String getFeedbackMsg() {
        return feedbackMsg;
    }

    public void setFeedbackMsg(String feedbackMsg) {
        this.feedbackMsg = feedbackMsg;
    }
}
