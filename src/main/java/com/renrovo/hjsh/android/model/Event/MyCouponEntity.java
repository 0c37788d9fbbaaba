package com.renrovo.hjsh.android.model.Event;

/**
 * 我的代金券-领取成功刷新
 */
public class MyCouponEntity {
}
