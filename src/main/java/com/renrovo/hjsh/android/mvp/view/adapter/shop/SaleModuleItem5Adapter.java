/*
 * Binds one goods cell in the grid of SaleModuleAdapter's M5 row, which holds every goods item
 * after the first. Each cell shows thumbnail and mark images, a name, a sale price, a
 * struck-through market price when it is non-zero, a return text and a sale count, all read from
 * mDataList at the bound index.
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

public class SaleModuleItem5Adapter extends BaseAdapter<SaleModuleListBean.ModuleGoodsItemListBean> {
    public SaleModuleItem5Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every cell uses this single layout, so the adapter has just one view type.
        return R.layout.a_3_f_shop_type_5_item_1;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int i) {
        // i indexes this adapter's own list, so i = 0 is the module's goods item 1, since item 0
        // is shown in the M5 header instead.
        SaleModuleListBean.ModuleGoodsItemListBean bean = mDataList.get(i);
        RoundImageView iv_type_logo= (RoundImageView) holder.getView(R.id.iv_type_logo);
        CircleImageView iv_pm=(CircleImageView) holder.getView(R.id.iv_pm);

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
            // The market price must parse as a double. "0.00" hides the view, while "25.5" shows
            // "¥ 25.5" with strike-through.
            if (Double.parseDouble(bean.getMarketPrice())==0){
                tv_marketPrice.setVisibility(View.GONE);
            }else {
                tv_marketPrice.setVisibility(View.VISIBLE);
                tv_marketPrice.setText("¥ "+bean.getMarketPrice());
                // setFlags overwrites the paint's flags with strike-through and anti-aliasing
                // only.
                tv_marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }

        TextView tv_userReturn= (TextView) holder.getView(R.id.tv_userReturn);
        tv_userReturn.setText("赠 "+bean.getUserReturn());

        TextView tv_saleCount= (TextView) holder.getView(R.id.tv_saleCount);
        // Unlike SaleModuleItem2Adapter, no v_1 view or tag chips are bound here; the cell ends
        // with the sale count.
        tv_saleCount.setText(bean.getSaleCount()+"人付款");

    }

    /**
     * 添加列表项
     */
    private void addSearchItems(List<String> clearHistoryItemList, FlowLayout flowLayout) {
        if (flowLayout!=null){
            flowLayout.removeAllViews();
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 10, 10, 5);
        for (int i = 0; i < clearHistoryItemList.size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setPadding(2, 1, 2, 1);
            tv.setText(clearHistoryItemList.get(i));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setTextColor(UIUtils.getColor(R.color.FFE4622D));
            tv.setBackgroundResource(R.drawable.ll_ffe4622d);
            tv.setLayoutParams(lp);
            flowLayout.addView(tv,lp);
        }
    }


}
