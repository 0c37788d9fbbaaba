/*
 * Binds sale-module goods items into a simple row with only a thumbnail, a name and a price,
 * taking each item from mDataList by position. It uses the same layout as SaleModuleItemhAdapter
 * but shows no tags and no stock indicator.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.SaleModuleListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class SaleModuleItemAdapter extends BaseAdapter<SaleModuleListBean.ModuleGoodsItemListBean> {

    public SaleModuleItemAdapter(Context context) {
        super(context);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final SaleModuleListBean.ModuleGoodsItemListBean moduleGoodsItemListBean = mDataList.get(position);
        //商品图片
        RoundImageView ivGoods = holder.getView(R.id.iv_1);
        GlideUtils.showImage(mContext, moduleGoodsItemListBean.getGoodsThumbnailUrl(), ivGoods);
        TextView tvItemName = holder.getView(R.id.tv_item_name);
        tvItemName.setText(moduleGoodsItemListBean.getGoodsName());

        TextView tvItemPrice = holder.getView(R.id.tv_item_price);
        // The price is built by string concatenation, so a sale price of 15 shows as "¥ 15".
        tvItemPrice.setText("¥ " + moduleGoodsItemListBean.getSalePrice());

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_type_1_h;
    }
}
