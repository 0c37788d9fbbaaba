package com.renrovo.hjsh.android.model.Event;

/**
 *01.我的钱包-返回刷新估值
 * 02.专车订单-查看订单-返回刷新数据
 */
public class EvenBusWalletFrament {
}
