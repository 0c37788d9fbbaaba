/*
 * Holds one legal question sent to a chosen lawyer as four plain strings.
 */
package com.renrovo.hjsh.android.model.request.servicescentent;

/**
 * 向律师提交法律咨询：咨询类型 type，isPublic "1" 公开，"0" 不公开。
 */
public class lawHelpsubmitRequest {

    /**
     * Only the lawyer's id is held; no name or other detail travels with it.
     */
    private String lawyerId;
    private String type;
    private String content;
    /**
     * Kept as a string rather than a boolean, so values other than "1" and "0" are passed on
     * unchecked.
     */
    private String isPublic;

    public String getLawyerId() {
        return lawyerId;
    }

    public void setLawyerId(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }
}
