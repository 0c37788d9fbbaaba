/*
 * Fills each selection row's tv_type with a bank's name. The row layout, a_select_type_item, is
 * the same one used by the branch and occupation pickers.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.BankListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class SelectBankapter extends BaseAdapter<BankListBean> {
    public SelectBankapter(Context context) {
        super(context);
    }

    /**
     * Each bind reads the bank at the given position and shows its bank name.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BankListBean myBean = mDataList.get(position);
        TextView type = holder.getView(R.id.tv_type);
        type.setText(myBean.getBankName());

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_select_type_item;
    }
}
