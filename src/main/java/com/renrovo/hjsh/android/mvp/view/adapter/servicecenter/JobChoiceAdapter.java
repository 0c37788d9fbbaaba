/*
 * Shows job filter options as simple rows, each displaying only the option's label text in
 * tv_name.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.JobChoniceBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class JobChoiceAdapter extends BaseAdapter<JobChoniceBean> {

    public JobChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        JobChoniceBean bean=mDataList.get(position);
        TextView tvTitle=(TextView)holder.getView(R.id.tv_name);

        // Only the label is bound; any value the bean carries alongside it is left for the code
        // that handles the selection.
        tvTitle.setText(bean.getLabel());

    }


    @Override
    public int getLayoutId() {
        return R.layout.a_3_job_choice_sx;
    }



}
