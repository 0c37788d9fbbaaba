/*
 * Binds course-list entries into training rows. Each row shows the course name as its title, the
 * organisation name, the creation time, an advert image loaded through GlideUtils, and a single
 * line joining training type and pay type. tv_fl is hidden on every bind, and the combined text
 * goes to tv_f3.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.sy.CourseListbean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class SkillTrainingListAdapter extends BaseAdapter<CourseListbean> {

    public SkillTrainingListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CourseListbean listbean=mDataList.get(position);
        TextView tvTime=(TextView)holder.getView(R.id.tv_time);
        ImageView ivHead=(ImageView) holder.getView(R.id.iv_head);
        TextView tvJobName=(TextView) holder.getView(R.id.tv_job_name);
        TextView tvFl=(TextView) holder.getView(R.id.tv_fl);
        TextView tvF2=(TextView) holder.getView(R.id.tv_f2);
        TextView tvF3=(TextView) holder.getView(R.id.tv_f3);
        TextView tvTitle=(TextView) holder.getView(R.id.tv_title);
        tvFl.setVisibility(View.GONE);
        // Starts empty so the pay type can either be appended after the train type with " ｜ " or
        // stand alone; for example, train type "A" with no pay type yields just "A".
        String trainText="";
        if(!StringUtils.isNull(listbean.getTrainType())){
            trainText=listbean.getTrainType();
            tvF2.setVisibility(View.GONE);
            tvF2.setText(listbean.getTrainType());
        }
        if(!StringUtils.isNull(listbean.getPayType())){
            if (!StringUtils.isNull(trainText)){
                trainText+=" ｜ "+listbean.getPayType();
            }else{
                trainText=listbean.getPayType();
            }
        }
        // The empty string is written too, so when both types are blank the view is cleared rather
        // than keeping a reused row's text.
        tvF3.setText(trainText);
        GlideUtils.showImage(mContext, listbean.getAdvImg(), ivHead);
        tvTitle.setText(listbean.getCourseName());
        tvJobName.setText(listbean.getTrainOrgName());
        tvTime.setText(listbean.getCreateTime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_skill_tranining_list_item;
    }
}
