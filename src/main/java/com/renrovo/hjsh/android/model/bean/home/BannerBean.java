/*
 * Holds one banner entry as a plain mutable bean. Each private field has a getter and a setter
 * that read or assign it directly, with no checks or conversions. It implements Serializable, and
 * every field is a String or a primitive, so an instance can go through Java serialization as it
 * is.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String shareCode;
    private String  id;
    private String imgUrl;
    private String imgLink;
    /**
     * A double, not an int, so fractional values such as 1.5 are kept. A new instance holds 0.0
     * here and 0 in the two int fields below, so an unset value reads the same as an explicit
     * zero.
     */
    private double sort;
    private int effectTime;
    private int recordTime;
    private String recordUer;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public double getSort() {
        return sort;
    }

    public void setSort(double sort) {
        this.sort = sort;
    }

    public int getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(int effectTime) {
        this.effectTime = effectTime;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public String getRecordUer() {
        return recordUer;
    }

    public void setRecordUer(String recordUer) {
        this.recordUer = recordUer;
    }
}
