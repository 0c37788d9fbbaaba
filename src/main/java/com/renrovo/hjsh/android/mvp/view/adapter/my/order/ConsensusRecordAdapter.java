/*
 * Shows after-sale consultation records as a vertical timeline in a list. Each row shows the
 * record's title, its name with the formatted record time, and its remark. The row's icon and its
 * connector line are chosen by the row's position, so the last row ends the timeline with no line
 * below it.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleConsultBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;

public class ConsensusRecordAdapter  extends BaseAdapter<AfterSaleConsultBean> {

    public ConsensusRecordAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The row's record is read straight from the inherited mDataList by adapter position. Each
        // view is looked up by id in the layout named by getLayoutId.
        AfterSaleConsultBean bean = mDataList.get(position);
        TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_cause = (TextView) holder.getView(R.id.tv_cause);
        ImageView iv_user = (ImageView) holder.getView(R.id.iv_user);
        View v_line = holder.getView(R.id.v_line);
        //0是用户自己填写的，1是商家填写的
        if (bean.getType() == 0) {
            tv_user_name.setText(bean.getTitle());
            iv_user.setBackgroundResource(R.mipmap.icon_user_bg);
        } else {
            tv_user_name.setText(bean.getTitle());
            iv_user.setBackgroundResource(R.mipmap.icon_shop_bg);
        }

        // Position decides the icon and the line. Only row 0 gets the "new" icon, and the line is
        // hidden on the last row. A one-item list hides the line at row 0 itself. For example,
        // with three items the line is visible at positions 0 and 1 and gone at 2.
        if (position == 0) {
            if (mDataList.size() == 1) {
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }
            iv_user.setBackgroundResource(R.mipmap.icon_sh_new);
        } else {
            if (position + 1 == mDataList.size()) {
                iv_user.setBackgroundResource(R.mipmap.icon_sh_old);
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
                iv_user.setBackgroundResource(R.mipmap.icon_sh_old);
            }
        }
        // The name and the date formatted by StringUtils.formatDate are joined by a single space.
        tv_time.setText(bean.getName() + " " + StringUtils.formatDate(bean.getRecordTime()));
        tv_cause.setText(bean.getRemark());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_apply_consensus_record_item;
    }
}
