/*
 * Lists the category names from a goods search result in the same layout the brand list uses. Each
 * name is coloured by its click flag. A partial rebind with a payload swaps that bean into
 * mDataList at the given position before the row is redrawn. Both paths end in the same
 * two-argument rebind.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;

import java.util.List;

public class CateGoryidsAdapter extends BaseAdapter<GoodsSearchBean.CategoriesBean> {

    public CateGoryidsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The payload, if any, must be a CategoriesBean; only the first one is used, and it
        // replaces the stored item while keeping its index.
        if (!payloads.isEmpty()) {
            GoodsSearchBean.CategoriesBean s = (GoodsSearchBean.CategoriesBean) payloads.get(0);
            mDataList.remove(position);
            mDataList.add(position, s);
        }
        // Runs whether or not a payload arrived, so the row always reflects the item now stored at
        // this position.
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GoodsSearchBean.CategoriesBean data = mDataList.get(position);
        TextView textView = (TextView) holder.getView(R.id.tv_brands_name);
        textView.setText(data.getCategoryName());
        // Both branches set a colour, so a reused row cannot carry over the selection colour of
        // the item it showed before.
        if (!data.isClick()) {
            textView.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        } else {
            textView.setTextColor(UIUtils.getColor(R.color.color_ff17bd9c));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_brands_adpter;
    }
}
