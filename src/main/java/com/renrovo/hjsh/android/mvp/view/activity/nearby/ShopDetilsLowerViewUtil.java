/*
 * Sets up the rlv_lower list on the current activity and fills it with strings through
 * NearbyLowerAdapter. getInstance(activity) must run before initViewUtil, because initViewUtil
 * reads the static activity field. getInstance replaces that field on every call but creates the
 * object only once. Each initViewUtil call builds a new adapter and replaces every
 * DividerDecoration already on the view with a white divider.
 */
package com.renrovo.hjsh.android.mvp.view.activity.nearby;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyLowerAdapter;

import java.util.List;

public class ShopDetilsLowerViewUtil {
    /**
     * Created once per process and reused by every later getInstance call.
     */
    private static ShopDetilsLowerViewUtil viewUtil;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_tuan;
    private LRecyclerView mRecyclerView_tuan;
    /**
     * Static, and overwritten by each getInstance call, so initViewUtil always works on the most
     * recently passed activity.
     */
    static Activity activity;
    private NearbyLowerAdapter adapter;

    public static ShopDetilsLowerViewUtil getInstance(Activity activity) {
        ShopDetilsLowerViewUtil.activity = activity;
        if (viewUtil == null) {
            viewUtil = new ShopDetilsLowerViewUtil();

        }
        return viewUtil;
    }


    /**
     * Every call creates a new adapter, so the list shows only this call's data and nothing from
     * earlier calls.
     */
    public void initViewUtil(List<String> data) {
        mRecyclerView_tuan = activity.findViewById(R.id.rlv_lower);
        adapter = new NearbyLowerAdapter(activity);
        //包装成LRecyclerViewAdapter
        mLRecyclerViewAdapter_tuan = new LRecyclerViewAdapter(adapter);
        mRecyclerView_tuan.setAdapter(mLRecyclerViewAdapter_tuan);
        // 分割线
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.white)
                .build();
        // Walks backwards so each removal leaves the indices still to be visited unchanged.
        // Example: with dividers at 0 and 1, index 1 is removed first, then index 0. Other
        // decoration types stay on the view.
        for (int i = mRecyclerView_tuan.getItemDecorationCount() - 1; i >= 0; i--) {
            if (mRecyclerView_tuan.getItemDecorationAt(i) instanceof DividerDecoration) {
                mRecyclerView_tuan.removeItemDecorationAt(i);
            }
        }
        mRecyclerView_tuan.addItemDecoration(divider);

        mRecyclerView_tuan.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView_tuan.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Both load-more and pull-to-refresh are switched off, so the whole list comes from the
        // data passed in.
        mRecyclerView_tuan.setLoadMoreEnabled(false);
        mRecyclerView_tuan.setPullRefreshEnabled(false);
        adapter.addAll(data);


    }
}
