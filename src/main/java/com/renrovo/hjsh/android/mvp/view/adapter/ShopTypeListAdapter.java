/*
 * Renders a category's goods as cards. Each card has a thumbnail with a placeholder fallback, the
 * goods name and a sale price whose yuan sign and decimals are drawn smaller than the integer
 * part. It also has a struck-through market price, an optional remark, and flag strings shown as
 * small text tags in a FlowLayout. onBindItemHolder reads one ListBean and passes its flag list to
 * addSearchItems, which rebuilds the tag row from scratch.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.shop.CategoryGoodsBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

import java.util.List;

public class ShopTypeListAdapter extends BaseAdapter<CategoryGoodsBean.DataBean.ListBean> {
    public ShopTypeListAdapter(Context context) {
        super(context);
    }
    private final double STANDARD_SCALE = 1.1;
    private final float SCALE = (float)4/3;
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CategoryGoodsBean.DataBean.ListBean listBean = getDataList().get(position);
        ImageView iv_shop_logo = holder.getView(R.id.iv_shop_logo);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)iv_shop_logo.getLayoutParams();

        // With no thumbnail URL, the drawable is cleared before the placeholder is set as the
        // background, so a recycled row does not keep the previous item's image on top of it.
        if (StringUtils.isNull(listBean.getGoodsThumbnailUrl())){
            iv_shop_logo.setImageDrawable(null);
            iv_shop_logo.setBackgroundResource(R.mipmap.icon_placeholder_figure);
        }else
            GlideUtils.showImage(mContext,listBean.getGoodsThumbnailUrl(),R.mipmap.icon_placeholder_figure,iv_shop_logo);
        TextView tv_title = holder.getView(R.id.tv_shop_title);
        TextView tv_current_price = holder.getView(R.id.tv_current_price);
        TextView tv_markplace = holder.getView(R.id.tv_marketPrice);
        TextView tv_remak = holder.getView(R.id.tv_remak);
        FlowLayout fl_tag = holder.getView(R.id.ll_tag);
        TextView tv_hjPrice = holder.getView(R.id.tv_hjPrice);
        // The flag list must be non-null; an empty list hides the tag row instead of rebuilding
        // it.
        if (listBean.getFlags().size()>0){
            fl_tag.setVisibility(View.VISIBLE);
            addSearchItems(listBean.getFlags(),fl_tag);
        }else
        fl_tag.setVisibility(View.GONE);

        if (!StringUtils.isNull(listBean.getGoodsName()))
            tv_title.setText(listBean.getGoodsName());

        // The spans size the text by character range, in dp. For ¥12.50 the dot sits at index 3,
        // so ¥ (0-1) is 12dp, "12." (1-4) is 16dp and "50" (4-6) is 12dp. For ¥99 the digits (1-3)
        // are all 16dp.
        if (!StringUtils.isNull(listBean.getSalePrice())) {
            String price = "¥" + listBean.getSalePrice();
            Spannable WordtoSpan = new SpannableStringBuilder(price);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (price.contains(".")){
                WordtoSpan.setSpan(new AbsoluteSizeSpan(16, true), 1, price.indexOf(".")+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), price.indexOf(".")+1, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }else {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(16, true), 1, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tv_current_price.setText(WordtoSpan);
        }else
            tv_current_price.setText("");

        if (!StringUtils.isNull(listBean.getRemark())){
            tv_remak.setVisibility(View.VISIBLE);
            tv_remak.setText(listBean.getRemark());
        }else
            tv_remak.setVisibility(View.GONE);

        // setFlags replaces the paint flags with exactly strike-through and anti-aliasing. The
        // empty text in the else branch keeps a recycled row from showing the previous market
        // price.
        if(!StringUtils.isNull(listBean.getMarketPrice())){
            tv_markplace.setText("¥"+listBean.getMarketPrice());
            tv_markplace.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else
            tv_markplace.setText("");
    }
    /**
     * Removes any existing tags first, then adds one single-line TextView for each label, capped
     * at 10 ems with 7sp text. All tags share one LayoutParams with a 7px right margin.
     */
    private void addSearchItems(List<String> labels, FlowLayout llSearchHistory) {
        if (llSearchHistory != null) {
            llSearchHistory.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 7, 0);
        // An empty list adds nothing and leaves the layout empty; otherwise each label becomes
        // exactly one tag, in list order.
        for (int i = 0; i < labels.size(); i++) {
            TextView text = new TextView(mContext);
            text .setText(labels.get(i) );
            text.setMaxEms(10);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
            text.setSingleLine();
            text.setTextColor(UIUtils.getColor(R.color.color_ff1a5541));
            text.setLayoutParams(params);
            llSearchHistory.addView(text, params);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.a_3_pop_shop_type_item;
    }
}
