/*
 * Shows one page of up to three goods taken from a list passed in the fragment arguments, in a
 * three-column grid with pull-to-refresh and load-more turned off. The "position" argument picks
 * the page, starting at item position * 3. Tapping an item opens a webview page built from that
 * item's goods ID, kid and aid. The loading and error callbacks do nothing.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.app.Activity;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.LimitedTimeSaleBean;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.SaleModuleItemhAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleFrament extends BaseMvpFragment {
    @Override
    protected void init(View view) {
        LRecyclerView mRecycle = view.findViewById(R.id.lr_item);
        SaleModuleItemhAdapter singleAdapter = new SaleModuleItemhAdapter(mContext);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(singleAdapter);
        mRecycle.setAdapter(lRecyclerViewAdapter);
        // Uses a span of 3; mContext is cast to Activity, so the fragment must be hosted by an
        // Activity.
        LRecyclerViewInItUtils.GridLayoutManager(mRecycle, lRecyclerViewAdapter, (Activity) mContext, 3);
        mRecycle.setPullRefreshEnabled(false);
        mRecycle.setLoadMoreEnabled(false);
        // The arguments must hold a serialized list under "data" and an int under "position".
        List<LimitedTimeSaleBean.ModuleGoodsItemListBean> moduleGoodsItemList = (List<LimitedTimeSaleBean.ModuleGoodsItemListBean>) getArguments().getSerializable("data");
        int position = getArguments().getInt("position");
        List<LimitedTimeSaleBean.ModuleGoodsItemListBean> moduleGoodsItemLists = new ArrayList<>();
        // Example with 7 items: position 1 takes items 3, 4 and 5, and position 2 takes only item
        // 6. When position * 3 equals the size the loop never runs, and when it is larger the
        // check skips it, so the page is empty in both cases.
        if (position * 3 <= moduleGoodsItemList.size()) {
            for (int i = position * 3; i < moduleGoodsItemList.size(); i++) {
                // The loop goes on to the end of the list, but only the first three items from the
                // start index are kept.
                if (moduleGoodsItemLists.size() < 3) {
                    moduleGoodsItemLists.add(moduleGoodsItemList.get(i));
                }
            }
        }
        singleAdapter.addAll(moduleGoodsItemLists);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This position is the click position within the adapter's list, not the page
                // argument read above.
                LimitedTimeSaleBean.ModuleGoodsItemListBean itemData = singleAdapter.getDataList().get(position);
                if (ClickUtils.isFastClick()) {//防止连点
                    // Puts the goods ID in the path and passes kid as skuId and aid as actId in
                    // the query string.
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/" + itemData.getGoodsId() + "?skuId=" + itemData.getKid() + "&actId=" + itemData.getAid());
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_home_modulel;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
