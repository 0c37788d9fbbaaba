/*
 * Binds skill-training registration records into list rows. onBindItemHolder reads the record at
 * the given position from the inherited mDataList and fills in the course number, status, course
 * name, registrant name and phone, and creation time. getLayoutId names the row layout, which must
 * contain the view ids looked up here. The status text and colour come from the numeric sign-up
 * status, and the name and phone rows are hidden when their values are empty.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.SelectSkillTrainRecordBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;

public class RegistrationRecordListAdapter extends BaseAdapter<SelectSkillTrainRecordBean> {

    public RegistrationRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SelectSkillTrainRecordBean bean =mDataList.get(position);
        TextView tvBh=(TextView)holder.getView(R.id.tv_bh);
        TextView tvStatus=(TextView)holder.getView(R.id.tv_status);
        TextView tvJobName=(TextView)holder.getView(R.id.tv_job_name);
        TextView tvUserName=(TextView)holder.getView(R.id.tv_user_name);
        TextView tvPhoneNum=(TextView)holder.getView(R.id.tv_phone_num);
        TextView tvRegistrationTime=(TextView)holder.getView(R.id.tv_registration_time);

        tvBh.setText("编号："+bean.getCourseNumber());
        //报名状态：1 报名成功 2 撤销报名 4 审核失败 其他 待审核
        if (bean.getSignUpStatus()==1){
            tvStatus.setText("报名成功");
            tvStatus.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else  if (bean.getSignUpStatus()==2){
            tvStatus.setText("撤销报名");
            tvStatus.setTextColor(UIUtils.getColor(R.color.color_ffff7c27));
        }else if (bean.getSignUpStatus()==4){
            tvStatus.setText("审核失败");
            tvStatus.setTextColor(UIUtils.getColor(R.color.color_ffff7c27));
        }else{
            tvStatus.setText("待审核");
            tvStatus.setTextColor(UIUtils.getColor(R.color.color_ffff7c27));
        }
        // Visibility is set in both branches so that a reused holder does not keep the hidden or
        // shown state of an earlier record.
        if (StringUtils.isNull(bean.getSignUpUserName())){
            tvUserName.setVisibility(View.GONE);
        }else{
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText("报名人："+bean.getSignUpUserName());
        }
        if (StringUtils.isNull(bean.getSignUpUserTel())){
            tvPhoneNum.setVisibility(View.GONE);
        }else{
            tvPhoneNum.setVisibility(View.VISIBLE);
            // The raw phone number is passed through StringUtils.phoneString before the label
            // prefix is added.
            tvPhoneNum.setText("报名者电话："+StringUtils.phoneString(bean.getSignUpUserTel()));
        }
        tvJobName.setText(bean.getCourseName());
        tvRegistrationTime.setText(bean.getCreateTime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_registration_record_list_item;
    }

}
