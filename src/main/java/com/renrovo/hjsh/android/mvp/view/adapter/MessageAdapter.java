/*
 * Binds message list entries to a_message_item rows. Each row shows the title, the content, and a
 * post time reformatted by StringUtils.formatDateMonth.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.MessageBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;

/**
 * 消息列表
 */
public class MessageAdapter extends BaseAdapter<MessageBean.ListBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MessageBean.ListBean item = mDataList.get(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_message_title);
        TextView tvTime = (TextView) holder.getView(R.id.tv_message_time);
        TextView tvContent = (TextView) holder.getView(R.id.tv_message_content);

        tvTitle.setText(item.getTitle());
        // The empty-string prefix turns whatever getPostTime returns into its string form before
        // formatting, so a null post time reaches formatDateMonth as the text null.
        tvTime.setText(StringUtils.formatDateMonth(""+item.getPostTime()));
        tvContent.setText(item.getContent());

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_message_item;
    }
}
