/*
 * Shows each goods detail image from mDataList in the single image view of the banner row layout,
 * loading it through GlideUtils. No click handling is attached.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.pmall;

import android.content.Context;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.pmall.StoreGoodsDetailBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class GoodsinfoAdapter extends BaseAdapter<StoreGoodsDetailBean.ImgListBean> {

    public GoodsinfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final StoreGoodsDetailBean.ImgListBean data = mDataList.get(position);

        ImageView ivBanner=holder.getView(R.id.banner_image);

        // The URL is passed straight from getDetailImgUrl with no check for the "video" marker, so
        // such an entry is treated as an image address.
        GlideUtils.showImage(mContext,data.getDetailImgUrl(),ivBanner,1,1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_banner_item_1;
    }
}
