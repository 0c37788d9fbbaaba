/*
 * Binds allowance spending records to a_3_allowance_recoud rows. Each row shows the title, time,
 * order number and a signed, coloured amount. The sign and colour depend on getConsumeInOrOut: a
 * value of 1 gives +amount in color_FF17BD9C, and any other value gives -amount in color_FFDD1A21.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.JintieConsumeRecordBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;

public class MyAllowanceAdapter extends BaseAdapter<JintieConsumeRecordBean.ListBean> {
    public MyAllowanceAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        JintieConsumeRecordBean.ListBean item = mDataList.get(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_consume_title);
        TextView tvAmount = (TextView) holder.getView(R.id.tv_consume_amount);
        TextView tvTime = (TextView) holder.getView(R.id.tv_consume_time);
        TextView tvOrderNumber = (TextView) holder.getView(R.id.tv_consume_order_no);

        tvTitle.setText(item.getConsumeTitle());
        tvTime.setText(item.getConsumeTime());
        // The 订单号： label is always added, so a null order number shows as 订单号：null.
        tvOrderNumber.setText("订单号："+item.getConsumeOrderNo());

        // 1 = income, anything else = expense
        if (item.getConsumeInOrOut() == 1){
            tvAmount.setText("+"+item.getConsumeAmount());
            tvAmount.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
        }else {
            // For example, an amount of 20 with any flag other than 1 is shown as -20. The
            // amount's own sign is not checked, so a value that is already negative gets a second
            // minus sign.
            tvAmount.setText("-"+item.getConsumeAmount());
            tvAmount.setTextColor(UIUtils.getColor(R.color.color_FFDD1A21));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_allowance_recoud;
    }
}
