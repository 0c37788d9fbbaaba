/*
 * Holds the WeChat user-info reply: ids, nickname, sex, place and head image link. Field names
 * copy the reply's keys, such as headimgurl, because Gson fills fields by matching names. Every
 * field is a String or an int, both serializable, so the bean passes Java serialization as a
 * whole.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * 微信 sns/userinfo 接口的返回；作为 Intent 的 "data" 传给 BindLoginMobileActvity，所以可序列化。
 */
public class WxUserinfoBean implements Serializable {

    private String openid;
    private String nickname;
    /**
     * Stays 0 when the reply omits sex, so a 0 here cannot tell a missing value from a sent 0.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    /**
     * Null when the reply carries no unionid; openid is held separately and is not derived from
     * it.
     */
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
