/*
 * Runs a two-pane category browser: top-level categories on the left, the selected one's children
 * on the right. init binds the views, attaches the presenter and sets up both LRecyclerView lists
 * with pull-refresh and load-more turned off. It then asks the presenter for categories, and the
 * catsCategorys callback fills the left pane and preloads the first category's children on the
 * right. Tapping a left row highlights it, stores its index in oid_position and replaces the right
 * pane with that row's children. Page-view counts are sent on background threads when the page
 * opens, a row is tapped or search is tapped.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.android.mvp.contract.shop.GoodsCategoryContract;
import com.renrovo.hjsh.android.mvp.presenter.shop.GoodsCategoryPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.LeftGoodsCategoryAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.RightGoodsCategoryAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;

import java.util.List;

/**
 * 分类详情页
 */
public class GoodsCategoryActivity extends BaseMvpActivity<GoodsCategoryPresenter> implements GoodsCategoryContract.View {


    @BindView(R.id.lr_left)
    com.github.jdsjlzx.recyclerview.LRecyclerView lrLeft;
    @BindView(R.id.lr_right)
    com.github.jdsjlzx.recyclerview.LRecyclerView lrRight;
    LeftGoodsCategoryAdapter leftGoodsCategoryAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Index of the highlighted left row; -1 means no row has been tapped yet.
     */
    private int oid_position = -1;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @Override
    protected void init() {
        //将presenter和Activity关联起来
        ButterKnife.bind(this);
        mPresenter = new GoodsCategoryPresenter();
        mPresenter.attachView(this);

        leftGoodsCategoryAdapter = new LeftGoodsCategoryAdapter(mContext);
        mLRecyclerViewAdapter =
                new LRecyclerViewAdapter(leftGoodsCategoryAdapter);
        lrLeft.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(lrLeft,
                mLRecyclerViewAdapter, this);
        lrLeft.setPullRefreshEnabled(false);
        lrLeft.setLoadMoreEnabled(false);
        lrLeft.setFocusable(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsCategoryBean bean = leftGoodsCategoryAdapter.getDataList().get(position);
                TextView tvOneName = view.findViewById(R.id.tv_one_name);
                // The tapped row is recolored directly on its view, so the highlight shows without
                // waiting for a rebind.
                view.findViewById(R.id.v_left).setBackground(UIUtils.getDrawable(R.color.color_FF17BD9C));//color_FF17BD9C
                tvOneName.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                // Only a tap on a different row asks the wrapper to rebind the earlier row, so
                // tapping the highlighted row again leaves it as it is.
                if (oid_position != position) {
                    if (oid_position == -1) {
                        mLRecyclerViewAdapter.notifyItemChanged(mLRecyclerViewAdapter.getAdapterPosition(false, 0), bean);//这是传的position大小
                    }
                    mLRecyclerViewAdapter.notifyItemChanged(mLRecyclerViewAdapter.getAdapterPosition(false, oid_position), bean);//这是传的position大小（老位置）
                }
                oid_position = position;
                //刷新右边数据
                if (bean != null && bean.getChildren().size() > 0) {
                    // The right pane is emptied and redrawn before the new children are added, so
                    // children of the earlier category never stay on screen.
                    rightGoodsCategoryAdapter.clear();
                    rightGoodsCategoryAdapter.notifyDataSetChanged();
                    rightGoodsCategoryAdapter.addAll(bean.getChildren());

                } else {
                    // A category without children shows an empty right list.
                    rightGoodsCategoryAdapter.clear();
                }
                // The statistics call runs on its own new thread, one per tap, so it stays off the
                // UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PvUtils.pagePVPoint("全部分类", "cps.app", "level1_categories");//公共统计
                    }
                }).start();
            }
        });

        // The click listener above reads this adapter only when a row is tapped, so creating it
        // after registering the listener still works.
        rightGoodsCategoryAdapter = new RightGoodsCategoryAdapter(mContext);
        lrRightAdapter =
                new LRecyclerViewAdapter(rightGoodsCategoryAdapter);
        lrRight.setAdapter(lrRightAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(lrRight,
                lrRightAdapter, this);
        lrRight.setPullRefreshEnabled(false);
        lrRight.setLoadMoreEnabled(false);
        lrRight.setFocusable(false);

        LoadDialogUtils.initDialog(this);
        // The request is sent only after both adapters exist, because the callback writes into
        // both of them.
        mPresenter.catsCategorys("1");


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PvUtils.pagePVPoint("全部分类", "cps.app", "find_categories");//公共统计
                    }
                }).start();
                // Search opens the search screen and finishes this one, so going back from search
                // skips this page.
                ActivityJumpUtils.jumpToActivity(mContext, ShopSearchActivity.class);
                finish();
            }
        });

        // Counts one page view each time init runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PvUtils.pagePVPoint("全部分类", "cps.app", "all_categories_pv");//公共统计
            }
        }).start();
    }

    @Override
    protected void setListener() {

    }

    /**
     * The loading and error callbacks are empty, so on a failed request both panes simply stay
     * empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onError(Throwable backMsg) {

    }

    @Override
    protected int getLayoutId() {

        return R.layout.a_3_goods_category;
    }


    /**
     * Assigned in init before the category request is sent, so they are ready when catsCategorys
     * runs.
     */
    RightGoodsCategoryAdapter rightGoodsCategoryAdapter;
    LRecyclerViewAdapter lrRightAdapter;

    @Override
    public void catsCategorys(List<GoodsCategoryBean> categoryList) {
        // An empty result leaves both panes untouched. Otherwise the right pane shows the first
        // category's children, while oid_position stays -1 until the user taps a row.
        if (categoryList.size() > 0) {
            leftGoodsCategoryAdapter.addAll(categoryList);
            if (categoryList.get(0).getChildren().size() > 0) {
                rightGoodsCategoryAdapter.addAll(categoryList.get(0).getChildren());

            }
        }
    }


}
