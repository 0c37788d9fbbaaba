/*
 * Binds the shop page's sale modules, one row per SaleModuleListBean, where each row hosts its own
 * nested LRecyclerView of goods. The constructor registers six item types with layouts, and
 * onBindItemHolder switches on the bean's code to pick a binder. M1 and M3 share a grid with a
 * countdown timer, M2 and M4 share a linear list, M5 shows the first goods item in a header plus a
 * grid of the rest, and M6 shows a plain grid. Each of the four binders the switch uses does three
 * things: it wires the title's more link from moreUrl, builds a fresh inner adapter, and opens a
 * goods detail web page on item click when the network is up.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.SaleModuleListBean;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.BaseMultiAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.RushBuyCountDownTimerView;
import com.renrovo.hjsh.android.widget.StopTimeCallback;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class SaleModuleAdapter extends BaseMultiAdapter<SaleModuleListBean> {

    public SaleModuleAdapter(Context context) {
        super(context);
        // Type ids 1 to 6 each map to a layout resource, and types 2 and 6 both map to the same
        // layout.
        addItemType(1, R.layout.a_3_f_shop_type_1);
        addItemType(2, R.layout.a_3_f_shop_type_6);
        addItemType(3, R.layout.a_3_f_shop_type_3);
        addItemType(4, R.layout.a_3_f_shop_type_2);
        addItemType(5, R.layout.a_3_f_shop_type_5);
        addItemType(6, R.layout.a_3_f_shop_type_6);

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SaleModuleListBean bean = getDataList().get(position);
        String code = bean.getCode();
        // The switch has no default, so a code other than M1 to M6 leaves the row's views as they
        // were. A null code throws NullPointerException, as any Java switch on a String does.
        switch (code) {
            case "M1":
                bindItem1(holder,bean);
                break;
            case "M2":
                bindItem4(holder,bean);
                break;
            case "M3":
                bindItem1(holder,bean);
                break;
            case "M4":
                bindItem4(holder,bean);
                break;
            case "M5":
                bindItem5(holder,bean);
                break;
            case "M6":
                bindItem6(holder,bean);
                break;
        }
    }

    /**
     * Binds an M5 row. Goods item 0 fills the header views and opens its detail page when the
     * header is tapped, while the remaining goods go into a grid set up with a count of 2.
     */
    private void bindItem5(SuperViewHolder holder, SaleModuleListBean item) {
        LRecyclerView lr_m5=(LRecyclerView) holder.getView(R.id.lr_m5);
        RelativeLayout rl_title = (RelativeLayout) holder.getView(R.id.rl_title);
        RelativeLayout rl_i=(RelativeLayout) holder.getView(R.id.rl_i);
        ImageView iv_gd = (ImageView) holder.getView(R.id.iv_gd);

        // The more arrow and title click are set only when moreUrl is non-empty. Otherwise this
        // method hides the arrow and clears the title click.
        if (!StringUtils.isNull(item.getMoreUrl())) {
            iv_gd.setVisibility(View.VISIBLE);
            rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, item.getMoreUrl());
                }
            });
        } else {
            iv_gd.setVisibility(View.GONE);
            rl_title.setOnClickListener(null);
        }
        // A new inner adapter and wrapper are created on every bind, so a recycled row never keeps
        // goods or item click listeners from the module it showed before.
        SaleModuleItem5Adapter adapter = new SaleModuleItem5Adapter(mContext);
        LRecyclerViewAdapter lrAdapter = new LRecyclerViewAdapter(adapter);
        lr_m5.setAdapter(lrAdapter);
        // mContext is cast to Activity here and in every other binder, so the adapter must be
        // constructed with an Activity context, or binding throws ClassCastException.
        LRecyclerViewInItUtils.GridLayoutNodivierManager(lr_m5, lrAdapter, (Activity) mContext, 2);
        // Pull-to-refresh and load-more are turned off because the nested list only shows the
        // goods already carried in the module bean.
        lr_m5.setPullRefreshEnabled(false);
        lr_m5.setLoadMoreEnabled(false);

        // Clicking the header reads goods item 0, so with an empty goods list the click does
        // nothing.
        rl_i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getModuleGoodsItemList().isEmpty()) {
                    return;
                }
                SaleModuleListBean.ModuleGoodsItemListBean bean = item.getModuleGoodsItemList().get(0);
                // The detail URL puts goodsId in the path and passes kid as skuId and aid as
                // actId. For example, goods id 12, kid 34 and aid 5 give a path ending in 12 with
                // query skuId=34 and actId=5.
                ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/"+bean.getGoodsId()+"?skuId="+bean.getKid()+"&actId="+bean.getAid());
            }
        });

        // Example: with 5 goods, item 0 fills the header and subList(1, 5) adds items 1 to 4 to
        // the grid. With exactly 1 goods item, the sublist is empty and the grid shows nothing.
        if (item.getModuleGoodsItemList().size()!=0){
            RoundImageView iv_type_logo= (RoundImageView) holder.getView(R.id.iv_type_logo);
            CircleImageView iv_pm= (CircleImageView) holder.getView(R.id.iv_pm);
            GlideUtils.showImage(mContext,item.getModuleGoodsItemList().get(0).getGoodsThumbnailUrl(),iv_type_logo);
            GlideUtils.showImage(mContext,item.getModuleGoodsItemList().get(0).getMark(),iv_pm);
            TextView tv_item_name= (TextView) holder.getView(R.id.tv_item_name);
            tv_item_name.setText(item.getModuleGoodsItemList().get(0).getGoodsName());
            TextView tv_item_price= (TextView) holder.getView(R.id.tv_item_price);
            tv_item_price.setText("¥ "+item.getModuleGoodsItemList().get(0).getSalePrice());

            TextView tv_marketPrice = (TextView) holder.getView(R.id.tv_marketPrice);
            if (StringUtils.isNull(item.getModuleGoodsItemList().get(0).getMarketPrice())){
                tv_marketPrice.setVisibility(View.GONE);
            }else {
                // The market price string must parse as a double, or parseDouble throws
                // NumberFormatException. "0.00" parses to 0.0 and hides the view, while "59.9"
                // shows as "¥ 59.9" struck through.
                if (Double.parseDouble(item.getModuleGoodsItemList().get(0).getMarketPrice())==0){
                    tv_marketPrice.setVisibility(View.GONE);
                }else {
                    tv_marketPrice.setVisibility(View.VISIBLE);
                    tv_marketPrice.setText("¥ "+item.getModuleGoodsItemList().get(0).getMarketPrice());
                    // setFlags replaces all of the paint's flags, leaving exactly strike-through
                    // plus anti-aliasing.
                    tv_marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }

            TextView tv_userReturn= (TextView) holder.getView(R.id.tv_userReturn);
            // userReturn is appended to a fixed prefix and saleCount gets a fixed suffix, both
            // concatenated as they are.
            tv_userReturn.setText("赠 "+item.getModuleGoodsItemList().get(0).getUserReturn());

            TextView tv_saleCount= (TextView) holder.getView(R.id.tv_saleCount);
            tv_saleCount.setText(item.getModuleGoodsItemList().get(0).getSaleCount()+"人付款");
            // the first goods item is shown in the header, the list gets the rest
            adapter.addAll(item.getModuleGoodsItemList().subList(1, item.getModuleGoodsItemList().size()));
        }

        lrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The network check runs first; when offline it shows a toast and returns. After
                // that, the jump happens only when ClickUtils.isFastClick() returns true;
                // otherwise the click is dropped.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    // position is used as an index into the inner adapter's list, which here
                    // starts at the module's goods item 1, so position 0 opens the second goods
                    // entry of the module.
                    SaleModuleListBean.ModuleGoodsItemListBean bean = adapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/"+bean.getGoodsId()+"?skuId="+bean.getKid()+"&actId="+bean.getAid());
                }
            }
        });

    }

    /**
     * Binds an M6 row with the same title handling as M5, but every goods item, including item 0,
     * goes into a grid set up with a count of 2, and no header is filled.
     */
    private void bindItem6(SuperViewHolder holder, SaleModuleListBean item) {
        LRecyclerView lr_m6=(LRecyclerView) holder.getView(R.id.lr_m6);
        RelativeLayout rl_title = (RelativeLayout) holder.getView(R.id.rl_title);
        ImageView iv_gd = (ImageView) holder.getView(R.id.iv_gd);

        if (!StringUtils.isNull(item.getMoreUrl())) {
            iv_gd.setVisibility(View.VISIBLE);
            rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, item.getMoreUrl());
                }
            });
        } else {
            iv_gd.setVisibility(View.GONE);
            rl_title.setOnClickListener(null);
        }
        SaleModuleItem6Adapter adapter = new SaleModuleItem6Adapter(mContext);
        LRecyclerViewAdapter lrAdapter = new LRecyclerViewAdapter(adapter);
        lr_m6.setAdapter(lrAdapter);
        LRecyclerViewInItUtils.GridLayoutNodivierManager(lr_m6, lrAdapter, (Activity) mContext, 2);
        lr_m6.setPullRefreshEnabled(false);
        lr_m6.setLoadMoreEnabled(false);
        // The whole goods list is added with no size check; an empty list simply leaves the grid
        // empty.
        adapter.addAll(item.getModuleGoodsItemList());

        lrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    SaleModuleListBean.ModuleGoodsItemListBean bean = adapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext,"https://h5.mall.example/zyGoodInfo/"+bean.getGoodsId()+"?skuId="+bean.getKid()+"&actId="+bean.getAid());
                }
            }
        });
    }

    private void bindItem2(SuperViewHolder holder, SaleModuleListBean bean) {


    }

    /**
     * Binds M2 and M4 rows as a linear list through SaleModuleItem2Adapter, whose rows also draw
     * tag chips.
     */
    private void bindItem4(SuperViewHolder holder, SaleModuleListBean item) {
        LRecyclerView lr_m4=(LRecyclerView) holder.getView(R.id.rl_m2);
        RelativeLayout rl_title = (RelativeLayout) holder.getView(R.id.rl_title);
        ImageView iv_gd = (ImageView) holder.getView(R.id.iv_gd);

        if (!StringUtils.isNull(item.getMoreUrl())) {
            iv_gd.setVisibility(View.VISIBLE);
            rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, item.getMoreUrl());
                }
            });
        } else {
            iv_gd.setVisibility(View.GONE);
            rl_title.setOnClickListener(null);
        }
        SaleModuleItem2Adapter adapter = new SaleModuleItem2Adapter(mContext);
        LRecyclerViewAdapter lrAdapter = new LRecyclerViewAdapter(adapter);
        lr_m4.setAdapter(lrAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(lr_m4, lrAdapter, (Activity) mContext);
        lr_m4.setPullRefreshEnabled(false);
        lr_m4.setLoadMoreEnabled(false);
        // The size check only skips addAll for an empty list; the freshly created adapter starts
        // empty either way.
        if (item.getModuleGoodsItemList().size()!=0){
            adapter.addAll(item.getModuleGoodsItemList());
        }
        lrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    SaleModuleListBean.ModuleGoodsItemListBean bean = adapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/"+bean.getGoodsId()+"?skuId="+bean.getKid()+"&actId="+bean.getAid());
                }
            }
        });
    }

    /**
     * Binds M1 and M3 rows: goods go into a grid set up with a count of 3, and a countdown is
     * driven from restTime.
     */
    private void bindItem1(SuperViewHolder holder, SaleModuleListBean item) {
        RushBuyCountDownTimerView timerView= (RushBuyCountDownTimerView) holder.getView(R.id.timerView);

        LRecyclerView lr_item=(LRecyclerView) holder.getView(R.id.lr_item);
        RelativeLayout rl_title = (RelativeLayout) holder.getView(R.id.rl_title);
        ImageView iv_gd = (ImageView) holder.getView(R.id.iv_gd);

        if (!StringUtils.isNull(item.getMoreUrl())) {
            iv_gd.setVisibility(View.VISIBLE);
            rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, item.getMoreUrl());
                }
            });
        } else {
            iv_gd.setVisibility(View.GONE);
            rl_title.setOnClickListener(null);
        }
        SaleModuleItemAdapter adapter = new SaleModuleItemAdapter(mContext);
        LRecyclerViewAdapter lrAdapter = new LRecyclerViewAdapter(adapter);
        lr_item.setAdapter(lrAdapter);
        LRecyclerViewInItUtils.GridLayoutManager(lr_item, lrAdapter, (Activity) mContext,3);
        lr_item.setPullRefreshEnabled(false);
        lr_item.setLoadMoreEnabled(false);
        if (item.getModuleGoodsItemList().size()!=0){
            adapter.addAll(item.getModuleGoodsItemList());
        }

        // restTime goes through Integer.parseInt, so a non-empty value must be an integer string
        // or NumberFormatException is thrown. An empty value skips all timer setup.
        if (!StringUtils.isNull(item.getRestTime())){
            // Example: "3600" is added to the timer and start() runs. "0" sets all four time
            // fields to zero and the timer is not started.
            if (Integer.parseInt(item.getRestTime())!=0){
                timerView.addTime(Integer.parseInt(item.getRestTime()));
                timerView.setStioTimeCallback(new StopTimeCallback() {
                    @Override
                    public void stop() {

                    }
                });
                timerView.start();
            }else {
                timerView.setTime(0,0,0,0);
                timerView.setStioTimeCallback(new StopTimeCallback() {
                    @Override
                    public void stop() {

                    }
                });
            }
        }

        lrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    // Here position maps one to one onto the module's goods list, because every
                    // goods item was added to the inner adapter.
                    SaleModuleListBean.ModuleGoodsItemListBean bean = adapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/"+bean.getGoodsId()+"?skuId="+bean.getKid()+"&actId="+bean.getAid());
                }
            }
        });
    }
}
