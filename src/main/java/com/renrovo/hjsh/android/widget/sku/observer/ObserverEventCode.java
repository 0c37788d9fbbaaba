package com.renrovo.hjsh.android.widget.sku.observer;

/**
 * 观察者/被观察者 中间的消息传递协议
 */
public class ObserverEventCode {

    /** 获取规格id的请求 */
    public static final int SKU_GETSPECID = 1;
    /** 提示信息 */
    public static final int SKU_TIPS = 2;



}
