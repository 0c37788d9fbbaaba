/*
 * Sets up the lr_coupon_cente1r list on the current activity and fills it with
 * VoucherRecommendBean items through ShopDetilsCouponCenterAdapter. getInstance stores the
 * activity in a static field and creates the object only once, and initViewUtil reads that field,
 * so getInstance must run first. Each initViewUtil call builds a new adapter. It adds the
 * light-grey divider only when the view has no item decorations at all.
 */
package com.renrovo.hjsh.android.mvp.view.activity.nearby;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherRecommendBean;
import com.renrovo.hjsh.android.mvp.view.adapter.goodsShop.ShopDetilsCouponCenterAdapter;

import java.util.List;

public class ShopDetilsVoucherViewUtil {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ShopDetilsVoucherViewUtil viewUtil;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_dai;
    private LRecyclerView mRecyclerView_dai;
    static Activity activity;
    private ShopDetilsCouponCenterAdapter adapter;

    public static ShopDetilsVoucherViewUtil getInstance(Activity activity) {
        ShopDetilsVoucherViewUtil.activity = activity;
        if (viewUtil == null) {
            viewUtil = new ShopDetilsVoucherViewUtil();

        }
        return viewUtil;
    }


    /**
     * Replaces the adapter on every call, so the list shows only the data passed this time.
     */
    public void initViewUtil(List<VoucherRecommendBean> data) {
        mRecyclerView_dai = activity.findViewById(R.id.lr_coupon_cente1r);
        adapter = new ShopDetilsCouponCenterAdapter(activity);
        //包装成LRecyclerViewAdapter
        mLRecyclerViewAdapter_dai = new LRecyclerViewAdapter(adapter);
        mRecyclerView_dai.setAdapter(mLRecyclerViewAdapter_dai);
        // 分割线
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.fff5f5f5)
                .build();
        // Stops repeated calls on the same view from stacking dividers. If any other decoration is
        // already present, no divider is added.
        if (mRecyclerView_dai.getItemDecorationCount() == 0) {
            mRecyclerView_dai.addItemDecoration(divider);
        }

        mRecyclerView_dai.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView_dai.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView_dai.setLoadMoreEnabled(false);
        mRecyclerView_dai.setPullRefreshEnabled(false);
        // setHasFixedSize and disabling nested scrolling let the list sit inside a scrolling
        // parent without taking its scroll.
        mRecyclerView_dai.setHasFixedSize(true);
        mRecyclerView_dai.setNestedScrollingEnabled(false);//关闭嵌套滑动
        adapter.addAll(data);


    }
}
