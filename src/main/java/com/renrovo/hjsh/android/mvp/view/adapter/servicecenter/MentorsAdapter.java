/*
 * Shows mentors as rows with avatar, name, service areas and a mentor-type label. The avatar is
 * loaded through GlideUtils.showImage into the round image view on each bind.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class MentorsAdapter extends BaseAdapter<ServiceCenterHomeDataBean.TeacherBean> {


    public MentorsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ServiceCenterHomeDataBean.TeacherBean bean=mDataList.get(position);
        ImageView iv_cirlce=(ImageView)holder.getView(R.id.iv_cirlce);
        TextView tv_name=(TextView)holder.getView(R.id.tv_name);
        TextView tv_teacher_type=(TextView)holder.getView(R.id.tv_teacher_type);
        TextView tv_area=(TextView)holder.getView(R.id.tv_area);
        GlideUtils.showImage(mContext,bean.getAvatar(),iv_cirlce);
        tv_area.setText(bean.getAreas());
        tv_name.setText(bean.getTeacherName());
        // getType() equal to 1 shows "创业导师" (entrepreneurship mentor). Every other value,
        // including 0 or unknown codes, shows "就业导师" (employment mentor).
        if(bean.getType()==1){
            tv_teacher_type.setText("创业导师");
        }else{
            tv_teacher_type.setText("就业导师");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_mentors_item;
    }


}
