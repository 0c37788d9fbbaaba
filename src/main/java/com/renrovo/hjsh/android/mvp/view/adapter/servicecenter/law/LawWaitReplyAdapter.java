/*
 * Binds one pending conversation in a lawyer's inbox list. Each row shows the caller's phone
 * number, the last reply and the formatted creation time. A red marker flags items whose read flag
 * is not "1".
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.law.listByLawyerBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;

public class LawWaitReplyAdapter extends BaseAdapter<listByLawyerBean.ListBean> {
    public LawWaitReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        listByLawyerBean.ListBean bean = mDataList.get(position);
        TextView name = holder.getView(R.id.tv_name);
        TextView tv_red = holder.getView(R.id.tv_red);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        // Only the string "1" counts as read and hides the marker. Any other value, such as "0",
        // shows it.
        if (bean.getIzRead().equals("1")) {
            tv_red.setVisibility(View.GONE);
        } else {
            tv_red.setVisibility(View.VISIBLE);
        }
        tv_content.setText(bean.getLastReply());
        // The row is titled with the phone number, not a name.
        name.setText(bean.getPhoneNo());
        tv_time.setText(StringUtils.formatUnixTime(bean.getCreateTime()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_law_wait_reply_item;
    }
}
