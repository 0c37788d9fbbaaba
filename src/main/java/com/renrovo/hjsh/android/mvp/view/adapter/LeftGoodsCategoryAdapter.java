/*
 * Drives the left column of top-level categories. Each row shows a category name and a left marker
 * view, and the first field decides their colours. While first is 0, only position 0 gets the
 * 17BD9C colour on its text and marker. Once the payload overload of onBindViewHolder has run,
 * first stays 1 and every row uses the plain colours.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;

import java.util.List;

/**
 * 商品分类里左侧item adapter
 */
public class LeftGoodsCategoryAdapter extends BaseAdapter<GoodsCategoryBean> {
    public LeftGoodsCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // super runs first. Then first is set to 1 on every call, whether or not payloads are
        // present.
        super.onBindViewHolder(holder, position, payloads);
        first=1;
        // An empty payload list and a non-empty one both lead to a full rebind through the
        // two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        } else {
            GoodsCategoryBean goodsCategoryBean = (GoodsCategoryBean) payloads.get(0);
            onBindViewHolder(holder,position);
        }

    }
    // 0 until the first partial rebind; while 0 the first item is shown highlighted
    public int first=0;
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GoodsCategoryBean item = mDataList.get(position);
        TextView tvName = (TextView) holder.getView(R.id.tv_one_name);
        View vLeft = holder.getView(R.id.v_left);
        tvName.setText(""+item.getGoodsCategoryName());
        // Both branches set the text colour and marker background, so a reused holder never keeps
        // the highlight from an earlier row.
        if (first == 0){
            if (position ==0){
                tvName.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                vLeft.setBackground(UIUtils.getDrawable(R.color.color_FF17BD9C));
            }else {
                tvName.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                vLeft.setBackground(UIUtils.getDrawable(R.color.fff5f5f5));
            }
        }else {
            tvName.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            vLeft.setBackground(UIUtils.getDrawable(R.color.fff5f5f5));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_left_goods_category;
    }
}
