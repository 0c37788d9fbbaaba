/*
 * Bundles six strings (a phone number, a code, openId, unionId, wxHeadImg and wxNick) into one
 * Serializable object, set and read only through plain accessors that neither check nor change
 * them.
 */
package com.renrovo.hjsh.android.model.request.login;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go wherever Java serialization is used. With no
 * serialVersionUID declared, adding or removing fields changes the computed id and breaks reading
 * of copies serialized earlier.
 */
public class loginByPhoneWithWXInfo implements Serializable {

    private String openId;
    private String phoneNo;
    private String unionId;
    private String wxHeadImg;
    private String wxNick;
    private String code;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getWxHeadImg() {
        return wxHeadImg;
    }

    public void setWxHeadImg(String wxHeadImg) {
        this.wxHeadImg = wxHeadImg;
    }

    public String getWxNick() {
        return wxNick;
    }

    public void setWxNick(String wxNick) {
        this.wxNick = wxNick;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
