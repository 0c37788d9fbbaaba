/*
 * Holds one service category: a code, its display text, a subtitle and an icon string.
 */
package com.renrovo.hjsh.android.model.bean.servicetent.law;

import java.io.Serializable;

/**
 * 服务记录的分类（JunAPi.homeNotice）：bizCode 为 law、help、business 或 technical。
 */
public class HomeNoticeBean implements Serializable {

    /**
     * When matching against law, help, business or technical, put the literal first, as
     * "law".equals(bizCode). A missing code then falls through instead of throwing.
     */
    private String bizCode;
    private String bizText;
    private String subTitle;
    private String icon;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizText() {
        return bizText;
    }

    public void setBizText(String bizText) {
        this.bizText = bizText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
