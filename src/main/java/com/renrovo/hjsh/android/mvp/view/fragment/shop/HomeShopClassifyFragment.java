/*
 * Shows recommended goods in a two-column grid, loaded through ShopClassifyPresenter in pages of
 * 20. The first page loads on the first onResume, and later pages load on scroll while the last
 * response said more exist. The presenter calls goodsRecommend or onError, which update page,
 * hasNextPage and the adapter. Tapping an item checks the network and login state before opening
 * the goods page in a web view.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.mvp.contract.shop.ShopClassifyContract;
import com.renrovo.hjsh.android.mvp.presenter.shop.ShopClassifyPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.PmallSearchAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class HomeShopClassifyFragment extends BaseMvpFragment<ShopClassifyPresenter> implements ShopClassifyContract.View {
    LRecyclerViewAdapter mLRecyclerViewLikeAdapter;
    LRecyclerView mRecyclerViewLike;
    /**
     * Copied from the last response's isHasMore; it starts true so the first load-more is allowed.
     */
    private boolean hasNextPage = true;
    PmallSearchAdapter adapter;
    private int page = 1;
    /**
     * Guards the first load: onResume fetches only while index is 1 and then sets it to 2, so
     * later resumes do not refetch.
     */
    private int index = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_home_classify_lr_item;
    }

    @Override
    protected void init(View view) {

        // The presenter is created here, and onResume creates it again only if it is null.
        mPresenter = new ShopClassifyPresenter();
        mPresenter.attachView(this);


        mRecyclerViewLike = view.findViewById(R.id.lr_like);
        adapter = new PmallSearchAdapter(mContext);

        mLRecyclerViewLikeAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerViewLike.setAdapter(mLRecyclerViewLikeAdapter);
        LRecyclerViewInItUtils.GridLayoutNoDividerManager(mRecyclerViewLike, mLRecyclerViewLikeAdapter, getActivity(), 2);

        mRecyclerViewLike.setFocusable(true);
        mRecyclerViewLike.setLoadMoreEnabled(true);
        // Pull-to-refresh is turned off, while scrolling to the end still triggers load-more.
        mRecyclerViewLike.setPullRefreshEnabled(false);
        mRecyclerViewLike.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1, clears the rows, and requests both home data and the
                // first recommendation page.
                page = 1;
                if (adapter != null)
                    adapter.clear();
                mPresenter.homeData();
                mPresenter.goodsRecommend("" + page, "20", false);
            }
        });


        mRecyclerViewLike.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasNextPage) {
                    page++;
                    mPresenter.goodsRecommend("" + page, "20", false);
                } else {
                    // With no next page, this only ends the footer's loading state and sends no
                    // request.
                    mRecyclerViewLike.refreshComplete(10);
                }
            }
        });

        mLRecyclerViewLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(HomeShopClassifyFragment.this.getActivity(), "请检查网络连接");
                    return;
                }

                // Without a saved token, the tap opens the login screen instead of the goods page.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {//当登录状态为访客模式
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    if (ClickUtils.isFastClick()) {
                        GoodsSearchBean.DataBean.ListBean bean = adapter.getDataList().get(position);
                        // The goods page address is built from the item's goodsId, with kid as
                        // skuId and aid as actId.
                        ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.shop.example/zyGoodInfo/" + bean.getGoodsId() + "?skuId=" + bean.getKid() + "&actId=" + bean.getAid());
                    }
                }

            }
        });

        setListener();

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter == null) {
            mPresenter = new ShopClassifyPresenter();
            mPresenter.attachView(this);
        }
        if (index == 1) {
            index = 2;
            LoadDialogUtils.initDialog(getActivity());
            mPresenter.goodsRecommend("" + page, "20", false);
        }

    }

    @Override
    public void showLoading() {
        LoadDialogUtils.initDialog(getActivity());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void onError(String e) {
        LoadDialogUtils.onAfter();
        // The toast shows only when isFastClick() returns true; page never drops below 1.
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(getActivity(), e);
        }
        // For example, a failed load of page 3 sets page back to 2, so the next load-more asks for
        // page 3 again.
        if (page > 1) {
            page--;
        }
        mRecyclerViewLike.refreshComplete(30);
    }

    @Override
    public void homeData(HomeDateBean homeDateBean) {

    }

    @Override
    public void goodsRecommend(final GoodsSearchBean.DataBean dataBean) {
        // The UI work goes through runOnUiThread, so getActivity() must be non-null when this
        // callback arrives.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialogUtils.onAfter();
                if (mRecyclerViewLike != null) {
                    mRecyclerViewLike.refreshComplete(20);
                }

                // The flag is updated even when the list is empty; an empty page adds no rows.
                hasNextPage = dataBean.isHasMore();
                if (dataBean.getList().size() != 0) {
                    if (adapter != null)
                        adapter.addAll(dataBean.getList());

                }
            }
        });
    }
}
