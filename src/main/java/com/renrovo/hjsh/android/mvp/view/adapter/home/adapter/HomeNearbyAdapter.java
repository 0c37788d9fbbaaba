package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.content.Context;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.home.NearMerchantsBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * Shows NearMerchantsBean.ListBean rows. Each row shows only the merchant cover image, in a
 * circular view.
 */
public class HomeNearbyAdapter extends BaseAdapter<NearMerchantsBean.ListBean> {


    public HomeNearbyAdapter(Context context) {
        super(context);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final NearMerchantsBean.ListBean goodsBean = mDataList.get(position);

        CircleImageView iv_jx = holder.getView(R.id.iv_logo);

        // toString() is called directly on getCoverImgUrl(), so every row must carry a non-null
        // cover URL.
        GlideUtils.showImage(mContext, goodsBean.getCoverImgUrl().toString(), iv_jx);

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_home_nearby_item;
    }

}
