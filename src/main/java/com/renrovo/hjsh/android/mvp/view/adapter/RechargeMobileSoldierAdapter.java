/*
 * Binds each JrhyBean recharge option into the same a_recharge_mobile_item row layout used for
 * PthyBean options. The name, price and bonus views get the face value, actual price and showing
 * bonus, each followed by the yuan sign.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.pay.TRechargeInfoListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class RechargeMobileSoldierAdapter extends BaseAdapter<TRechargeInfoListBean.JrhyBean> {
    public RechargeMobileSoldierAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The price gets the prefix 售价 (selling price) and the bonus gets 赠金, so an actual price
        // of 49.5 renders as 售价49.5元.
        TRechargeInfoListBean.JrhyBean listBean = getDataList().get(position);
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
