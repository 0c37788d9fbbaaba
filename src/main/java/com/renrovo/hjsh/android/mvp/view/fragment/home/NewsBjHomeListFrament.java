/*
 * Shows a paged, append-only list of articles filtered by the "code" argument. init attaches the
 * presenter, sends the page-1 request and sets up the LRecyclerView with load-more only. The
 * presenter answers through articleList, which appends items and records hasNextPage, or through
 * one of the onError methods, which close the loading dialog and end the footer state. Load-more
 * asks for the next page while hasNextPage is true. Tapping an item opens the article in a web
 * view when a token is stored, and otherwise goes to login.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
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

public class NewsBjHomeListFrament extends BaseMvpFragment<NewsListPresenter> implements NewsListContract.View{
    private NewsFramentAdapter newsFramentAdapter;
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Passed to refreshComplete as the number of items a load can add; the requests send the
     * literal "20" instead of this field, so a change here is not seen by the server.
     */
    private final int pageSize = 20;
    /**
     * 1-based number of the last page requested; load-more raises it before asking and
     * onError(String) lowers it again when it is above 1.
     */
    private int page = 1;
    private String title,code;
    /**
     * Copied from each response; starts true so the first load-more after page 1 may send a
     * request.
     */
    private boolean hasNextPage = true;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_news_list_2;
    }

    @Override
    protected void init(View view) {
        // The presenter has to be attached before the first request so that its results come back
        // to articleList and onError on this view.
        mPresenter = new NewsListPresenter();
        mPresenter.attachView(this);

        // code stays null when the argument is missing or StringUtils.isNull rejects it;
        // getArguments() must be non-null, so the fragment has to be created with a Bundle.
        if (!StringUtils.isNull(getArguments().getString("code"))){
            code = getArguments().getString("code");
        }
        // First request: empty keyword, page "1", size "20" and the category code.
        mPresenter.articleList("",""+page,"20",code);

        mRecyclerView = (LRecyclerView) view.findViewById(R.id.lr_news);
        newsFramentAdapter = new NewsFramentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView, mLRecyclerViewAdapter, getActivity());
        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_1)
                .setRightPadding(R.dimen.dp_10)
                .setLeftPadding(R.dimen.dp_10)
                .setColorResource(R.color.fff5f5f5)
                .build();
        // 添加分割线
        mRecyclerView.addItemDecoration(divider);
        // With pull-to-refresh off, the list is never cleared here; pages only ever append.
        mRecyclerView.setPullRefreshEnabled(false);
        // page rises before the check, so with hasNextPage false after page 1, page becomes 2 and
        // only the no-more footer is shown.
        mRecyclerView.setOnLoadMoreListener(() -> {
            page ++;
            if (hasNextPage){
                mPresenter.articleList("",""+page,"20",code);
            }else {
                mRecyclerView.setNoMore(true);
            }
        });
        mLRecyclerViewAdapter.removeFooterView();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击事件
                if(!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if(ClickUtils.isFastClick()){
                        NewsArticleListBean.ListBean listBean = newsFramentAdapter.getDataList().get(position);
                        // position indexes the adapter's data list directly, and the address takes
                        // that item's article code and type as its last two path segments.
                        ActivityJumpUtils.jumpArticleX5Webview(mContext , "https://h5.shop.example/article-info/"+listBean.getArticleCode()+"/"+listBean.getArticleType());
                    }
                }else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext , LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        // The dialog opened here is closed by LoadDialogUtils.onAfter in the onError methods;
        // hideLoading does nothing.
        LoadDialogUtils.initDialog(getActivity());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String str) {
        if(ClickUtils.isFastClick()){
            ToastUtil.toast(getActivity(), str);
        }
        // Undoing the failed page lets the next load-more request it again; page never drops below
        // 1.
        if (page > 1) page--;
        LoadDialogUtils.onAfter();
        // Guarded because mRecyclerView is only assigned in init.
        if(mRecyclerView != null)mRecyclerView.refreshComplete(pageSize);
    }

    /**
     * Unlike the String variant, this path shows a fixed message and leaves page as it is.
     */
    @Override
    public void onError(Throwable mThrowable) {
        if(ClickUtils.isFastClick()){
            ToastUtil.toast(getActivity(),"网络错误");
        }
        LoadDialogUtils.onAfter();
        if(mRecyclerView != null)mRecyclerView.refreshComplete(pageSize);
    }

    @Override
    public void articleList(NewsArticleListBean newsArticleListBean) {
        // Called first so the loading footer ends even when the response is empty.
        mRecyclerView.refreshComplete(pageSize);
        hasNextPage = newsArticleListBean.isHasNextPage();
        // An empty page leaves the adapter untouched; only hasNextPage has changed.
        if(newsArticleListBean.getList().size() != 0){
            mRecyclerView.setVisibility(View.VISIBLE);
            newsFramentAdapter.addAll(newsArticleListBean.getList());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Posts a bare EvenBusHomeBarEntity on the default EventBus after each non-empty page,
            // for subscribers elsewhere.
            EvenBusHomeBarEntity entity = new EvenBusHomeBarEntity();
            EventBus.getDefault().post(entity);
        }
    }
}
