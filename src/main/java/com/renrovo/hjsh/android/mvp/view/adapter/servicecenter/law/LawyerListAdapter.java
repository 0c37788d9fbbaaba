/*
 * Fills one card of the full lawyer list from a lawyerListBean item. It shows the avatar, name,
 * company, area, specialty and years in practice. Its fields match the home-screen lawyer card,
 * but it uses a different layout. The area tag here gets green text on a light-green border
 * background.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.law.lawyerListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class LawyerListAdapter extends BaseAdapter<lawyerListBean.ListBean> {
    public LawyerListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        lawyerListBean.ListBean bean = mDataList.get(position);
        TextView tv_content = holder.getView(R.id.tv_content);

        // 头像
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_area = holder.getView(R.id.tv_area);
        TextView tv_lawtype = holder.getView(R.id.tv_lawtype);
        TextView tv_name_type = holder.getView(R.id.tv_name_type);
        // The name-type label is hidden on every bind, so it never appears in this list.
        tv_name_type.setVisibility(View.GONE);

        TextView tv_jobYear = holder.getView(R.id.tv_jobYear);
        tv_area.setText(bean.getAreas());
        // Text colour and background are both set on every bind, so a recycled row always gets
        // this styling.
        tv_area.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        tv_area.setBackgroundResource(R.drawable.ll_ff9bd4b9_1);

        tv_content.setText(bean.getCompany());
        // Zero years hides the label. For 8 the label reads "执业8年" (practising 8 years) and is
        // made visible again in case the row was recycled from a zero-year item.
        if (bean.getJobYear() == 0) {
            tv_jobYear.setVisibility(View.GONE);
        } else {
            tv_jobYear.setVisibility(View.VISIBLE);
            tv_jobYear.setText("执业" + bean.getJobYear() + "年");
        }
        GlideUtils.showImage(mContext, bean.getAvatar(), iv_head);
        tv_name.setText(bean.getLawyerName());
        // The specialty is prefixed with "专业领域：" (specialty:).
        tv_lawtype.setText("专业领域：" + bean.getLawType());
        tv_lawtype.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_law_list_item;
    }
}
