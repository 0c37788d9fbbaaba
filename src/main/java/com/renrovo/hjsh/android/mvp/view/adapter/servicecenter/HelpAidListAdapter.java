/*
 * Lists aid applications, one row each, showing the application id and the application time, each
 * with a fixed Chinese label prefix.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.HelpLlistBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;

public class HelpAidListAdapter extends BaseAdapter<HelpLlistBean.ListBean> {

    public HelpAidListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        HelpLlistBean.ListBean bean=mDataList.get(position);
        TextView tv_b_num=(TextView)holder.getView(R.id.tv_b_num);
        TextView tv_s_time=(TextView)holder.getView(R.id.tv_s_time);

        tv_b_num.setText("编号："+bean.getApplyId());
        // getCreateTime() is passed to StringUtils.formatUnixTime, the same formatter the reply
        // and other list adapters use for timestamps.
        tv_s_time.setText("申请时间："+ StringUtils.formatUnixTime(bean.getCreateTime()));
    }


    @Override
    public int getLayoutId() {
        return R.layout.a_3_help_aid_list_item;
    }


}
