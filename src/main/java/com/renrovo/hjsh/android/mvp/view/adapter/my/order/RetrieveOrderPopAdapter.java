/*
 * Lists channels in a popup. It binds each ChannelBean's title into the text1 view of one
 * simple_spinner_item row.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my.order;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.ChannelBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class RetrieveOrderPopAdapter extends BaseAdapter<ChannelBean> {

    public RetrieveOrderPopAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_spinner_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ChannelBean channelBean = mDataList.get(position);
        TextView titleTV = holder.getView(R.id.text1);
        // Only the title is shown; the row carries no click handling of its own.
        titleTV.setText(channelBean.getTitle());

    }


}
