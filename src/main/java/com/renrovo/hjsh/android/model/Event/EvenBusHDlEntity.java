/*
 * Mutable holder for one voucher_id string, which stays null until setVoucher_id is called.
 */
package com.renrovo.hjsh.android.model.Event;

/**
 * 01.点击弹框底部跳转到口碑优选，给口碑优选传过去一个签名
 */
//02.我的代金券送礼使用
public class EvenBusHDlEntity {

    private String voucher_id;

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }
}
