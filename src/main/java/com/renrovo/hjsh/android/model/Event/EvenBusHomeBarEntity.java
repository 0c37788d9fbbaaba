package com.renrovo.hjsh.android.model.Event;

/**
 * 首页轮播图列表
 */
public class EvenBusHomeBarEntity {
}
