/*
 * Binds allowance top-up records to list rows. For each position it reads the record from the
 * inherited mDataList and writes its source, title, time, proof number and amount into five
 * TextViews of the a_3_allowance_recharge_recoud_item layout. Any field that StringUtils.isNull
 * rejects is replaced by an empty string.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.JintieChargeRecordBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;

public class AllowanceRechargeAdapter extends BaseAdapter<JintieChargeRecordBean.ListBean> {
    public AllowanceRechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        JintieChargeRecordBean.ListBean item = mDataList.get(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_consume_title);
        TextView tvAmount = (TextView) holder.getView(R.id.tv_consume_amount);
        TextView tvTime = (TextView) holder.getView(R.id.tv_consume_time);
        TextView tvBankName = (TextView) holder.getView(R.id.tv_consume_card_name);
        TextView tvNumber = (TextView) holder.getView(R.id.tv_consume_cardno);

        // Each field sets text in both branches, so a reused holder never keeps the text of the
        // item it showed before.
        if (!StringUtils.isNull(item.getChargeFrom())){
            tvBankName.setText(item.getChargeFrom());
        }else {
            tvBankName.setText("");
        }

        if (!StringUtils.isNull(item.getChargeTitle())) {
            tvTitle.setText(item.getChargeTitle());
        } else {
            tvTitle.setText("");
        }

        if (!StringUtils.isNull(item.getChargeTime())) {
            tvTime.setText(item.getChargeTime());
        } else {
            tvTime.setText("");
        }
        if (!StringUtils.isNull(item.getChargeProof())) {
            // The 卡号： label is added only when a proof value is present, so a record without one
            // shows a blank line instead of a bare label.
            tvNumber.setText("卡号："+item.getChargeProof());
        }else {
            tvNumber.setText("");
        }
        if (!StringUtils.isNull(item.getChargeAmount())) {
            // A present amount always gets a leading plus sign, so a value of 50 is shown as +50.
            // An absent amount gets no sign.
            tvAmount.setText("+" + item.getChargeAmount());
        } else {
            tvAmount.setText("");
        }

    }

    @Override
    public int getLayoutId() {
        // This layout must contain the five view ids that onBindItemHolder looks up.
        return R.layout.a_3_allowance_recharge_recoud_item;
    }
}
