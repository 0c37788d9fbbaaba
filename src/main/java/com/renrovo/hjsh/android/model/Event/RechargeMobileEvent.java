package com.renrovo.hjsh.android.model.Event;

/**
 * 微信支付成功后由 WXPayEntryActivity 发出：话费充值页跳转结果页，网页查询订单状态
 */
public class RechargeMobileEvent {
}
