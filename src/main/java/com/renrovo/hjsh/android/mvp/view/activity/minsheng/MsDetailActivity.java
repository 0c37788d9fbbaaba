/*
 * Shows a paged list of earnings records under a total and a yesterday figure, all fetched from
 * WalletApi.getDetail. init wraps a DetailAdapter in an LRecyclerViewAdapter and attaches
 * pull-to-refresh and load-more listeners. Refresh and onResume both reset page to 1, empty the
 * adapter and call getDetail. Each successful response rewrites the header texts, replaces
 * TOTAL_COUNTER with the server's total count, appends that page's items and stores the adapter's
 * item count in mCurrentCounter. Load-more compares those two counters to decide between fetching
 * the next page and marking the list as having no more.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.DetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.minsheng.DetailAdapter;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 收益明细
 */
public class MsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_total_earnings)
    TextView tvTotalEarnings;
    @BindView(R.id.tv_yesterday_earnings)
    TextView tvYesterdayEarnings;
    @BindView(R.id.lrv)
    LRecyclerView mRecyclerView;
    /**
     * Holds the record rows. It is wrapped by mLRecyclerViewAdapter, and both must be notified or
     * cleared together.
     */
    DetailAdapter detailAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * 1-based page number sent to the server as a string. It is reset to 1 on refresh and on
     * resume, and raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Rows requested per page. The same value is passed to refreshComplete when a request ends.
     */
    private int pageSize = 20;
    /**
     * Overwritten with the server's total count on every successful response, so the initial 100
     * only matters before the first response arrives.
     */
    private int TOTAL_COUNTER = 100;
    /**
     * Item count held by the adapter after the last successful response; load-more fetches only
     * while this is below TOTAL_COUNTER.
     */
    private int mCurrentCounter = 1;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @Override
    protected void init() {
        TitleUtils.initTitle(this,"收益明细");
        // Fills the @BindView fields; mRecyclerView is used right below, so binding must come
        // before setAdapter.
        ButterKnife.bind(this);
        detailAdapter=new DetailAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(detailAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView,mLRecyclerViewAdapter, this);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                // Emptying the adapter before the request keeps the new page-1 items from being
                // appended after the old rows.
                detailAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                getDetail();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // Example: with a total of 45 and 20 rows per page, 40 items after two pages is
                // below 45, so page 3 is fetched; once 45 are held, the next load-more only sets
                // no-more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    getDetail();
                } else {
                    mRecyclerView.setNoMore(true);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_detail_earnings;
    }

    @Override
    protected void setListener() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 after emptying the adapter.
        page=1;
        detailAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // onResume also runs right after the activity is created, so this is the first load as
        // well; init does not fetch.
        getDetail();
    }

    public void getDetail() {
        Http.post(Http.createService(WalletApi.class).getDetail(page + "", pageSize + ""), new DefaultResponseObserver<BaseResponse<DetailBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                // Ends the refresh or load-more indicator on failure too, so the list does not
                // stay in its loading state.
                mRecyclerView.refreshComplete(pageSize);
                if (ClickUtils.isFastClick()) {
                    // The toast appears only when ClickUtils.isFastClick() returns true.
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<DetailBean> response) {
                super.onSuccess(response);
                TOTAL_COUNTER=response.getData().getTotalCount();
                tvTotalEarnings.setText("¥"+response.getData().getTotalEarnings());
                // A yesterday value that StringUtils.isNull reports as null is shown as a fixed
                // zero amount.
                if (StringUtils.isNull(response.getData().getYesterdayEarnings())){
                    tvYesterdayEarnings.setText("昨日 ¥ 0.00");
                }else {
                    tvYesterdayEarnings.setText("昨日 ¥"+response.getData().getYesterdayEarnings());
                }
                mRecyclerView.refreshComplete(pageSize);
                // The empty layout is shown only for a null list on page 1. A null list on a later
                // page keeps the list visible and adds nothing, and an empty non-null list on page
                // 1 shows the list view.
                if (page==1&&response.getData().getList()==null){
                    mRecyclerView.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }else{
                    ll_null.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (response.getData().getList() != null) {
                        detailAdapter.addAll(  response.getData().getList());
                    }
                    // Counts all rows held, not just this page; e.g. 20 + 20 + 5 rows gives 45.
                    mCurrentCounter = detailAdapter.getItemCount();
                }
            }
        });
    }
}
