package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * Mini-program jump read by HomeActivitiesJump from the JSON of an entrance:
 * the original id of the WeChat mini program and the page path to open in it.
 */
public class IWXAPIBean implements Serializable {

    private String miniProgramId;//小程序原始id
    private String page;//小程序页面路径

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
