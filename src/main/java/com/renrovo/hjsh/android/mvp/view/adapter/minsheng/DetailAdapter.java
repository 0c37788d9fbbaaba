/*
 * Lists dated profit entries, showing the entry's date and its profit prefixed with ¥.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.DetailBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class DetailAdapter extends BaseAdapter<DetailBean.ListBean> {
    /**
     * These fields are reassigned on every bind, so they always refer to the views of the row
     * bound most recently.
     */
    TextView tvTime;
    TextView tvAmont;
    public DetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        DetailBean.ListBean myBean = mDataList.get(position);
        tvTime = holder.getView(R.id.tv_time);
        tvAmont = holder.getView(R.id.tv_amont);
        tvTime.setText(myBean.getNavDate());
        tvAmont.setText("¥"+myBean.getProfit());

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_ms_detail_item;
    }
}
