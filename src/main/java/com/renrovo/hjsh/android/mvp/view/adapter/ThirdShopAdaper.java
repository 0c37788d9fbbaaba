/*
 * Binds a list of ThirdShopBean items to rows of f_third_shop_item, writing each bean's name into
 * tv_shop_name. Items are read from the inherited mDataList, and getLayoutId names the row layout.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ThirdShopBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class ThirdShopAdaper extends BaseAdapter<ThirdShopBean> {
    public ThirdShopAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ThirdShopBean bean = mDataList.get(position);
        TextView tvShopName = (TextView) holder.getView(R.id.tv_shop_name);
        tvShopName.setText(bean.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_third_shop_item;
    }
}
