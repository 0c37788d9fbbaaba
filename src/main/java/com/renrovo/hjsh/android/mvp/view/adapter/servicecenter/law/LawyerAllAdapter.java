/*
 * Fills one row of the all-questions list from a ListByTypeBean item. It loads the lawyer's avatar
 * and shows the lawyer name, the question title, the latest reply and the creation time formatted
 * from a Unix timestamp.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.law.ListByTypeBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class LawyerAllAdapter extends BaseAdapter<ListByTypeBean.ListBean> {
    public LawyerAllAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ListByTypeBean.ListBean bean = mDataList.get(position);
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        GlideUtils.showImage(mContext, bean.getAvatar(), iv_logo);
        TextView tv_revert = holder.getView(R.id.tv_revert);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        // The lawyer name is suffixed with "律师" (lawyer).
        tv_name.setText(bean.getLawyerName() + "律师");
        tv_time.setText(StringUtils.formatUnixTime(bean.getCreateTime()));
        tv_revert.setText(bean.getLastReply());
        // The title is prefixed with "问：" (Q:) to mark it as the asked question.
        tv_title.setText("问：" + bean.getTitle());


    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_lawyer_all_item;
    }
}
