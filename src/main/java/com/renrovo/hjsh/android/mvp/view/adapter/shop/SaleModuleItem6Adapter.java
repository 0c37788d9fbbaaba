/*
 * Binds sale-module goods items into a layout that shows a thumbnail, a name, a price and a row of
 * tag labels. onBindItemHolder takes the item at the given position from mDataList, loads its
 * image through GlideUtils and fills in the text views. It then either rebuilds the FlowLayout of
 * tags or empties it. Tag views are created in code on every bind, so the FlowLayout is cleared
 * first; otherwise a recycled row would keep adding labels to those left by earlier items.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.SaleModuleListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

import java.util.List;

public class SaleModuleItem6Adapter extends BaseAdapter<SaleModuleListBean.ModuleGoodsItemListBean> {

    public SaleModuleItem6Adapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final SaleModuleListBean.ModuleGoodsItemListBean moduleGoodsItemListBean = mDataList.get(position);
        //商品图片
        RoundImageView iIvTypeLogo = holder.getView(R.id.iv_type_logo);
        GlideUtils.showImage(mContext, moduleGoodsItemListBean.getGoodsThumbnailUrl(), iIvTypeLogo);
        TextView tvItemName = holder.getView(R.id.tv_item_name);
        tvItemName.setText(moduleGoodsItemListBean.getGoodsName());

        TextView tvItemPrice = holder.getView(R.id.tv_item_price);
        // The price is a yen sign, a space and the sale price joined as a string, so a sale price
        // of 29.9 shows as "¥ 29.9".
        tvItemPrice.setText("¥ " + moduleGoodsItemListBean.getSalePrice());

        FlowLayout flowLayout = holder.getView(R.id.fl_layout);

        if (moduleGoodsItemListBean.getTags() != null && moduleGoodsItemListBean.getTags().size() != 0) {
            addSearchItems(moduleGoodsItemListBean.getTags(), flowLayout);
        } else {
            // A recycled holder still holds the previous item's tag views, so an item with no tags
            // (null or an empty list) must clear them here.
            flowLayout.removeAllViews();
        }

    }

    private void addSearchItems(List<String> list, FlowLayout flowLayout) {

        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A single params object is shared by every tag view built in this call, and its margins
        // are raw pixels, not dp.
        params.setMargins(10, 10, 10, 5);


        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(2, 1, 2, 1);

            // 原数据
            textView.setText(list.get(i));
            // Width is capped at ten ems, and together with setSingleLine a long tag stays on one
            // line instead of wrapping inside the flow row.
            textView.setMaxEms(10);

            textView.setSingleLine();

            textView.setTextColor(UIUtils.getColor(R.color.FFE4622D));
            textView.setBackgroundResource(R.drawable.ll_ffe4622d);

            textView.setLayoutParams(params);

            flowLayout.addView(textView, params);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_type_6_item;
    }
}
