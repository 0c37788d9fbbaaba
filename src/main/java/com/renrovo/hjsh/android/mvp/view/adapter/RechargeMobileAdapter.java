/*
 * Binds each PthyBean recharge option into one a_recharge_mobile_item row, showing its face value,
 * selling price and bonus as yuan amounts. BaseAdapter supplies the data list and the view holder.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.pay.TRechargeInfoListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class RechargeMobileAdapter extends BaseAdapter<TRechargeInfoListBean.PthyBean> {
    public RechargeMobileAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Values are concatenated as they are, so a face value of 50 shows as 50元, and a null
        // getter result would show the text null.
        TRechargeInfoListBean.PthyBean listBean = getDataList().get(position);
        TextView tv_mobile_name = holder.getView(R.id.tv_mobile_name);
        TextView tv_mobile_price = holder.getView(R.id.tv_mobile_price);
        TextView tv_mobile_show_bonus = holder.getView(R.id.tv_mobile_gold);
        tv_mobile_name.setText(listBean.getFaceValue()+"元");
        tv_mobile_price.setText("售价"+listBean.getActualPrice()+"元");
        tv_mobile_show_bonus.setText("赠金"+listBean.getShowBonus()+"元");
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_recharge_mobile_item;
    }
}
