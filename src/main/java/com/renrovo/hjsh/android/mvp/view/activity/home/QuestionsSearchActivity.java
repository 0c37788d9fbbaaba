/*
 * Searches questions by keyword and shows the results in a paged list. A search-button tap or a
 * pull-to-refresh clears the list and asks the presenter for page 1 with the trimmed keyword.
 * Scrolling to the end asks for the next page only while the last response reported that more
 * pages exist. The presenter answers through QAlist, which records that flag and appends the
 * results, or through onError, which steps page back so the failed page is asked for again. page
 * and isNext are the paging state shared by these callbacks.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.QAlistBean;
import com.renrovo.hjsh.android.model.request.qa.QAlistRequest;
import com.renrovo.hjsh.android.mvp.contract.home.QuestionsListFContract;
import com.renrovo.hjsh.android.mvp.presenter.home.QuestionsListFPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.QuestionsListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

/**
 * 搜索问题
 */
public class QuestionsSearchActivity extends BaseMvpActivity<QuestionsListFPresenter> implements QuestionsListFContract.View {
    @BindView(R.id.fragment_tao_home_head_back)
    RelativeLayout fragmentTaoHomeHeadBack;
    @BindView(R.id.fragment_tao_home_head_action_button)
    TextView fragmentTaoHomeHeadActionButton;
    @BindView(R.id.tv_tw)
    TextView tvTw;
    @BindView(R.id.ed_search_goods)
    TextView ed_search_goods;
    /**
     * Looked up by findViewById in init rather than bound by annotation.
     */
    private LRecyclerView mRecyclerView;
    private QuestionsListAdapter orderAdapter;
    /**
     * The 1-based number of the page last requested; it is sent as a string in each request.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Set only in QAlist, from the latest response's hasNextPage flag.
     */
    private boolean isNext = true;

    @Override
    protected int getLayoutId() {
        return R.layout.a_questions_search_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // The presenter must be attached before any listener below can send a request through it.
        mPresenter = new QuestionsListFPresenter();
        mPresenter.attachView(this);
        mPresenter = new QuestionsListFPresenter();
        mPresenter.attachView(this);

        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_search);
        orderAdapter = new QuestionsListAdapter(mContext);
        // The wrapper adds the refresh header and the load-more footer; the item listener below
        // reads orderAdapter's data at the position it reports.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the rows and restarts at page 1, so new results are not appended
                // to old ones.
                orderAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                page = 1;
                QAlistRequest request = new QAlistRequest();
                request.setPage(page + "");
                request.setType("");
                // Each request asks for 20 items, with an empty type and the trimmed text of the
                // search box.
                request.setPageSize("20");
                request.setKeywords(ed_search_goods.getText().toString().trim());
                mPresenter.QAlist(request);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once a response reports no next page, the footer shows its end-of-list state
                // instead of sending another request.
                if (isNext) {
                    // page is raised before the request is sent. If it fails, onError lowers it
                    // again: a failed request for page 3 leaves page at 2, so the next load-more
                    // asks for page 3 again.
                    page++;
                    QAlistRequest request = new QAlistRequest();
                    request.setPage(page + "");
                    request.setType("");
                    request.setPageSize("20");
                    request.setKeywords(ed_search_goods.getText().toString().trim());
                    mPresenter.QAlist(request);
                } else {
                    mRecyclerView.setNoMore(true);
                }

            }
        });

        mRecyclerView.setHeaderViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);
        // These are the footer texts for the loading, end-of-list and network-error-retry states,
        // in that order.
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item's id builds the address of the question page, which is opened in
                // a web view only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    QAlistBean.ListBean listBean = orderAdapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.qa-site.example/q-and-a/" + listBean.getId());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.fragment_tao_home_head_back, R.id.fragment_tao_home_head_action_button, R.id.tv_tw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_tao_home_head_back:
                finish();
                break;
            case R.id.fragment_tao_home_head_action_button:
                // 新的搜索从第一页开始，并使用输入的关键词
                orderAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                page = 1;
                QAlistRequest request = new QAlistRequest();
                request.setPage(page + "");
                request.setType("");
                request.setPageSize("20");
                request.setKeywords(ed_search_goods.getText().toString().trim());
                mPresenter.QAlist(request);
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app",
                        "你问我答-搜索按钮");
                break;
            case R.id.tv_tw:
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app",
                        "你问我答-我要提问");
                ActivityJumpUtils.jumpToActivity(mContext, QuestionsActivity.class);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The presenter calls these two methods to show and dismiss the shared loading dialog
        // around each request.
        LoadDialogUtils.initDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String code) {
        // Undoes the increment made by load-more, so the same page is asked for next time; page
        // never goes below 1.
        if (page > 1) {
            page--;
        }
        // Ends the header or footer loading state, so the list can be pulled or scrolled again
        // after a failure.
        mRecyclerView.refreshComplete(10 );
    }

    @Override
    public void onError(Throwable e) {
        if (page > 1) {
            page--;
        }
        // Same recovery as the code-based overload, for failures that arrive as exceptions.
        mRecyclerView.refreshComplete(10 );
    }

    @Override
    public void QAlist(QAlistBean questionsBean) {
        // The flag from this response decides whether the next load-more sends a request or shows
        // the end of the list.
        isNext = questionsBean.isHasNextPage();
        mRecyclerView.refreshComplete(10 );
        // Results are appended; a new search or a refresh has already emptied the adapter, so page
        // 1 starts a fresh list.
        orderAdapter.addAll(questionsBean.getList());
    }
}
