/*
 * Shared body for detail and follow-up calls of both consultation kinds, as four plain strings.
 */
package com.renrovo.hjsh.android.model.request.servicescentent;

/**
 * 咨询详情与追问：法律援助用 bizId，创业指导用 guideBizId；isPublic "1" 公开，"0" 不公开。
 */
public class lawHelpdetailRequest {

    /**
     * Both ids can be set at once; the class does not enforce that only one is filled, so each
     * caller sets the one for its own flow.
     */
    private String bizId;
    private String guideBizId;
    private String content;
    /**
     * A string, not a boolean, so any other text is passed on unchanged.
     */
    private String isPublic;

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
