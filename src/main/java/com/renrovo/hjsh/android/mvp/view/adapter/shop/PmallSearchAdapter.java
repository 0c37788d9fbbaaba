/*
 * Binds goods search results into one row layout, where each row shows either a banner ad or a
 * goods card. onBindItemHolder checks the row's ad flag to show one of the two blocks and hide the
 * other. For goods it fills the thumbnail, name, a sale price with mixed text sizes, an optional
 * subtitle, a struck-through market price and a row of tag labels. addSearchItems builds those
 * labels as new TextViews in the FlowLayout, clearing it first so that rebinding a reused holder
 * does not stack old tags.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.MTextView;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

import java.util.List;

/**
 * description: 搜索列表
 */

public class PmallSearchAdapter extends BaseAdapter<GoodsSearchBean.DataBean.ListBean> {


    private final double STANDARD_SCALE = 1.1;
    /**
     * Holds 4/3 cast to float, about 1.3333.
     */
    private final float SCALE = (float) (4.0 / 3.0);

    public PmallSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every row, ad or goods, inflates this one layout; the two kinds differ only in which
        // child block is visible.
        return R.layout.a_3_pop_shop_type_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GoodsSearchBean.DataBean.ListBean dataBean = mDataList.get(position);

        RelativeLayout rlGoods = holder.getView(R.id.rl_good);
        ImageView shopLogo = holder.getView(R.id.iv_shop_logo); // 图片
        //广告
        ImageView iv_ad = holder.getView(R.id.iv_ad);

        // Both branches set the visibility of both blocks, because a reused holder may still show
        // the block from an ad or goods row it bound earlier.
        if (dataBean.isAdFlag()){
            iv_ad.setVisibility(View.VISIBLE);
            rlGoods.setVisibility(View.GONE);
            // An ad row shows only the banner's image, loaded through GlideUtils.loadPicsFitWidth
            // with 1.33 as its last argument.
            GlideUtils.loadPicsFitWidth(mContext,dataBean.getBanner().getScImg(),iv_ad,1.33);
        }else {
            rlGoods.setVisibility(View.VISIBLE);
            iv_ad.setVisibility(View.GONE);

            // With no thumbnail URL, any loaded image is cleared and the placeholder is set as the
            // background instead.
            if (StringUtils.isNull(dataBean.getGoodsThumbnailUrl())) {
                shopLogo.setImageDrawable(null);
                shopLogo.setBackgroundResource(R.mipmap.icon_placeholder_figure);
            } else {
                GlideUtils.showShopLogoImage(mContext, dataBean.getGoodsThumbnailUrl(), shopLogo);
            }

            MTextView shopTitle = holder.getView(R.id.tv_shop_title);// 标题
            TextView tvCurrentPrice = holder.getView(R.id.tv_current_price); // 现价
            TextView tvMarketPrice = holder.getView(R.id.tv_marketPrice); // 原价
            MTextView tvRemak = holder.getView(R.id.tv_remak); //副标题
            FlowLayout llTag = holder.getView(R.id.ll_tag); //标签
            TextView tv_hjPrice = holder.getView(R.id.tv_hjPrice);


            // Tags show only for a non-empty flags list; otherwise the block is hidden, so labels
            // left from a reused holder do not appear.
            if (dataBean.getFlags().size() > 0) {
                llTag.setVisibility(View.VISIBLE);
                addSearchItems(dataBean.getFlags(), llTag);
            } else {
                llTag.setVisibility(View.GONE);
            }


            if (!StringUtils.isNull(dataBean.getGoodsName())) {
                shopTitle.setText(dataBean.getGoodsName());
            } else {
                shopTitle.setText("");
            }

            // Builds "¥" plus the sale price in three dp sizes. For "¥12.50", "¥" (0 to 1) is
            // 12dp, "12." (1 to 4) is 16dp and "50" (4 to 6) is 12dp. For "¥12" with no dot, "12"
            // (1 to 3) is 16dp.
            if (!StringUtils.isNull(dataBean.getSalePrice())) {
                String money = "¥" + dataBean.getSalePrice();

                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(money);

                stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), //修改大小
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                if (money.contains(".")) {
                    //修改大小
                    stringBuilder.setSpan(new AbsoluteSizeSpan(16, true),
                            1, money.indexOf(".") + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), //修改大小
                            money.indexOf(".") + 1, money.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    //修改大小
                    stringBuilder.setSpan(new AbsoluteSizeSpan(16, true),
                            1, money.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                tvCurrentPrice.setText(stringBuilder);
            } else {
                tvCurrentPrice.setText("");
            }

            // The subtitle view is hidden when there is no remark, so it takes no space in the
            // card.
            if (!StringUtils.isNull(dataBean.getRemark())) {
                tvRemak.setVisibility(View.VISIBLE);
                tvRemak.setText(dataBean.getRemark());
            } else {
                tvRemak.setVisibility(View.GONE);
            }

            if (!StringUtils.isNull(dataBean.getMarketPrice())) {
                tvMarketPrice.setText("¥" + dataBean.getMarketPrice());
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing,
                // drawing a line through the market price.
                tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加删除线
            } else {
                tvMarketPrice.setText("");
            }



        }


    }

    /**
     * 根据数据动态添加view
     */
    private void addSearchItems(List<String> flags, FlowLayout tVEtemperatureLayout) {

        if (tVEtemperatureLayout != null) {
            // Labels from a previous bind are removed first so they do not pile up on a reused
            // holder.
            tVEtemperatureLayout.removeAllViews();
        }
        // One LayoutParams object is shared by every label; its margins and the padding below are
        // in pixels, while the text size is 10sp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 2, 10, 2);
        for (int i = 0; i < flags.size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setPadding(10, 1, 10, 1);
            tv.setText(flags.get(i));
            tv.setMaxEms(10);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setSingleLine();

            // The label equal to 拥军企业 gets the ffff553e color and background; every other label
            // gets the ff47ac98 pair.
            if (flags.get(i).toString().equals("拥军企业")) {
                tv.setTextColor(UIUtils.getColor(R.color.color_ffff553e));
                tv.setBackgroundResource(R.drawable.ll_ffff553e_21);
            } else {
                tv.setTextColor(UIUtils.getColor(R.color.color_ff47ac98));
                tv.setBackgroundResource(R.drawable.ll_ff47ac98_bg);
            }
            tv.setLayoutParams(layoutParams);
            // Labels are added in list order, and wrapping them into lines is left to the
            // FlowLayout.
            tVEtemperatureLayout.addView(tv, layoutParams);

        }
    }


}
