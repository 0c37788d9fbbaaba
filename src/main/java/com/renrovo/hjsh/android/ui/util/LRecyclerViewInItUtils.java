/*
 * Configures an LRecyclerView with shared defaults: the adapter, identical header and footer
 * colours, the BallSpinFadeLoader loading style, and no focus. The grid variants use a vertical
 * StaggeredGridLayoutManager with spanCount columns and turn off both load-more and
 * pull-to-refresh. The linear variants use a LinearLayoutManager and turn both on, or follow
 * isNetFlag in the overload. Otherwise the variants differ in the divider they add: none, a
 * zero-height transparent or white one, or a default-height white one. Each call that adds a
 * decoration appends another one, so calling twice on the same view stacks dividers.
 */
package com.renrovo.hjsh.android.ui.util;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;

public class LRecyclerViewInItUtils {
    /**
     * Grid variant that adds no item decoration.
     */
    public static void GridLayoutManager(LRecyclerView recyclerView,
                                         LRecyclerViewAdapter adapter,
                                         Activity mContext,
                                         int spanCount) {
        recyclerView.setAdapter(adapter);
        recyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        // The three hints cover, in order, the loading, no-more-data and tap-to-retry
        // network-error footer states.
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setFocusable(false);
        // With load-more and pull-to-refresh off, the grid shows only what the adapter already
        // holds.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }


    /**
     * Adds a zero-height divider coloured transparent.
     */
    public static void GridLayoutNoDividerManager(LRecyclerView recyclerView,
                                                  LRecyclerViewAdapter adapter,
                                                  Activity mContext,
                                                  int spanCount) {
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(mContext).setHeight(R.dimen.default_zero).setColorResource(R.color.transparent).build());
        recyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setFocusable(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    /**
     * Same as GridLayoutNoDividerManager except the zero-height divider is white. The two names
     * differ only in spelling and case, so pick by the colour needed.
     */
    public static void GridLayoutNodivierManager(LRecyclerView recyclerView,
                                                 LRecyclerViewAdapter adapter,
                                                 Activity mContext,
                                                 int spanCount) {
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(mContext).setHeight(R.dimen.default_zero).setColorResource(R.color.white).build());
        recyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setFocusable(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }


    /**
     * Linear list with a default_divider_height white divider. Both pull-to-refresh and load-more
     * are enabled, so the caller must handle refresh and load-more events.
     */
    public static void LinearLayoutManager(LRecyclerView recyclerView,
                                           LRecyclerViewAdapter adapter,
                                           Activity mContext) {
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(mContext).setHeight(R.dimen.default_divider_height).setColorResource(R.color.white).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setFocusable(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
    }

    /**
     * Same as the LinearLayoutManager variant without isNetFlag, except the divider height is
     * default_zero.
     */
    public static void LinearLayoutNodividerManager(LRecyclerView recyclerView,
                                                    LRecyclerViewAdapter adapter,
                                                    Activity mContext) {
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(mContext).setHeight(R.dimen.default_zero).setColorResource(R.color.white).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setFocusable(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
    }


    /**
     * isNetFlag turns load-more and pull-to-refresh on or off together. This variant sets no
     * footer hint texts, unlike the others.
     */
    public static void LinearLayoutManager(LRecyclerView recyclerView,
                                           LRecyclerViewAdapter adapter,
                                           Activity mContext, boolean isNetFlag) {
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(mContext).setHeight(R.dimen.default_divider_height).setColorResource(R.color.white).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setFocusable(false);
        recyclerView.setLoadMoreEnabled(isNetFlag);
        recyclerView.setPullRefreshEnabled(isNetFlag);
        recyclerView.setLoadMoreEnabled(isNetFlag);
    }


}
