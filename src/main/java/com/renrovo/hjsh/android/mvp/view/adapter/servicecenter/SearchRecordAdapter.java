/*
 * Binds guide-list entries into search-record rows, showing each entry's title and a creation time
 * formatted by StringUtils.formatUnixTime. The izRead flag decides whether the reply block, its
 * divider line and the tv_hf view appear. When they appear, the last reply text fills the reply
 * view.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.BizGuideListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;

public class SearchRecordAdapter extends BaseAdapter<BizGuideListBean.ListBean> {

    public SearchRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BizGuideListBean.ListBean bean=mDataList.get(position);
        TextView tvTime=(TextView)holder.getView(R.id.tv_time);
        TextView tvContent=(TextView)holder.getView(R.id.tv_content);
        TextView tvHf=(TextView)holder.getView(R.id.tv_hf);
        TextView tvRevert=(TextView)holder.getView(R.id.tv_revert);
        LinearLayout llRevert=(LinearLayout)holder.getView(R.id.ll_revert);
        View vLine=holder.getView(R.id.v_line);
        tvContent.setText(bean.getTitle());
        tvTime.setText(StringUtils.formatUnixTime(bean.getCreateTime()));
        // Only the exact string "1" hides the reply block; any other value shows it. All three
        // views are toggled together in both branches so that a reused row matches the current
        // entry.
        if (bean.getIzRead().equals("1")){//获取已读
            llRevert.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            tvHf.setVisibility(View.GONE);
        }else{//获取未读
            llRevert.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            tvHf.setVisibility(View.VISIBLE);
            tvRevert.setText(bean.getLastReply());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_search_record_list_item;
    }
}
