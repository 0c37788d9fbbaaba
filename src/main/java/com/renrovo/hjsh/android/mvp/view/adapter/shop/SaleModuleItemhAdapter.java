/*
 * Binds limited-time-sale goods items, which come from LimitedTimeSaleBean rather than
 * SaleModuleListBean, into the same layout that SaleModuleItemAdapter uses. Along with the
 * thumbnail, name and yen-prefixed price, it shows or hides the iv_sq container depending on the
 * item's activity stock count.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.LimitedTimeSaleBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class SaleModuleItemhAdapter extends BaseAdapter<LimitedTimeSaleBean.ModuleGoodsItemListBean> {

    public SaleModuleItemhAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final LimitedTimeSaleBean.ModuleGoodsItemListBean moduleGoodsItemListBean = mDataList.get(position);
        //商品图片
        RoundImageView ivGoods = holder.getView(R.id.iv_1);

        LinearLayout ivSq = holder.getView(R.id.iv_sq);

        GlideUtils.showImage(mContext, moduleGoodsItemListBean.getGoodsThumbnailUrl(), ivGoods);
        TextView tvItemName = holder.getView(R.id.tv_item_name);
        tvItemName.setText(moduleGoodsItemListBean.getGoodsName());

        TextView tvItemPrice = holder.getView(R.id.tv_item_price);
        tvItemPrice.setText("¥ " + moduleGoodsItemListBean.getSalePrice());

        //剩余数量
        int sq = moduleGoodsItemListBean.getActStockCount();
        // The iv_sq container is shown only when the count is exactly zero. Any other value,
        // including a negative one, hides it with GONE so it takes no space. Both branches must
        // set visibility because a recycled holder keeps whatever state the last item left.
        if (sq == 0){
            ivSq.setVisibility(View.VISIBLE);
        }else {
            ivSq.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_type_1_h;
    }
}
