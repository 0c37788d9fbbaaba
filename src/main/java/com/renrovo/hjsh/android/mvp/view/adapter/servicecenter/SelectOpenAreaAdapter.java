/*
 * Fills a simple list of selectable areas by writing each SelectOpenAreaBean's name into the
 * tv_name view of the a_3_job_choice_sx row layout; no other field of the bean is shown.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.SelectOpenAreaBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class SelectOpenAreaAdapter extends BaseAdapter<SelectOpenAreaBean> {

    public SelectOpenAreaAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SelectOpenAreaBean bean=mDataList.get(position);
        TextView tvName=(TextView) holder.getView(R.id.tv_name);
        // The text comes straight from getName, with no empty check.
        tvName.setText(bean.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_job_choice_sx;
    }
}
