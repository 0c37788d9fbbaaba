package com.renrovo.hjsh.android.model.Event;

/**
 * 淘宝购物车商品 id 读取完成后发出：id 为商品 id 列表的 JSON（读不到时为空串，或页面标题）
 */
public class EvenBusTbhEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
