/*
 * Shows the user's allowance balance and a paged list of allowance consumption records. Both are
 * fetched through the presenter, and its callbacks render the results here. init binds the views,
 * attaches the presenter, wires the list with pull-to-refresh and load-more, and requests page 1.
 * onResume asks for the balance again each time the screen resumes. The page counter advances only
 * when a response arrives, and whether the list is shown as empty is decided only from a page-1
 * response.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.JintieConsumeRecordBean;
import com.renrovo.hjsh.android.model.bean.my.WalletBalanceBean;
import com.renrovo.hjsh.android.mvp.contract.my.MyAllowanceContract;
import com.renrovo.hjsh.android.mvp.presenter.my.MyAllowancePresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.MyAllowanceAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;

public class MyAllowanceActivity extends BaseMvpActivity<MyAllowancePresenter> implements MyAllowanceContract.View {

    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_recharge_record)
    TextView tvRechargeRecord;
    @BindView(R.id.tv_hj)
    TextView tv_hj;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.tv_jintie_money)
    TextView tv_jintie_money;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    private LRecyclerView mRecyclerView;  //recyclerview控件
    private LRecyclerViewAdapter mLRecyclerViewAdapter;  //与recyclerview绑定的adapter
    private MyAllowanceAdapter allowanceAdapter;
    /**
     * Last page whose response has been received; it starts at 1.
     */
    private int page = 1;
    /**
     * Page number of the most recent request; jintieConsumeRecord copies it into page when data
     * arrives, so a failed load-more leaves page where it was.
     */
    private int requestedPage = 1;
    /**
     * Number of records asked for per request; it is sent to the presenter as a string together
     * with the page number.
     */
    private int pageSize = 20;
    /**
     * Taken from each response; once it is false, load-more stops requesting and only marks the
     * list footer as having no more items.
     */
    private boolean hasMore = true;   //是否还有更多

    @Override
    protected void init() {
        // ButterKnife fills the annotated fields and wires onViewClicked before any of them is
        // read.
        ButterKnife.bind(this);
        initTitle();
        // The presenter must be attached before the first request below; onResume creates it again
        // only if it is null.
        mPresenter = new MyAllowancePresenter();
        mPresenter.attachView(this);
        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_recoud);
        allowanceAdapter = new MyAllowanceAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(allowanceAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView, mLRecyclerViewAdapter, this);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);

        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both counters go back to 1 so the reply is handled as a first page, and the
                // adapter is cleared first so addAll in jintieConsumeRecord replaces the list
                // instead of appending to it.
                page = 1;
                requestedPage = 1;
                allowanceAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPresenter.jintieConsumeRecord(page + "", pageSize + "");
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    // The next page is requested, and the page only advances when its response
                    // arrives.
                    requestedPage = page + 1;
                    mPresenter.jintieConsumeRecord(requestedPage + "", pageSize + "");
                }else {
                    // With no further pages, no request is made and the recycler is told to show
                    // its no-more state.
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Initial load of page 1; the balance is loaded separately in onResume.
        mPresenter.jintieConsumeRecord(page + "", pageSize + "");
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_my_allownace;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched on every resume, including on return from the recharge screens
        // opened by onViewClicked.
        if (mPresenter != null) {
            mPresenter.walletBalance();
        } else {
            mPresenter = new MyAllowancePresenter();
            mPresenter.attachView(this);
            mPresenter.walletBalance();
        }

    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL).setTitleText("我的津贴")
                .setLeftImage(R.mipmap.icon_left_close).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
    }

    @Override
    public void showLoading() {
        LoadDialogUtils.initDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String error) {
        // Ends the refresh or load-more spinner so the user can pull again; the list and page are
        // left unchanged.
        mRecyclerView.refreshComplete(10);
    }

    @Override
    public void onError(Throwable e) {
        mRecyclerView.refreshComplete(10);
    }

    @Override
    public void jintieConsumeRecord(JintieConsumeRecordBean jintieConsumeRecordBean) {
        // Commits the requested page: with page 2 loaded, a load-more sets requestedPage to 3, and
        // page only becomes 3 here.
        page = requestedPage;
        tv_hj.setText("合计：" + jintieConsumeRecordBean.getTotalConsume());
        hasMore = jintieConsumeRecordBean.isHasMore();
        mRecyclerView.refreshComplete(10);
        // The empty-state check runs only for the first page, so an empty later page just appends
        // nothing.
        if (page == 1) {
            if (jintieConsumeRecordBean.getList().size() == 0) {
                tv_null.setVisibility(View.VISIBLE);
                tv_hj.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                tv_null.setVisibility(View.GONE);
                tv_hj.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        // Records are appended on every page; a refresh replaces the list only because onRefresh
        // cleared the adapter beforehand.
        allowanceAdapter.addAll(jintieConsumeRecordBean.getList());
    }

    @Override
    public void walletBalance(WalletBalanceBean walletBalanceBean) {
        // A null balance leaves the previous amount on screen.
        if (walletBalanceBean != null) {
            tv_jintie_money.setText(walletBalanceBean.getJintie() + "");
        }
    }

    /**
     * Three views route here: the two recharge entries open activities, and ll_right opens the
     * agreement page in a web view.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_recharge_record, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                ActivityJumpUtils.jumpToActivity(mContext, AlloanceRechargeActivity.class);
                break;
            case R.id.tv_recharge_record:
                ActivityJumpUtils.jumpToActivity(mContext, AlloanceRechargeRecordActivity.class);
                break;
            case R.id.ll_right:
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.shop.example/allowance-agreement");
                break;
        }
    }
}
