/*
 * Shows home-page entry shortcuts, each with an icon and a name, and sets two divider views by
 * position. tv_line appears on even positions only. tv_line2 is hidden on the last two positions.
 * Items are therefore treated in pairs.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class EntryListAdapter extends BaseAdapter<HomeDateBean.EntryListBean> {

    public EntryListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        HomeDateBean.EntryListBean data = mDataList.get(position);
        ImageView mIv_logo = (ImageView) holder.getView(R.id.iv_logo);
        GlideUtils.showImage(mContext,data.getIcon(),mIv_logo);
        TextView mTv_name = (TextView) holder.getView(R.id.tv_name);
        TextView mTv_line = (TextView) holder.getView(R.id.tv_line);
        TextView mTv_line2 = (TextView) holder.getView(R.id.tv_line2);
        mTv_name.setText(data.getName());
        // With five items, positions 0, 2 and 4 show tv_line, and positions 1 and 3 hide it.
        if(position%2==0){
            mTv_line.setVisibility(View.VISIBLE);
        }else{
            mTv_line.setVisibility(View.GONE);
        }
        // With five items the threshold is 3, so positions 3 and 4 hide tv_line2 and positions 0
        // to 2 show it. With a single item the threshold is -1, which hides it at position 0.
        if(position>=(mDataList.size()-2)){
            mTv_line2.setVisibility(View.GONE);
        }else{
            mTv_line2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_entrylist_item;
    }
}
