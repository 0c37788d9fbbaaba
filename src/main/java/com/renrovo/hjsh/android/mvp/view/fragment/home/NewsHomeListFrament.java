/*
 * Shows a paged list of news articles that loads more when the user scrolls and opens an article
 * in a web view only for signed-in users. init wires the presenter, adapter, divider and
 * listeners, and sends the first request for page 1. The presenter answers through articleList or
 * one of the onError methods. The fields page, hasNextPage and the adapter's data are shared
 * between the scroll listeners and those callbacks. Each successful, non-empty page is appended to
 * the adapter and announced on the default EventBus.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.util.Log;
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
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.home.NewsFramentAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/***
 * 资讯List界面
 */
public class NewsHomeListFrament extends BaseMvpFragment<NewsListPresenter> implements NewsListContract.View{
    private LRecyclerView mRecyclerView;
    /**
     * 1-based page number sent to the presenter as a string. Load-more raises it and
     * onError(String) lowers it again.
     */
    private int page = 1;
    private int pageSize = 20;
    private String title;
    private String code;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private NewsFramentAdapter newsFramentAdapter;
    private boolean isRecommend = false;
    /**
     * Copied from each response. Once it is false, load-more stops requesting and marks the list
     * as having no more pages.
     */
    private boolean hasNextPage = true;//是否有下一页
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_news_list;
    }

    @Override
    protected void init(View view) {
        mPresenter = new NewsListPresenter();
        mPresenter.attachView(this);
        // Requests page 1 before the list view is set up, so the response handler relies on
        // mRecyclerView already being assigned by then.
        mPresenter.articleList("", page + "", pageSize + "",code);
        mRecyclerView = view.findViewById(R.id.lr_news);
        newsFramentAdapter = new NewsFramentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView,mLRecyclerViewAdapter,getActivity());
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_1)
                .setRightPadding(R.dimen.dp_10)
                .setLeftPadding(R.dimen.dp_10)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Pull-to-refresh is turned off here, so the refresh listener below only runs if
        // refreshing is started some other way.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the old rows and resets to page 1 before requesting, so the fresh results
                // replace the list instead of being added after it.
                newsFramentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.articleList("", page + "", pageSize + "", code);

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before hasNextPage is checked, so it also rises on the
                // no-more branch.
                page++;
                if (hasNextPage) {
                    Log.e("NewsBjHome===","222");
                    mPresenter.articleList("", page + "", pageSize + "", code);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A stored token counts as being signed in. Without one, the tap goes to the login
                // screen instead of the article.
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    // isFastClick gates the jump so that a rapid double tap opens only one page.
                    if (ClickUtils.isFastClick()) {
                        NewsArticleListBean.ListBean mBean = newsFramentAdapter.getDataList().get(position);
                        // The article URL is built from the tapped row's article code and article
                        // type.
                        ActivityJumpUtils.jumpArticleX5Webview(mContext, "https://h5.news-app.example/article-info/" + mBean.getArticleCode() + "/" + mBean.getArticleType());
                    }
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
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

    }

    @Override
    public void onError(String msg) {
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(getActivity(), msg);
        }
        // Rolls back the increment made by load-more so that a retry asks for the same page. For
        // example, a failed page 3 sets page to 2, and the next scroll requests 3 again. The check
        // keeps page from going below 1.
        if (page > 1) {
            page--;
        }
        LoadDialogUtils.onAfter();
        if (mRecyclerView != null) {
            // Ends the list's refresh or load-more spinner so that the user can scroll to trigger
            // another attempt.
            mRecyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the String variant, this one leaves page unchanged.
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(getActivity(), "网络错误");
        }
        LoadDialogUtils.onAfter();
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    public void articleList(NewsArticleListBean mListBean) {
        // Always ends the spinner first, even when the response is empty.
        mRecyclerView.refreshComplete(pageSize);
        hasNextPage = mListBean.isHasNextPage();
        // An empty page leaves the adapter untouched and posts no event.
        if (mListBean.getList().size() != 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            newsFramentAdapter.addAll(mListBean.getList());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EvenBusHomeBarEntity());
        }
    }
}
