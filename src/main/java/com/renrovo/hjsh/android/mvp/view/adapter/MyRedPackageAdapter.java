/*
 * Fills one row of a_my_red_package_item for each red packet entry. The row shows wallet type,
 * amount, title and status text, a bulleted list of usage limits, and one of two labels chosen by
 * coupon type.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.redpackage.RedBagListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class MyRedPackageAdapter extends BaseAdapter<RedBagListBean.ListBean> {
    public MyRedPackageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_my_red_package_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RedBagListBean.ListBean item = mDataList.get(position);
        TextView tvRedPackageType = (TextView) holder.getView(R.id.tv_red_package_type);
        TextView tvRedPackageMoney = (TextView) holder.getView(R.id.tv_red_package_money);
        TextView tvRedPackageName = (TextView) holder.getView(R.id.tv_red_package_name);
        TextView tvRedPackageStatusdes = (TextView) holder.getView(R.id.tv_red_package_statusdes);
        TextView tvRedPackageDescribe = (TextView) holder.getView(R.id.tv_red_package_describe);

        TextView tvQ = (TextView) holder.getView(R.id.tv_q);
        TextView tvB = (TextView) holder.getView(R.id.tv_b);

        // Prefixing "" hands setText text, so a numeric value is shown as digits rather than read
        // as a string resource id.
        tvRedPackageType.setText("" + item.getToWalletDes());
        tvRedPackageMoney.setText("" + item.getValue());
        tvRedPackageName.setText(item.getTitle());
        tvRedPackageStatusdes.setText(item.getStatusDes());
        // Each limit becomes its own bulleted line. Limits ["A", "B"] give "• A\n• B\n", trailing
        // newline included, and an empty list gives "". getRedBagLimit must not return null.
        StringBuilder sb = new StringBuilder();
        if (item.getRedBagLimit().size() > 0) {
            for (int i = 0; i < item.getRedBagLimit().size(); i++) {
                sb.append("• ");
                sb.append(item.getRedBagLimit().get(i));
                sb.append("\n");
            }
        }
        // Coupon type "0" shows tvQ and hides tvB, and any other value does the reverse.
        // getCouponType must not return null, because equals is called on it.
        if (item.getCouponType().equals("0")) {
            tvQ.setVisibility(View.VISIBLE);
            tvB.setVisibility(View.GONE);
        } else {
            tvB.setVisibility(View.VISIBLE);
            tvQ.setVisibility(View.GONE);
        }
        tvRedPackageDescribe.setText(sb.toString());

    }
}
