/*
 * Binds NearMerchantsBean.ListBean merchant rows into the a_3_f_home_nearby_item layout. Each row
 * only shows the merchant's cover image in the circular iv_logo view, loaded through GlideUtils.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.content.Context;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.home.NearMerchantsBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class HomeNearbyAdapter extends BaseAdapter<NearMerchantsBean.ListBean> {


    public HomeNearbyAdapter(Context context) {
        super(context);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final NearMerchantsBean.ListBean goodsBean = mDataList.get(position);

        // The local iv_jx holds the CircleImageView with id iv_logo here. The cover value is
        // passed through toString(), so whatever object getCoverImgUrl() returns is used as its
        // string form.
        CircleImageView iv_jx = holder.getView(R.id.iv_logo);

        // A row without a cover URL passes an empty one, so the image view is not left showing a recycled image.
        GlideUtils.showImage(mContext, goodsBean.getCoverImgUrl() == null ? "" : goodsBean.getCoverImgUrl().toString(), iv_jx);

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_home_nearby_item;
    }

}
