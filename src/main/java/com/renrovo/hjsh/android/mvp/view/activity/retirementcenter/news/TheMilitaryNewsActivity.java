/*
 * Shows a paged list of articles of one type, taken from the intent extra "jumpId", under a title
 * taken from "jumpId_1". init builds the list and its header and footer styles, wires refresh,
 * load-more and item taps, then loads page 1. articleList posts the page and a size of 20, stores
 * the response's hasNextPage flag and appends the items. Load-more checks that flag to decide
 * whether to request again or show the end-of-list footer. Tapping an item opens the article's web
 * page.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.news;

import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.SelectJunArticleListRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.home.NewsFramentAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class TheMilitaryNewsActivity extends BaseActivity {
    private LRecyclerView mRecyclerView;
    private NewsFramentAdapter newsFramentAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Updated from each successful response; load-more stops requesting once it is false.
     */
    private boolean hasNextPage = true;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_the_military_news;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this,getIntent().getStringExtra("jumpId_1"));
        mRecyclerView = findViewById(R.id.lr_news);
        newsFramentAdapter = new NewsFramentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView, mLRecyclerViewAdapter, this);
        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.dp_5).setColorResource(R.color.fff5f5f5).build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        // Footer texts for the loading, end-of-list and network-failure states.
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                newsFramentAdapter.clear();
                // Notifies the wrapper adapter after clearing, so the empty list is shown before
                // page 1 arrives.
                mLRecyclerViewAdapter.notifyDataSetChanged();
                page = 1;
                articleList();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // hasNextPage reflects the last successful response. When it is false, the end
                // footer is shown instead of sending a request.
                if(hasNextPage){
                    articleList();
                }else{
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The article opens only when ClickUtils.isFastClick returns true.
                if(ClickUtils.isFastClick()){
                    NewsArticleListBean.ListBean bean = newsFramentAdapter.getDataList().get(position);
                    // The URL is built from the item's id and channels. For example, id 42 and
                    // channels 7 give ".../article-info/42/7".
                    ActivityJumpUtils.jumpArticleX5Webview(mContext, "https://h5.app.example/article-info/" + bean.getId() + "/" + bean.getChannels());
                }
            }
        });

        articleList();
    }

    public void articleList() {
        SelectJunArticleListRequest request = new SelectJunArticleListRequest();
        request.setPage(page + "");
        request.setPageSize("20");
        // The article type is read from the intent on every request, so refresh and load-more keep
        // the same filter.
        request.setArticleType(getIntent().getStringExtra("jumpId"));

        // The captured page lets the failure callback roll back only the request that is still
        // current.
        final int reqPage = page;
        Http.post(Http.createService(HomeAPi.class).selectJunArticleList(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NewsArticleListBean>>() {

            @Override
            public String onFailure(String code, String msg) {
                mRecyclerView.refreshComplete(10);
                // A failed load-more of page 3 leaves page at 2, so the next load-more retries
                // page 3. A page-1 failure or an older request leaves the counter alone.
                if (page > 1 && page == reqPage) {
                    page--;
                }
                if(ClickUtils.isFastClick()){
                    ToastUtils.showToast(mContext,msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NewsArticleListBean> result) {
                super.onSuccess(result);
                mRecyclerView.refreshComplete(10);
                // Stored before appending, so the next load-more decides from this response.
                hasNextPage = result.getData().isHasNextPage();
                newsFramentAdapter.addAll(result.getData().getList());
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {

    }
}
