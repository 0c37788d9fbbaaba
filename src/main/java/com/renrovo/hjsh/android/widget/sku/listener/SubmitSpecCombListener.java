/*
 * Callback receiving the chosen combination, a goods count and a list of ProductModel attribute
 * members.
 */
package com.renrovo.hjsh.android.widget.sku.listener;

import com.renrovo.hjsh.android.widget.sku.bean.GoodsSkuidBean;
import com.renrovo.hjsh.android.widget.sku.sku.ProductModel;

import java.util.List;

public interface SubmitSpecCombListener {
    public void onSubmit(GoodsSkuidBean.CombsBean combsBean, int goodsNum, List<ProductModel.AttributesEntity.AttributeMembersEntity> list);

}
