/*
 * Shows a record of cancellation negotiation steps as a vertical timeline. Each row shows a title,
 * the operator with a formatted record time, and a remark. The first row gets the icon_sh_new
 * marker and every later row gets icon_sh_old. The connecting line v_line is hidden on the last
 * row, so it only links rows that have another row below them.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderLogBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;

public class RefusedDetailsAdapter extends BaseAdapter<CancelOrderLogBean> {
    public RefusedDetailsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_apply_consensus_record_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CancelOrderLogBean bean = mDataList.get(position);
        TextView tv_user_name= holder.getView(R.id.tv_user_name);
        TextView tv_time= holder.getView(R.id.tv_time);
        TextView tv_cause= holder.getView(R.id.tv_cause);
        ImageView iv_user= holder.getView(R.id.iv_user);
        View v_line= holder.getView(R.id.v_line);

        tv_user_name.setText(bean.getTitle());
        iv_user.setBackgroundResource(R.mipmap.icon_user_bg);
        // Trace with three rows. Row 0 has the new icon and a visible line. Row 1 is a middle row
        // with the old icon and a visible line. Row 2 is the last row with the old icon and no
        // line. With a single row, row 0 is both first and last, so its line is hidden. Each
        // branch sets the line's visibility because rows are recycled.
        if (position == 0) {
            //第一个
            if (mDataList.size() == 1) {
                //只有一行
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }
            iv_user.setBackgroundResource(R.mipmap.icon_sh_new);
        } else if (position + 1 == mDataList.size()) {
            //最后一个
            iv_user.setBackgroundResource(R.mipmap.icon_sh_old);
            v_line.setVisibility(View.GONE);
        } else {
            //中间行
            v_line.setVisibility(View.VISIBLE);
            iv_user.setBackgroundResource(R.mipmap.icon_sh_old);
        }

        // Operator and formatted record time are joined by one space on the same line.
        tv_time.setText(bean.getOperator()+" "+ StringUtils.formatDate(bean.getRecordTime()));
        tv_cause.setText(bean.getRemark());
    }
}
