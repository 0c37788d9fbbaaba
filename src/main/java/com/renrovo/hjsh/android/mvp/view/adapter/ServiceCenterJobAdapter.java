/*
 * Binds service-center job entries: the title, salary and company name go into text views. The
 * space-separated label string is split into small styled tag chips that are added to a
 * FlowLayout. The flow layout is cleared on every bind because item views are recycled, and
 * otherwise chips from an entry bound earlier would stay.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.getTServiceCenterBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;

public class ServiceCenterJobAdapter extends BaseAdapter<getTServiceCenterBean.ListBean> {
    public ServiceCenterJobAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        getTServiceCenterBean.ListBean listBean = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_gz = holder.getView(R.id.tv_gz);
        TextView tv_company_name = holder.getView(R.id.tv_company_name);
        FlowLayout flowLayout = holder.getView(R.id.flow_layout);
        tv_title.setText(listBean.getTitle());
        tv_gz.setText(listBean.getSalary());
        tv_company_name.setText(listBean.getCompanyName());
        // One LayoutParams instance with margins of 10, 10, 10 and 5 is shared by every chip in
        // this row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10,10,10,5);

        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }

        // The split is on single spaces, so a label of "full-time remote" yields two chips. Two
        // adjacent spaces yield an empty-text chip, and trailing spaces are dropped.
        if (!StringUtils.isNull(listBean.getLabel())) {
            String[] split = listBean.getLabel().split(" ");

            for (int i = 0; i < split.length; i++) {
                TextView text = new TextView(mContext);
                text.setPadding(10,5,10,5);
                text.setText(split[i] );
                // Each chip is kept to one line at most 10 ems wide, with 11sp text.
                text.setMaxEms(10);
                text.setSingleLine();
                text.setBackgroundResource(R.drawable.ll_7cccb5_bg);
                text.setLayoutParams(params);
                text.setTextColor(UIUtils.getColor(R.color.color_7cccb5));
                text.setTextSize(11);
                flowLayout.addView(text, params);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_job_fragment_item;
    }
}
