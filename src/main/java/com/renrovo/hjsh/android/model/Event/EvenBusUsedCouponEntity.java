package com.renrovo.hjsh.android.model.Event;

/**
 * 01.邀请好友，红包信息展示列表更新
 */
public class EvenBusUsedCouponEntity {
}
