/*
 * Binds a list of banner entries to image rows, loading each entry's image URL into the row's
 * banner ImageView through GlideUtils.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.BannerBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class WebAdapter extends BaseAdapter<BannerBean> {
    public WebAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_tb_details_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BannerBean goodsBean = mDataList.get(position);
        ImageView iv_image = holder.getView(R.id.banner_image);
        if (goodsBean.getImgUrl().startsWith("//")) {
            GlideUtils.showImage(mContext, "https:" + goodsBean.getImgUrl(), iv_image,1,1);
        } else {
            GlideUtils.showImage(mContext, goodsBean.getImgUrl(), iv_image,1,1);
        }
    }

}
