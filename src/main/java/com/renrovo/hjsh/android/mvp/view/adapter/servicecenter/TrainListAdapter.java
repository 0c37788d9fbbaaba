/*
 * Binds the training list from the service center home data. Each row shows the course name,
 * organisation name, train type and pay type in the a_3_train_list_itme row layout, with tv_fl
 * hidden on every bind.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;

public class TrainListAdapter  extends BaseAdapter<ServiceCenterHomeDataBean.TrainListBean> {

    public TrainListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ServiceCenterHomeDataBean.TrainListBean bean=mDataList.get(position);
        TextView tvTime=(TextView)holder.getView(R.id.tv_time);
        TextView tvJobName=(TextView) holder.getView(R.id.tv_job_name);
        TextView tvFl=(TextView) holder.getView(R.id.tv_fl);
        TextView tvF2=(TextView) holder.getView(R.id.tv_f2);
        TextView tvF3=(TextView) holder.getView(R.id.tv_f3);
        TextView tvTitle=(TextView) holder.getView(R.id.tv_title);
        tvFl.setVisibility(View.GONE);
        // Unlike the course-list adapters, train type and pay type go to separate views, and each
        // is cleared when empty.
        if(!StringUtils.isNull(bean.getTrainType())){
            // Writing "" in the else branch matters when a holder is reused: without it, an entry
            // with no train type would show the previous entry's value.
            tvF2.setText(bean.getTrainType());
        }else{
            tvF2.setText("");
        }
        if(!StringUtils.isNull(bean.getPayType())){
           tvF3.setText(bean.getPayType());
        }else{
           tvF3.setText("");
        }
        // The course name and organisation name are written without empty checks.
        tvTitle.setText(bean.getCourseName());
        tvJobName.setText(bean.getTrainOrgName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_train_list_itme;
    }
}
