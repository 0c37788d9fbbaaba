package com.renrovo.hjsh.android.model.Event;

/**
 * 获取关键词提示
 */
public class EvenBusShopSearchHintEntity {
}
