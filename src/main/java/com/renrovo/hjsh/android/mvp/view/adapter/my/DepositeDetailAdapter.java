/*
 * Binds each deposit record in the shared mDataList to one detail row. getLayoutId picks the row
 * layout. onBindItemHolder looks up its views through the holder and fills them from the record at
 * the given position.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.DepositListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;

public class DepositeDetailAdapter extends BaseAdapter<DepositListBean.ListBean> {

    public DepositeDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        DepositListBean.ListBean listBean = mDataList.get(position);
        TextView tvDetailName = holder.getView(R.id.tv_detail_name);
        TextView tvDetailTime = holder.getView(R.id.tv_detail_time);
        TextView tv_afterBalance = holder.getView(R.id.tv_afterBalance);
        TextView tvDetailMoney = holder.getView(R.id.tv_detail_money);

        tv_afterBalance.setText("养老金总额：" + listBean.getAfterBalance());
        tvDetailName.setText("缴存金额" + listBean.getAmount());
        // Prefixing "" turns the record time into a String, whatever getRecordTime returns, before
        // StringUtils.formatDate formats it.
        tvDetailTime.setText(StringUtils.formatDate("" + listBean.getRecordTime()));
        // Every row gets the same fixed success status text and color; nothing in the record
        // changes it.
        tvDetailMoney.setText("缴存成功");
        tvDetailMoney.setTextColor(UIUtils.getColor(R.color.color_ff313543));
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_annuity_detail_item;
    }
}
