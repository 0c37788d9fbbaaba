package com.renrovo.hjsh.android.model.Event;

/**
 * 01.我的客户订单-刷新订单列表
 */
 public class DealerOrderDeatilsEntity {
}
