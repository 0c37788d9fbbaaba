/*
 * Binds categories from a goods search result to a_brand_item rows. Its styling matches the other
 * brand and category lists that share this layout.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;

/**
 * 商品搜索
 */
public class CategoriesAdapterSerarch extends BaseAdapter<GoodsSearchBean.CategoriesBean> {


    public CategoriesAdapterSerarch(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GoodsSearchBean.CategoriesBean item = mDataList.get(position);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        // The empty-string join makes a null name show as null instead of throwing. Background and
        // colour are then applied again on every bind.
        tvName.setText(""+item.getCategoryName());

        tvName.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
        tvName.setTextColor(UIUtils.getColor(R.color.color_ff313543));
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_brand_item;
    }
}
