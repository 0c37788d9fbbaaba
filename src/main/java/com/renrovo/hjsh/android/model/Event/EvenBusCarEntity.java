package com.renrovo.hjsh.android.model.Event;

/**
 * 购物车缓存使用
 */
public class EvenBusCarEntity {
}
