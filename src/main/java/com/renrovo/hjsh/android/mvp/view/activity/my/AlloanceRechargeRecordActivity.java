/*
 * Shows the user's allowance recharge records as a paged list with pull-to-refresh and load-more.
 * init attaches an AlloanceRechargeRecordPresenter and asks for page 1 with 20 records per page.
 * Refresh empties the list and asks for page 1 again; load-more asks for page + 1 only while the
 * last response reported more data. The presenter answers through jintieChargeRecord, which
 * commits the requested page, stores the hasMore flag and appends the records. Errors stop the
 * loading indicator, and the message variant also shows a toast.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.JintieChargeRecordBean;
import com.renrovo.hjsh.android.mvp.contract.my.AlloanceRechargeRecordContract;
import com.renrovo.hjsh.android.mvp.presenter.my.AlloanceRechargeRecordPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.AllowanceRechargeAdapter;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class AlloanceRechargeRecordActivity extends BaseMvpActivity<AlloanceRechargeRecordPresenter> implements AlloanceRechargeRecordContract.View {
    private LRecyclerView mRecyclerView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private AllowanceRechargeAdapter allowanceAdapter;
    /**
     * Taken from each response; starts true so the first load-more can send a request before any
     * reply has come.
     */
    private boolean hasMore = true;
    /**
     * Last page whose records have arrived.
     */
    private int page = 1;
    /**
     * Page number of the latest request; jintieChargeRecord copies it into page.
     */
    private int requestedPage = 1;
    /**
     * Sent as a string with every request.
     */
    private int pageSize = 20;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_allowance_recharge_recoud;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "充值记录");
        mPresenter = new AlloanceRechargeRecordPresenter();
        mPresenter.attachView(this);
        mRecyclerView = findViewById(R.id.lr_recharge_record);
        allowanceAdapter = new AllowanceRechargeAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(allowanceAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView, mLRecyclerViewAdapter, this);
        final DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both counters go back to 1 so the reply to this request commits page 1; after
                // pages 1 to 3 were loaded, refresh asks for page 1 and the reply sets page to 1.
                page = 1;
                requestedPage = 1;
                // Old rows are removed, and the wrapper notified, before the new reply is
                // appended.
                allowanceAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPresenter.jintieChargeRecord(page + "", pageSize + "");
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once the last response said there is nothing more, page stays put and the footer
                // shows the end of the list instead of sending another request. The page only
                // advances when its response arrives, so a failed page is asked for again.
                if (hasMore) {
                    // With page 2 committed, this asks for page 3.
                    requestedPage = page + 1;
                    mPresenter.jintieChargeRecord(requestedPage + "", pageSize + "");
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mPresenter.jintieChargeRecord(page + "", pageSize + "");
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
    public void onError(String msg) {
        // Stops the list's loading indicator so a further pull or scroll can start another
        // request.
        mRecyclerView.refreshComplete(10);
        ToastUtil.toast(mContext, msg);
    }

    @Override
    public void onError(Throwable e) {
        mRecyclerView.refreshComplete(10);
    }

    @Override
    public void jintieChargeRecord(JintieChargeRecordBean jintieChargeRecordBean) {
        // Example: a load-more reply for requestedPage 3 makes page 3, so the next load-more asks
        // for page 4.
        page = requestedPage;
        hasMore = jintieChargeRecordBean.isHasMore();
        mRecyclerView.refreshComplete(10);
        // Appends; the refresh path has already cleared the adapter.
        allowanceAdapter.addAll(jintieChargeRecordBean.getList());
    }
}
