/*
 * Carries five boolean switches, each with its own getter and setter and no logic between them, so
 * every flag reads false until set.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the set of fields changes the
 * computed ID, and older serialized instances stop reading back.
 */
public class HomePageButtonBean implements Serializable {
    /**
     * The flags are independent: nothing here stops two of them being true at once or ties one to
     * another.
     */
    private boolean showWoniuyouxuan;
    private boolean showTaobaoEntry;
    private boolean showCtrip;
    private boolean zhuanShuYouHui;   //专署优惠按钮
    private boolean unionJunForJunNo;    //专属优惠军号好礼专区是否开启

    public boolean isUnionJunForJunNo() {
        return unionJunForJunNo;
    }

    public void setUnionJunForJunNo(boolean unionJunForJunNo) {
        this.unionJunForJunNo = unionJunForJunNo;
    }

    public boolean isZhuanShuYouHui() {
        return zhuanShuYouHui;
    }

    public void setZhuanShuYouHui(boolean zhuanShuYouHui) {
        this.zhuanShuYouHui = zhuanShuYouHui;
    }

    public boolean isShowCtrip() {
        return showCtrip;
    }

    public void setShowCtrip(boolean showCtrip) {
        this.showCtrip = showCtrip;
    }

    public boolean isShowTaobaoEntry() {
        return showTaobaoEntry;
    }

    public void setShowTaobaoEntry(boolean showTaobaoEntry) {
        this.showTaobaoEntry = showTaobaoEntry;
    }

    public boolean isShowWoniuyouxuan() {
        return showWoniuyouxuan;
    }

    public void setShowWoniuyouxuan(boolean showWoniuyouxuan) {
        this.showWoniuyouxuan = showWoniuyouxuan;
    }
}
