/*
 * Binds HomeDataBean.QABean items into rows of layout a_3_home_faq, setting the single text view
 * in each row to the entry's title.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class HomeFaqAdapter extends BaseAdapter<HomeDataBean.QABean>{
    public HomeFaqAdapter(Context context) {
        super(context);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final HomeDataBean.QABean item = mDataList.get(position);
        TextView tv_wd_name = holder.getView(R.id.tv_wd_name);
        // Concatenating with an empty string turns a null title into the text "null" rather than
        // passing null to setText.
        tv_wd_name.setText(""+item.getTitle());

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_home_faq;
    }
}
