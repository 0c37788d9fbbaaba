/*
 * Fills each row of the a_3_job_search_item layout from a JobListBean.ListBean, copying title,
 * city, pay and employer strings straight into four TextViews with no formatting or empty-value
 * checks.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.JobListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

/**
 *3 首页求职列表适配器
 */
public class JobListAdapter extends BaseAdapter<JobListBean.ListBean> {
    public JobListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        JobListBean.ListBean listBean = mDataList.get(position);
        TextView tv_job_title = (TextView) helper.getView(R.id.tv_job_title);
        TextView tv_city_name = (TextView) helper.getView(R.id.tv_city_name);
        TextView tv_jobpay = (TextView) helper.getView(R.id.tv_jobpay);
        TextView tv_jobemployer = (TextView) helper.getView(R.id.tv_jobemployer);

        // All four texts are set on every bind, so a reused row never keeps text from an earlier
        // job.
        tv_job_title.setText(listBean.getJobtitle());
        tv_city_name.setText(listBean.getCrawlcityname());
        tv_jobpay.setText(listBean.getJobpay());
        tv_jobemployer.setText(listBean.getJobemployer());

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_job_search_item;
    }

}
