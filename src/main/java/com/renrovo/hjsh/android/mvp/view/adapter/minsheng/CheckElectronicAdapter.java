/*
 * Lists fund transactions, each with time, amount and a direction label. The direction flag picks
 * both the label and the amount's colour.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.TradeListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;

public class CheckElectronicAdapter extends BaseAdapter<TradeListBean.ListBean> {
    public CheckElectronicAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TradeListBean.ListBean myBean = mDataList.get(position);
        TextView tvtime = holder.getView(R.id.tv_detail_time);
        TextView tvamont = holder.getView(R.id.tv_detail_money);
        TextView tvname = holder.getView(R.id.tv_detail_name);
        // Time and amount are set when non-empty and cleared otherwise. The "" prefix turns each value into a
        // String for setText.
        if (!StringUtils.isNull(myBean.getTransTime())) {
            tvtime.setText("" + myBean.getTransTime());
        } else {
            tvtime.setText("");
        }
        if (!StringUtils.isNull(myBean.getAmount())) {
            tvamont.setText("" + myBean.getAmount());
        } else {
            tvamont.setText("");
        }
        // A flag of "1" gives the transfer-in label in colour fa6400. Any other value gives the
        // transfer-out label. Both branches set the colour, so a reused row never keeps the other
        // direction's colour.
        if (myBean.getDCFlag().equals("1")) {
            tvname.setText("基金转入");
            tvamont.setTextColor(UIUtils.getColor(R.color.color_fa6400));
        } else {
            tvamont.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tvname.setText("基金转出");
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.a_ms_check_elecronic_item;
    }
}
