/*
 * Lists the user's red packets. Each row shows the wallet description, a styled value, the title,
 * the status and the usage limits. The value's format depends on the coupon type. The limits list
 * is turned into bulleted lines.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my.redpackets;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.RedPacketsBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.NumberUtil;

/**
 * 我的红包
 */
public class MyRedPacketsListAdapter extends BaseAdapter<RedPacketsBean.ListBean> {

    public MyRedPacketsListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_myred_packets_fragment_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RedPacketsBean.ListBean eb_item = mDataList.get(position);
        TextView tv_towalletdes = holder.getView(R.id.tv_towalletdes);
        TextView tv_value = holder.getView(R.id.tv_value);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_statusdes = holder.getView(R.id.tv_statusdes);
        TextView tv_redbaglimit = holder.getView(R.id.tv_redbaglimit);

        tv_towalletdes.setText(eb_item.getToWalletDes());
        // Cleared first, because the append below would otherwise add to text left from a recycled
        // row.
        tv_value.setText("");
        // Type "0" shows an amount with a currency sign and style flag 0; any other type shows a
        // percentage with flag 1. For value "5", type "0" gives "¥5" and type "1" gives "5%". A
        // null type throws.
        if (eb_item.getCouponType().equals("0")) {
            tv_value.append(NumberUtil.changTVsize("¥" + eb_item.getValue(), 0));
        } else {
            tv_value.append(NumberUtil.changTVsize(eb_item.getValue() + "%", 1));
        }

        tv_title.setText(eb_item.getTitle());
        tv_statusdes.setText(eb_item.getStatusDes());
        String tv = "";
        // Each limit becomes a bullet, a tab, the text and a newline. For ["a", "b"] the result is
        // "•\ta\n•\tb\n". An empty list clears the view, and a null list throws.
        if (eb_item.getRedBagLimit().size() > 0) {
            for (int i = 0; i < eb_item.getRedBagLimit().size(); i++) {
                tv = tv + "•\t" + eb_item.getRedBagLimit().get(i) + "\n";
            }
            tv_redbaglimit.setText(tv);
        } else {
            tv_redbaglimit.setText("");
        }

    }


}
