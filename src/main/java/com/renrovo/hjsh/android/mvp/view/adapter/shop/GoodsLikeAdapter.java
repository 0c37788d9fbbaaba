/*
 * Fills recommended-goods cards from a GoodsRecommendBean list with a cover image, title, gift
 * amount, sales count and prices. Only the base class's default binding path is used, and it
 * inflates the same layout resource as EntryListAdapter.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsRecommendBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.widget.RoundTopImageView;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class GoodsLikeAdapter extends BaseAdapter<GoodsRecommendBean.ListBean> {

    public GoodsLikeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GoodsRecommendBean.ListBean data = mDataList.get(position);
        // iv_shop_logo has to be a RoundTopImageView for this cast to succeed.
        RoundTopImageView mIv_logo = (RoundTopImageView) holder.getView(R.id.iv_shop_logo);
        GlideUtils.showImage(mContext, data.getCoverImgUrl(), mIv_logo);
        ((TextView) holder.getView(R.id.tv_shop_title)).setText(data.getGoodsName());
        ((TextView) holder.getView(R.id.tv_give_away)).setText("赠 " + data.getGrants());
        ((TextView) holder.getView(R.id.tv_person_price)).setText(data.getSaleCount() + "人付款");
        ((TextView) holder.getView(R.id.tv_current_price)).setText("¥" + data.getPrice());
        ((TextView) holder.getView(R.id.tv_original_price)).setText("¥" + data.getPrice());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_entrylist_item;
    }
}
