package com.renrovo.hjsh.android.model.Event;

/**
 * 01.根据弹框内容显示代金券列表
 */
public class EvenBusCouponEntity {
}
