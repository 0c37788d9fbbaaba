/*
 * Shows a paged list of Q&A items, filtered by the "code" argument, in an LRecyclerView. init
 * builds the adapter chain, wires refresh, load-more and item clicks, and asks the presenter for
 * page 1. The presenter answers through QAlist, which appends the page and stores whether another
 * page exists, or through onError, which steps the page counter back. The fields page and isNext
 * are shared between the listeners and these callbacks. Refresh resets page to 1 and clears the
 * list, and load-more raises page before it asks.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 *
 * 问答列表
 */
public class QuestionsListFragment extends BaseMvpFragment<QuestionsListFPresenter> implements QuestionsListFContract.View {
    private LRecyclerView mRecyclerView;
    /**
     * Last requested page number. Load-more raises it before sending, and onError(String) lowers
     * it again, so a failing page 3 drops back to 2 and the next load-more asks for 3 again.
     */
    private int page = 1;
    private QuestionsListAdapter orderAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Copied from each response's hasNextPage and read by load-more before page changes; it starts
     * true so the first load-more may ask.
     */
    private boolean isNext = true;

    @Override
    protected int getLayoutId() {
        return R.layout.a_f_questions_list;
    }

    @Override
    protected void init(View view) {

        // The presenter must exist and be attached before the page-1 request at the end of init
        // goes through it.
        mPresenter = new QuestionsListFPresenter();
        mPresenter.attachView(this);
        mRecyclerView = view.findViewById(R.id.lr_questions);

        orderAdapter = new QuestionsListAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider2 = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider2);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reattaches this view if the presenter lost it, so the response still reaches
                // this fragment.
                isPattach();
                page = 1;
                // The list is emptied first because QAlist always appends; without this, page 1
                // would land after the old rows.
                orderAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                QAlistRequest request = new QAlistRequest();
                request.setPage(page + "");
                // The fragment must carry a "code" string argument. "-1" is sent as an empty type;
                // any other code is sent as is.
                if (getArguments().getString("code").equals("-1")){
                    request.setType("");
                }else {
                    request.setType(getArguments().getString("code"));
                }

                // Every request in this class asks for 20 items per page.
                request.setPageSize("20");
                mPresenter.QAlist(request);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isPattach();
                if (isNext){
                    page++;
                    QAlistRequest request = new QAlistRequest();
                    request.setPage(page + "");
                    if (getArguments().getString("code").equals("-1")){
                        request.setType("");
                    }else {
                        request.setType(getArguments().getString("code"));
                    }
                    request.setPageSize("20");
                    mPresenter.QAlist(request);
                }else {
                    // When the last response had no next page, the footer switches to its no-more
                    // state and page stays unchanged.
                    mRecyclerView.setNoMore(true);
                }



            }
        });


        mRecyclerView.setHeaderViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);
        // Footer texts for the loading, no-more and network-error states, in that order.
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The page-view point is recorded on every tap, before the click check.
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),"cps.app","优先优待-所有问题埋一个点");
                //防止快速点击
                if (ClickUtils.isFastClick()) {
                    // The position indexes orderAdapter's data list directly, and the web view
                    // opens for that item's id.
                    QAlistBean.ListBean  list = orderAdapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app-host.example/q-and-a/" + list.getId());

                }

            }
        });

        // Initial page-1 request, built like the refresh one but without clearing the list.
        QAlistRequest request = new QAlistRequest();
        request.setPage(page + "");
        if (getArguments().getString("code").equals("-1")){
            request.setType("");

        }else {
            request.setType(getArguments().getString("code"));
        }
        request.setPageSize("20");
        mPresenter.QAlist(request);


    }

    /**
     * Attaches only when a presenter exists and has no view, so an attached presenter is left
     * alone.
     */
    public void isPattach(){
        if (mPresenter!=null&& !mPresenter.isViewAttached()){
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void showLoading() {
        LoadDialogUtils.initDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toast(mContext,msg);
        // The guard keeps page at 1 or above; a failed page-1 load leaves it at 1.
        if (page > 1) {
            page--;
        }
        // Ends the header or footer spinner, so the list can be pulled or scrolled again.
        mRecyclerView.refreshComplete(10);
    }

    @Override
    public void onError(Throwable t) {
        // This variant only stops the spinner and leaves page as it is.
        mRecyclerView.refreshComplete(10);

    }



    @Override
    public void QAlist(QAlistBean bean) {
        // isNext is stored before the rows are added, so the next load-more sees the new value.
        isNext = bean.isHasNextPage();
        mRecyclerView.refreshComplete(10);
        orderAdapter.addAll(bean.getList());
    }
}
