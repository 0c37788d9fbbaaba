/*
 * Binds wallet record rows (GetWalletListBean.ListBean) to a_annuity_detail_item, showing the
 * title, formatted record time and signed amount. In one mode it also shows the balance after the
 * record. That mode comes from the static AnnuityDetailActivity.type, and the amount's colour
 * follows the bean's type sign.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.GetWalletListBean;
import com.renrovo.hjsh.android.mvp.view.activity.wallet.AnnuityDetailActivity;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;

public class WalletBaseAdapter extends BaseAdapter<GetWalletListBean.ListBean> {
    public WalletBaseAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GetWalletListBean.ListBean bean = mDataList.get(position);
        TextView tv_detail_name = (TextView) holder.getView(R.id.tv_detail_name);
        TextView tv_detail_time = (TextView) holder.getView(R.id.tv_detail_time);
        TextView tv_afterBalance = (TextView) holder.getView(R.id.tv_afterBalance);
        TextView tv_detail_money = (TextView) holder.getView(R.id.tv_detail_money);
        tv_detail_name.setText(bean.getTitle());
        // Appending an empty string turns recordTime into text before StringUtils.formatDate
        // formats it.
        tv_detail_time.setText(StringUtils.formatDate(bean.getRecordTime()+""));
        // Only mode "3" fills the remaining-balance line; any other mode value hides it.
        if (AnnuityDetailActivity.type.equals("3")){
            tv_afterBalance.setText("剩余："+bean.getAfterBalance());
        }else {
            tv_afterBalance.setVisibility(View.GONE);
        }


        // type is the sign prefix, so type "-" with amount "20.00" reads "-20.00" in
        // color_ff313543, while any other type is shown in color_F44336.
        tv_detail_money.setText(bean.getType() + bean.getAmount());
        if (bean.getType().equals("-")) {
            tv_detail_money.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        } else {
            tv_detail_money.setTextColor(UIUtils.getColor(R.color.color_F44336));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_annuity_detail_item;
    }


}
