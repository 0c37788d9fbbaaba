/*
 * Shows a paged news list filtered by the category code passed in the fragment arguments, with
 * pull-to-refresh and load-more. init normalizes the code, shows the loading dialog, requests page
 * 1, and then wires the adapter and listeners. Responses come back through articleList or onError,
 * which dismiss the dialog and end the list's spinner. The refresh and load-more listeners
 * reattach the presenter if it has been detached before issuing a request.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeBarEntity;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.mvp.contract.home.NewsListContract;
import com.renrovo.hjsh.android.mvp.presenter.home.NewsListPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.NewsFramentAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/***
 * 资讯List界面
 */
public class NewsListFrament extends BaseMvpFragment<NewsListPresenter> implements NewsListContract.View{
    private LRecyclerView mRecyclerView;
    /**
     * 1-based page index that the listeners and the error callback change together.
     */
    private int page = 1;
    private int pageSize = 20;
    private String title;
    private String code;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private NewsFramentAdapter newsFramentAdapter;
    private boolean isRecommend = false;
    private boolean hasNextPage = true;//是否有下一页
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_news_list_1;
    }

    @Override
    protected void init(View view) {
        mPresenter = new NewsListPresenter();
        mPresenter.attachView(this);
        // The fragment must be created with an arguments bundle; a missing "code" key gives null,
        // which the next check handles.
        code = getArguments().getString("code");
        // Both null and "-1" become an empty code, so from this point on code is never null.
        if (StringUtils.isNull(code)||code.equals("-1")){
            code = "";
        }
        // The dialog opened here is closed by articleList, hideLoading or either onError method.
        LoadDialogUtils.initDialog(getActivity());
        mPresenter.articleList("", page + "", pageSize + "", code + "");
        mRecyclerView = view.findViewById(R.id.lr_news);

        newsFramentAdapter = new NewsFramentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView,mLRecyclerViewAdapter,getActivity());
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Pull-to-refresh is on here, so a pull runs onRefresh below.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                newsFramentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                // Reattaching keeps the presenter's response pointed at this fragment, so that the
                // list still updates after a detach.
                if (!mPresenter.isViewAttached()) {
                    mPresenter.attachView(NewsListFrament.this);
                }
                page = 1;
                // code is already normalized in init, so this repeats the "-1" mapping for
                // refreshes.
                if (code.equals("-1")){
                    code = "";
                }
                mPresenter.articleList("", page + "", pageSize + "", code + "");

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!mPresenter.isViewAttached()) {
                    mPresenter.attachView(NewsListFrament.this);
                }
                // Raised before checking hasNextPage, so the no-more branch also advances the page
                // number.
                page++;
                if (hasNextPage) {
                    mPresenter.articleList("", page + "", pageSize + "", code + "");
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the home list, tapping opens the article with no sign-in check.
                // isFastClick drops rapid repeat taps.
                if (ClickUtils.isFastClick()) {
                    NewsArticleListBean.ListBean mBean = newsFramentAdapter.getDataList().get(position);
                    ActivityJumpUtils.jumpArticleX5Webview(mContext, "https://h5.news-app.example/article-info/" + mBean.getArticleCode() + "/" + mBean.getArticleType());
                }
            }
        });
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
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(getActivity(), msg);
        }
        // Undoes the load-more increment so the next scroll retries the same page. For example, a
        // failed page 2 returns page to 1, and the next scroll asks for 2 again.
        if (page > 1) {
            page--;
        }
        LoadDialogUtils.onAfter();
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(getActivity(), "网络错误");
        }
        LoadDialogUtils.onAfter();
        if (mRecyclerView != null) {
            // Stops the spinner so that another pull or scroll can start.
            mRecyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    public void articleList(NewsArticleListBean mListBean) {
        // Ends the spinner, stores whether more pages exist, and closes the dialog before looking
        // at the data.
        mRecyclerView.refreshComplete(pageSize);
        hasNextPage = mListBean.isHasNextPage();
        LoadDialogUtils.onAfter();
        // Only a non-empty page makes the list visible, appends the rows and posts the EventBus
        // event.
        if (mListBean.getList().size() != 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            newsFramentAdapter.addAll(mListBean.getList());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EvenBusHomeBarEntity());
        }
    }
}
