/*
 * Lists the brand names from a goods search result, drawing each name in one of two colours by its
 * click flag. A partial rebind that carries a payload first puts the payload bean into mDataList
 * at that position, then redraws. This lets a caller update one brand's state with
 * notifyItemChanged(position, bean). The data list and layout inflation come from the shared
 * BaseAdapter base.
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

public class BrandsAdapter extends BaseAdapter<GoodsSearchBean.BrandsBean> {

    public BrandsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind, so the item is drawn from the bean already
        // stored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is used, and it must be a BrandsBean or the cast throws
            // ClassCastException.
            GoodsSearchBean.BrandsBean s = (GoodsSearchBean.BrandsBean) payloads.get(0);
            // Remove followed by add at the same index swaps the bean in place, so the list size
            // and the order of the other items stay the same.
            mDataList.remove(position);
            mDataList.add(position, s);
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GoodsSearchBean.BrandsBean data = mDataList.get(position);
        TextView textView = (TextView)holder.getView(R.id.tv_brands_name);
        textView.setText(data.getBrandName());
        // Unclicked brands get the color_ff313543 colour and clicked brands get color_ff17bd9c.
        // Both branches set a colour, so a recycled row never keeps the previous item's colour.
        if(!data.isClick()){
            textView.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }else{
            textView.setTextColor(UIUtils.getColor(R.color.color_ff17bd9c));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_brands_adpter;
    }
}
