package com.renrovo.hjsh.android.model.Event;

/**
 * 首页九宫格图标列表
 */
public class EvenBusHomeIndexEntity {
}
