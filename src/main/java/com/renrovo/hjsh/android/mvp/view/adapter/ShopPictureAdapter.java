/*
 * Lists a merchant's detail pictures, each with an optional caption; the image view and caption
 * view are hidden when their strings are empty. Tapping a row opens ReadingPicturesPopWindow on
 * the row's image URL, anchored to the row. This happens only when ClickUtils.isFastClick()
 * returns true and the URL is present.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.ui.util.ReadingPicturesPopWindow;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class ShopPictureAdapter extends BaseAdapter<MerchantDetailBean.ImgsBean> {
    public ShopPictureAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MerchantDetailBean.ImgsBean listBean = getDataList().get(position);

        RoundImageView iv_shop_picture = holder.getView(R.id.iv_shop_picture);
        TextView tv_picture_describe = holder.getView(R.id.tv_picture_describe);

        // Both branches set visibility explicitly because a recycled row keeps the visibility left
        // by the previous item.
        if (!StringUtils.isNull(listBean.getImgUrl())) {
            iv_shop_picture.setVisibility(View.VISIBLE);
            // While the image loads, icon_placeholder_figure fills the rounded image view.
            GlideUtils.showImage(mContext, listBean.getImgUrl(), R.mipmap.icon_placeholder_figure,iv_shop_picture);
        }else
            iv_shop_picture.setVisibility(View.GONE);

        if (!StringUtils.isNull(listBean.getImgDes())) {
            tv_picture_describe.setVisibility(View.VISIBLE);
            tv_picture_describe.setText(listBean.getImgDes());
        }else
            tv_picture_describe.setVisibility(View.GONE);

        // The listener is replaced on each bind, and it re-reads the item at the bound position
        // rather than using listBean.
        holder.itemView.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick()) {
                        MerchantDetailBean.ImgsBean listBean1 = getDataList().get(position);
                        if (!StringUtils.isNull(listBean1.getImgUrl())) {
                            ReadingPicturesPopWindow mPopWindow = new ReadingPicturesPopWindow();
                            // The cast needs mContext to be an Activity; otherwise the tap throws
                            // ClassCastException.
                            mPopWindow.showSharePopupWindow((Activity) mContext, holder.itemView, listBean1.getImgUrl());
                        }
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_shop_picture_detail;
    }
}
