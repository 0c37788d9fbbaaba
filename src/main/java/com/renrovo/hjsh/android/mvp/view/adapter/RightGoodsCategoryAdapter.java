/*
 * Renders each second-level goods category as a titled row that holds its own three-column grid of
 * third-level categories. Every bind builds a fresh GoodsCategoryThirdlyAdapter, wraps it in an
 * LRecyclerViewAdapter and fills it from the category's children. A click on a child logs a
 * page-view point off the main thread and opens ClassifySerarchResultActivity with that child
 * bean.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.android.mvp.view.activity.shop.ClassifySerarchResultActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class RightGoodsCategoryAdapter extends BaseAdapter<GoodsCategoryBean.ChildrenBeanX> {
    public RightGoodsCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GoodsCategoryBean.ChildrenBeanX listBean = getDataList().get(position);
        ((TextView) holder.getView(R.id.tv_two_name)).setText(""+listBean.getGoodsCategoryName());
        LRecyclerView lRecyclerView = holder.getView(R.id.lr_thirdly_name);
        GoodsCategoryThirdlyAdapter categoryThirdlyAdapter = new GoodsCategoryThirdlyAdapter(mContext);
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(categoryThirdlyAdapter);
        lRecyclerView.setAdapter(recyclerViewAdapter);
        // The cast needs the adapter to be built with an Activity context; otherwise this line
        // throws ClassCastException.
        LRecyclerViewInItUtils.GridLayoutManager(lRecyclerView, recyclerViewAdapter, (Activity) mContext, 3);
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setFocusable(false);
        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PvUtils.pagePVPoint("全部分类", "cps.app", "Level2_categories");
                    }
                }).start();
                GoodsCategoryBean.ChildrenBeanX.ChildrenBean childrenbeanX = categoryThirdlyAdapter.getDataList().get(position);
                ActivityJumpUtils.jumpToActivity(mContext, ClassifySerarchResultActivity.class, childrenbeanX, true);
            }
        });
        // Children are loaded only when the list is non-empty, and clear() runs first so rebinding
        // does not duplicate entries.
        if (listBean.getChildren().size() > 0) {
            categoryThirdlyAdapter.clear();
            categoryThirdlyAdapter.addAll(listBean.getChildren());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_right_goods_category;
    }
}
