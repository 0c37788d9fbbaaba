/*
 * Binds brand entries from a category goods result to a_brand_item rows. Each brand name goes into
 * a single TextView with a fixed background drawable and text colour.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.shop.CategoryGoodsBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;

/**
 * 品牌
 */
public class BrandAdapter extends BaseAdapter<CategoryGoodsBean.BrandsBean> {


    public BrandAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CategoryGoodsBean.BrandsBean item = mDataList.get(position);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        // Joining with an empty string turns a null brand name into the text null instead of
        // throwing.
        tvName.setText(""+item.getBrandName());
        tvName.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
        tvName.setTextColor(UIUtils.getColor(R.color.color_ff313543));
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_brand_item;
    }
}
