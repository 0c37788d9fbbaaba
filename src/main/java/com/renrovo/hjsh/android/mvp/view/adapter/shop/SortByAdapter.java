/*
 * Binds sort options as single text rows whose color shows whether each option's isClick flag is
 * set. As in SkuIdAdapter, a partial notify that carries a SortsBean payload replaces the entry at
 * that position in mDataList before the row is rebound.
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

public class SortByAdapter extends BaseAdapter<GoodsSearchBean.SortsBean> {

    public SortByAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // An empty payload list means a plain rebind. Otherwise the first payload must be a
        // SortsBean, or the cast throws.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            //添加这数据单独更新
            GoodsSearchBean.SortsBean singleDataBean = (GoodsSearchBean.SortsBean)payloads.get(0);
            // Removing and re-adding at the same index swaps in the new bean without shifting the
            // other options.
            mDataList.remove(position);
            mDataList.add(position, singleDataBean);
            onBindViewHolder(holder, position);
        }
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final GoodsSearchBean.SortsBean sortsBean = mDataList.get(position);

        TextView tvBrandsName = holder.getView(R.id.tv_brands_name);



        tvBrandsName.setText(sortsBean.getName());

        //根据是否点击切换文字颜色
        if (!sortsBean.isClick())
        {
            // Both branches set a color because holders are recycled. An option with isClick false
            // gets color_ff313543, and one with isClick true gets color_ff17bd9c in the else
            // branch.
            tvBrandsName.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }else {
            tvBrandsName.setTextColor(UIUtils.getColor(R.color.color_ff17bd9c));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_brands_adpter;
    }
}
