/*
 * Lists refund reasons, binding each RefundReasonBean's name into the tv_title view of one
 * a_3_apply_refund2_pop_item row.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my.order;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.order.RefundReasonBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class RefundCauseOrderAdapter extends BaseAdapter<RefundReasonBean> {

    public RefundCauseOrderAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_apply_refund2_pop_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The row's data comes from mDataList, the list held by BaseAdapter, indexed by the bound
        // position.
        RefundReasonBean eb_item = mDataList.get(position);

        TextView title = holder.getView(R.id.tv_title);

        title.setText(eb_item.getName());
    }
}
