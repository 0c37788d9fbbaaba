/*
 * Carries a user id, a name and an ID number, plus two optional image addresses. Every field is a
 * string stored unchanged; the image fields simply stay null for the plain case, and the class
 * does not check the ID number's length or checksum.
 */
package com.renrovo.hjsh.android.model.request.my;

/**
 * 实名认证：姓名与身份证号；特殊人群认证另带身份证正反面图片地址。
 */
public class IdCardRequest {

    private String userId;
    private String name;
    private String idCard;
    private String frontImg;
    private String backImg;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }
}
