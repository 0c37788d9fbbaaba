/*
 * Lists mentors with a description, service areas, name, type label and one picture. The picture
 * comes from the cover image when the bean has one and from the avatar otherwise. The type label
 * follows the same rule as the mentor row adapter: type 1 is one label and anything else is the
 * other.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.TeacherListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class PionereingListAdapter extends BaseAdapter<TeacherListBean.ListBean> {


    public PionereingListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TeacherListBean.ListBean bean=mDataList.get(position);

        TextView tv_content=(TextView)holder.getView(R.id.tv_content);
        ImageView iv_head=(ImageView)holder.getView(R.id.iv_head);
        TextView tv_name=(TextView)holder.getView(R.id.tv_name);
        TextView tv_name_type=(TextView)holder.getView(R.id.tv_name_type);
        TextView tv_area=(TextView)holder.getView(R.id.tv_area);
        tv_area.setText(bean.getAreas());
        tv_content.setText(bean.getDescription());
        // Only null falls back to the avatar. A cover that is an empty but non-null string is
        // still passed to GlideUtils as the image URL.
        if(bean.getCover()!=null){
            GlideUtils.showImage(mContext,bean.getCover(),iv_head);
        }else{
            GlideUtils.showImage(mContext,bean.getAvatar(),iv_head);
        }

        tv_name.setText(bean.getTeacherName());
        // Type 1 is labelled "创业导师" (entrepreneurship mentor), and any other value is labelled
        // "就业导师" (employment mentor).
        if(bean.getType()==1){
            tv_name_type.setText("创业导师");
        }else{
            tv_name_type.setText("就业导师");
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_teacher_list_item;
    }


}
