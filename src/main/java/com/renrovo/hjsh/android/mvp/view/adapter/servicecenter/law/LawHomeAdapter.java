/*
 * Fills one card of the lawyer list on the service-centre home screen from a LawyerBean at the
 * given position. It sets the avatar through GlideUtils and fills in the name, company, area tag,
 * specialty and years in practice. The name-type label is hidden on every bind.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class LawHomeAdapter extends BaseAdapter<ServiceCenterHomeDataBean.LawyerBean> {
    public LawHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ServiceCenterHomeDataBean.LawyerBean bean = mDataList.get(position);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_name_type = holder.getView(R.id.tv_name_type);
        tv_name_type.setVisibility(View.GONE);
        // 头像
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_area = holder.getView(R.id.tv_area);
        TextView tv_lawtype = holder.getView(R.id.tv_lawtype);
        TextView tv_jobYear = holder.getView(R.id.tv_jobYear);
        tv_area.setText(bean.getAreas());
        tv_content.setText(bean.getCompany());
        // A job year of 0 hides the label. A value such as 5 shows "执业5年" (practising 5 years),
        // and the label is made visible again for recycled rows.
        if (bean.getJobYear() == 0) {
            tv_jobYear.setVisibility(View.GONE);
        } else {
            tv_jobYear.setText("执业" + bean.getJobYear() + "年");
            tv_jobYear.setVisibility(View.VISIBLE);
        }
        // The area tag is restyled on every bind, with a green ratio background and white text, so
        // this list keeps its own look on the shared item layout.
        tv_area.setBackgroundResource(R.drawable.ll_ff3ca674_4_ratio);
        tv_area.setTextColor(UIUtils.getColor(R.color.white));

        GlideUtils.showImage(mContext, bean.getAvatar(), iv_head);
        tv_name.setText(bean.getLawyerName());
        // The specialty line is prefixed with "专业领域：" (specialty:) and forced visible.
        tv_lawtype.setText("专业领域：" + bean.getLawType());
        tv_lawtype.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_pioner_list_item;
    }
}
