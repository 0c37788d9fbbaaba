/*
 * Fills each selection row's tv_type with a bank branch's name. The row layout,
 * a_select_type_item, is the same one used by the bank and occupation pickers.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.DeptListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class SelectBankBranchapter extends BaseAdapter<DeptListBean> {
    public SelectBankBranchapter(Context context) {
        super(context);
    }

    /**
     * Each bind reads the branch at the given position and shows its department name.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        DeptListBean myBean = mDataList.get(position);
        TextView type = holder.getView(R.id.tv_type);
        type.setText(myBean.getDeptName());

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_select_type_item;
    }
}
