/*
 * Fills one row of f_nearby_shop_item for each nearby merchant and builds a nested list of its
 * vouchers. In order, onBindItemHolder sets the price block, the tvYj flag, the star score,
 * address, name and distance, the cut-rate text, the gift-rate text, the popularity line, a small
 * cut/gift icon, and the shop image. Last, it attaches a fresh NearbyDiscountAdapter to the inner
 * LRecyclerView. The icon step can hide the cut-rate text set earlier, so these two steps must
 * stay in this order. The whole bind runs inside a try block. Any exception, such as a rate
 * Double.parseDouble cannot read, is printed, and the rest of that row's steps are skipped.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.NumberUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.StarBar;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class NearbyAdapter extends BaseAdapter<MerchantListBean.ListBean> {
    public NearbyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_nearby_shop_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        try {

            MerchantListBean.ListBean listBean = mDataList.get(position);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_nearby_shop_title);
            TextView tvDistance = (TextView) holder.getView(R.id.tv_nearby_distance);
            TextView tvAddress = (TextView) holder.getView(R.id.tv_nearby_address);
            TextView tvShopName = (TextView) holder.getView(R.id.tv_nearby_shop_name);

            TextView tvAddressNum = (TextView) holder.getView(R.id.tv_nearby_address_num);
            TextView tvRatio = (TextView) holder.getView(R.id.tv_nearby_ratio);
            TextView tvRatio1 = (TextView) holder.getView(R.id.tv_nearby_ratio_1);

            TextView tvGardeNo = (TextView) holder.getView(R.id.tv_garde_no); // 暂无评分
            StarBar mStarBar = (StarBar) holder.getView(R.id.star_bar);
            TextView tvStarNum = (TextView) holder.getView(R.id.tv_garde);
            TextView tvYj = (TextView) holder.getView(R.id.tv_yj);
            LinearLayout llPrice = (LinearLayout) holder.getView(R.id.ll_price);
            TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
            TextView tvOriginalPrice = (TextView) holder.getView(R.id.tv_original_price);

            // The price block shows only when the price is non-empty and parses above zero. "0"
            // hides it, while "12.5" shows "12.5" with the original price beside it if one is
            // given.
            if (!TextUtils.isEmpty(listBean.getPrice()) &&
                    Double.parseDouble(listBean.getPrice())>0) {
                llPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(listBean.getPrice());
                if (!TextUtils.isEmpty(listBean.getOriginalPrice())) {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    // The original price is struck through and prefixed with "￥", while the
                    // current price above gets no prefix.
                    tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOriginalPrice.setText("￥" + listBean.getOriginalPrice());
                } else {
                    tvOriginalPrice.setVisibility(View.GONE);
                }
            } else {
                llPrice.setVisibility(View.GONE);
            }

            // isIzBjShuangyong alone decides whether tvYj is shown.
            if (listBean.isIzBjShuangyong()) {
                tvYj.setVisibility(View.VISIBLE);
            } else {
                tvYj.setVisibility(View.GONE);
            }
            RoundImageView ivShopLogo = (RoundImageView) holder.getView(R.id.iv_nearby_shop_logo);
            ImageView ivZengJian = (ImageView) holder.getView(R.id.iv_zeng); // 增减的小图标
            // No score, "0" or "0.0" means unrated. That case shows the "暂无评分" text instead of
            // the stars.
            if (!StringUtils.isNull(listBean.getMerchantScore()) && !listBean.getMerchantScore().equals("0") &&
                    !listBean.getMerchantScore().equals("0.0")) {
                mStarBar.setVisibility(View.VISIBLE);
                tvStarNum.setVisibility(View.VISIBLE);
                tvGardeNo.setVisibility(View.GONE);
                mStarBar.setEnabled(false);
                tvStarNum.setText("" + listBean.getMerchantScore());
                // The star mark is the whole score, so "4.5" gives 4.5 and "4" gives 4.
                mStarBar.setStarMark(Float.valueOf(listBean.getMerchantScore()));
            } else {
                tvGardeNo.setVisibility(View.VISIBLE);
                mStarBar.setVisibility(View.GONE);
                tvStarNum.setVisibility(View.GONE);
            }
            TextView jian = (TextView) holder.getView(R.id.tv_lower); // 降0%
            TextView kong_gg_1 = (TextView) holder.getView(R.id.tv_lower_1);// 这个用来代替中间的一个空隙
            // The address line hides when empty, while the shop description below is set on every
            // bind.
            if (!StringUtils.isNull(listBean.getShopAddress())) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText("" + listBean.getShopAddress());
            } else {
                tvAddress.setVisibility(View.GONE);
            }
            // Prefixing "" converts each value to text before setText.
            tvAddressNum.setText("" + listBean.getShopDes());
            tvTitle.setText("" + listBean.getMerchantName());
            tvDistance.setText("" + listBean.getDistance());
            // With cut switch 1, the separator "| " and for example "降5% " for a cut rate of 5 are
            // shown. Any other value clears the separator and hides the text.
            if (listBean.getCutSwitch() == 1) { // 1是开启减0表示关闭
                jian.setVisibility(View.VISIBLE);
                kong_gg_1.setText("| ");
                jian.setText("降" + listBean.getCutRate() + "% "); // getCutRate 降低的百分比
            } else {
                kong_gg_1.setText("");
                jian.setVisibility(View.GONE);
            }

            // Gift rate text appears only when isHaveUnionPay is true. A non-empty online rate
            // string takes precedence, and the numeric cash rate is used only when it is empty. In
            // both cases a zero rate clears the separator and hides the text, so online "0" hides
            // it even if the cash rate is 3.
            if (listBean.isHaveUnionPay()) {
                tvRatio1.setVisibility(View.VISIBLE);
                tvRatio.setVisibility(View.VISIBLE);
                if (StringUtils.isNull(listBean.getFeedbackRateOnline())) {
                    if (listBean.getFeedbackRate() != 0.0) { // 现金
                        tvRatio1.setText("| ");
                        tvRatio.setText("赠" + listBean.getFeedbackRate() + "% ");
                    } else {
                        tvRatio1.setText("");
                        tvRatio.setVisibility(View.GONE);
                    }
                } else {
                    if (Double.parseDouble(listBean.getFeedbackRateOnline()) != 0.0) { // 在线
                        tvRatio1.setText("| ");
                        tvRatio.setText("赠" + listBean.getFeedbackRateOnline() + "%");
                    } else {
                        tvRatio1.setText("");
                        tvRatio.setVisibility(View.GONE);
                    }
                }
            } else {
                tvRatio1.setVisibility(View.GONE);
                tvRatio.setVisibility(View.GONE);
            }

            // Popularity is appended only when the hot number is non-empty and not "0". Above
            // 10000 it is shown in units of 万: 25000 gives renqi "2.5", which
            // NumberUtil.getRoundUp gets with 2 decimals before "万" is added. Exactly 10000 is not
            // above the limit, so it shows as "10000".
            if (!StringUtils.isNull(listBean.getHotNumber()) && !listBean.getHotNumber().equals("0")) {
                if (Double.parseDouble(listBean.getHotNumber()) > 10000) {
                    String renqi = "" + (Double.parseDouble(listBean.getHotNumber()) / 10000);
                    tvShopName.setText(listBean.getMerchantTypeName() + " | 人气 " + NumberUtil.getRoundUp(renqi, 2) + "万");
                } else {
                    tvShopName.setText(listBean.getMerchantTypeName() + " | 人气 " + listBean.getHotNumber());
                }
            } else {
                tvShopName.setText(listBean.getMerchantTypeName());
            }

            // 该店铺是否可以打折, 1是开启减0表示关闭
            boolean hasOnlineRate = !StringUtils.isNull(listBean.getFeedbackRateOnline());
            // Cut switch on plus a positive online rate uses the combined icon and hides the "降"
            // text set earlier. The cut switch alone gets the lower icon, a positive online rate
            // alone gets the gift icon, and neither hides the icon. hasOnlineRate is tested first
            // so parseDouble never sees an empty rate.
            if (listBean.getCutSwitch() == 1 && hasOnlineRate && Double.parseDouble(listBean.getFeedbackRateOnline()) > 0) {
                ivZengJian.setVisibility(View.VISIBLE);
                jian.setVisibility(View.GONE); // 降低的文字不显示了
                ivZengJian.setBackgroundResource(R.mipmap.icon_lower_zeng);
            } else if (listBean.getCutSwitch() == 1) { // 这个就只有降低的情况
                ivZengJian.setVisibility(View.VISIBLE);
                ivZengJian.setBackgroundResource(R.mipmap.icon_lower);
            } else if (hasOnlineRate && Double.parseDouble(listBean.getFeedbackRateOnline()) > 0) { // 这个就只有赠送的情况
                ivZengJian.setVisibility(View.VISIBLE);
                ivZengJian.setBackgroundResource(R.mipmap.icon_zeng_small);
            } else {
                ivZengJian.setVisibility(View.GONE);
            }

            // The list image is preferred, and the cover image is used only when the list image
            // URL is empty.
            if (StringUtils.isNull(listBean.getListImgUrl())) {
                GlideUtils.showImage(mContext, listBean.getCoverImgUrl(), R.mipmap.icon_placeholder_figure, ivShopLogo);
            } else {
                GlideUtils.showImage(mContext, listBean.getListImgUrl(), R.mipmap.icon_placeholder_figure, ivShopLogo);
            }
            LRecyclerView rvDiscount = (LRecyclerView) holder.getView(R.id.rv_discount);
            // A new inner adapter and wrapper are made on every bind, so the nested list holds
            // only this merchant's vouchers.
            NearbyDiscountAdapter discountAdapter = new NearbyDiscountAdapter(mContext);
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(discountAdapter);
            rvDiscount.setAdapter(mLRecyclerViewAdapter);
            DividerDecoration divider = new DividerDecoration.Builder(mContext)
                    .setHeight(R.dimen.default_divider_height)
                    .setColorResource(R.color.white)
                    .build();
            // The divider is added only when none exists, because the row and its nested list are
            // reused across binds and each addItemDecoration call would stack another divider.
            if (rvDiscount.getItemDecorationCount() == 0) {
                rvDiscount.addItemDecoration(divider);
            }
            rvDiscount.setLayoutManager(new LinearLayoutManager(mContext));
            rvDiscount.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            // Load-more and pull-refresh are both off, so the nested list acts as a fixed list
            // inside the row.
            rvDiscount.setLoadMoreEnabled(false);
            rvDiscount.setPullRefreshEnabled(false);
            // A null voucher list leaves the nested list empty.
            if (listBean.getVouchers() != null)
                discountAdapter.addAll(listBean.getVouchers());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
