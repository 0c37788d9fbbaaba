package com.renrovo.hjsh.android.model.bean.sy;

import java.io.Serializable;

/**
 * One evaluation tag of a merchant (MerchantDetailBean.evaluateItems), shown as
 * "itemName(count)" in ShopDetailsActivity.
 */
public class EvaluateItemsBean implements Serializable {

    private String itemName;
    private String count;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
