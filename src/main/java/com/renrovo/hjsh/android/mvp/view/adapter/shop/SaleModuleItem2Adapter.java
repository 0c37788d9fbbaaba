/*
 * Binds one goods row inside the M2/M4 list built by SaleModuleAdapter. Each row shows thumbnail
 * and mark images, a name, a sale price, a struck-through market price when it is non-zero, a
 * return text, a sale count and a row of tag chips. onBindItemHolder fills the fixed views from
 * mDataList and then hands the tags to addSearchItems, which rebuilds the FlowLayout with one
 * styled TextView per tag.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.SaleModuleListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

import java.util.List;

public class SaleModuleItem2Adapter extends BaseAdapter<SaleModuleListBean.ModuleGoodsItemListBean> {
    public SaleModuleItem2Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_type_2_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int i) {
        SaleModuleListBean.ModuleGoodsItemListBean bean = mDataList.get(i);
        RoundImageView iv_type_logo= (RoundImageView) holder.getView(R.id.iv_type_logo);
        CircleImageView iv_pm=(CircleImageView) holder.getView(R.id.iv_pm);
        View v_1 = holder.getView(R.id.v_1);
        // Only the row at index 2 hides v_1; with three goods, rows 0 and 1 show it and row 2
        // hides it. Both branches set visibility because holders are recycled across positions.
        if (i==2){
            v_1.setVisibility(View.GONE);
        }else {
            v_1.setVisibility(View.VISIBLE);
        }

        GlideUtils.showImage(mContext, bean.getGoodsThumbnailUrl(),iv_type_logo);
        GlideUtils.showImage(mContext,bean.getMark(),iv_pm);
        TextView tv_item_name= (TextView) holder.getView(R.id.tv_item_name);
        tv_item_name.setText(bean.getGoodsName());
        TextView tv_item_price= (TextView) holder.getView(R.id.tv_item_price);
        tv_item_price.setText("¥ "+bean.getSalePrice());



        TextView tv_marketPrice = (TextView) holder.getView(R.id.tv_marketPrice);
        if (StringUtils.isNull(bean.getMarketPrice())){
            tv_marketPrice.setVisibility(View.GONE);
        }else {
            // The market price must parse as a double. "0" or "0.0" hides the view, while "99"
            // shows "¥ 99" struck through.
            if (Double.parseDouble(bean.getMarketPrice())==0){
                tv_marketPrice.setVisibility(View.GONE);
            }else {
                tv_marketPrice.setVisibility(View.VISIBLE);
                tv_marketPrice.setText("¥ "+bean.getMarketPrice());
                tv_marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }

        TextView tv_userReturn= (TextView) holder.getView(R.id.tv_userReturn);
        tv_userReturn.setText("赠 "+bean.getUserReturn());

        TextView tv_saleCount= (TextView) holder.getView(R.id.tv_saleCount);
        tv_saleCount.setText(bean.getSaleCount()+"人付款");

        // Clearing before the tag checks keeps a recycled row from showing chips left over from
        // its previous goods item.
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.fl_layout);
        if (flowLayout!=null){
            flowLayout.removeAllViews();
        }
        // Rows with null or empty tags return here, after the flow layout has been cleared.
        if (bean.getTags()==null) {
            return;
        }
        if (bean.getTags().size()==0){
            return;
        }
        // By this point the tag list is known to be non-null and non-empty.
        addSearchItems(bean.getTags(),flowLayout);
    }

    /**
     * 添加列表项
     */
    private void addSearchItems(List<String> clearHistoryItemList,FlowLayout flowLayout) {
        if (flowLayout!=null){
            flowLayout.removeAllViews();
        }
        // One LayoutParams instance is shared by every chip, so all chips get the same
        // wrap-content size and margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixel values: 10 on the left, top and right, and 5 on the bottom.
        lp.setMargins(10, 10, 10, 5);
        for (int i = 0; i < clearHistoryItemList.size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setPadding(2, 1, 2, 1);
            tv.setText(clearHistoryItemList.get(i));
            // Each chip is kept to one line and at most 10 ems wide, so long tags do not wrap
            // inside the flow layout.
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setTextColor(UIUtils.getColor(R.color.FFE4622D));
            tv.setBackgroundResource(R.drawable.ll_ffe4622d);
            tv.setLayoutParams(lp);
            flowLayout.addView(tv,lp);
        }
    }


}
