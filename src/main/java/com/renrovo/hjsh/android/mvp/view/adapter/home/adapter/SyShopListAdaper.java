/*
 * Shows goods on a home sub-page as a thumbnail plus a price with mixed text sizes.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.sy.HomeSubPageDataBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 文 件 名: SyShopListAdaper
 * 文件描述: 首页二级适配器
 */
public class SyShopListAdaper extends BaseAdapter<HomeSubPageDataBean.GoodsBean> {
    public SyShopListAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        HomeSubPageDataBean.GoodsBean productMapBean = mDataList.get(position);
        ImageView ivShopLogo = holder.getView(R.id.iv_shop_logo);
        TextView tvPrice = holder.getView(R.id.tv_price);
        // An empty sale price leaves the price text blank rather than showing a lone currency
        // sign.
        if (!StringUtils.isNull(productMapBean.getSalePrice())) {
            String price = "¥" + productMapBean.getSalePrice();
            Spannable spannableStringBuilder = new SpannableStringBuilder(price);
            //设置¥符号的大小
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Example: "¥12.50" has its dot at index 3. Span [1,4) makes "12." 16dp and span [4,6)
            // makes "50" 12dp, so the dot goes with the larger integer part. Without a dot, for
            // example "¥30", everything after the sign is 16dp.
            if (price.contains(".")) {
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 1, price.indexOf(".") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), price.indexOf(".") + 1, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 1, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tvPrice.setText(spannableStringBuilder);
        } else {
            tvPrice.setText("");
        }
        // The thumbnail is loaded with no empty-URL check.
        GlideUtils.showImage(mContext, productMapBean.getGoodsThumbnailUrl(), ivShopLogo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_sy_shop_list_item;
    }
}
