/*
 * Lists articles found by the search box in the hosting activity, using its typed text as the
 * keyword or its hint when no text is typed. Requests go to NewsPresenter and come back through
 * articleList (search) or articleRecommend (recommendations, used when isRecommend is set).
 * Pull-to-refresh, onResume and EvenBusNewsEntity events clear the list and load page 1, and
 * load-more appends further pages while hasNextPage holds. ButterKnife binds views in onCreateView
 * and unbinds them in onDestroyView, while the EventBus registration lasts from init to onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHOmeSearchEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusNewsEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusNewsHintEntity;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.mvp.contract.home.NewsContract;
import com.renrovo.hjsh.android.mvp.presenter.home.NewsPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.NewsFramentAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFrament extends BaseMvpFragment<NewsPresenter> implements NewsContract.View{
    private NewsFramentAdapter newsFramentAdapter;
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls the
     * three bound views.
     */
    Unbinder unbinder;

    private int page =1;
    /**
     * Sent as the page size string and passed to refreshComplete so both use the same count.
     */
    private int pageSize = 10;
    private String title;

    /**
     * Makes refresh and load-more call articleRecommend instead of the keyword search.
     */
    private boolean isRecommend = false;//是否为推荐列表
    private boolean hasNextPage = true;//是否加载更多，false则不能继续加载

    /**
     * Filled by NewsFrament_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.rl_shaixuan)
    LinearLayout rl_shaixuan;

    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;

    @BindView(R.id.tv_search_no)
    TextView tv_search_no;
    //搜索框
    EditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_news;
    }

    @Override
    protected void init(View view) {
        // Registration lasts until onDestroy, matching the unregister call there.
        EventBus.getDefault().register(this);
        mPresenter = new NewsPresenter();
        mPresenter.attachView(this);
        editText = (EditText)getActivity().findViewById(R.id.ed_search_goods);

        mRecyclerView = (LRecyclerView) view.findViewById(R.id.lr_news);
        newsFramentAdapter = new NewsFramentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView, mLRecyclerViewAdapter, getActivity());
        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.fff5f5f5)
                .build();
        // 添加分割线
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setHeaderViewColor(R.color.ff036a54,R.color.ff036a54,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.ff036a54,R.color.ff036a54,android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");
        // Clears the list and resets page so page 1 replaces the old results. The source is chosen
        // in order: recommendations, then typed text, then the hint; if all are empty, no request
        // is sent.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                newsFramentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                page = 1;
                if(isRecommend){
                    mPresenter.articleRecommend(""+page,""+pageSize);
                } else if(!StringUtils.isNull(editText.getText().toString().trim())){
                    mPresenter.articleList(editText.getText().toString().trim(),""+page,""+pageSize,"");
                }else if(!StringUtils.isNull(editText.getHint().toString().trim())){
                    mPresenter.articleList(editText.getHint().toString().trim(),""+page,""+pageSize,"");
                }
            }
        });
        // Same source order as refresh; page rises before hasNextPage is checked.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page ++;
                if (hasNextPage){
                    if(isRecommend){
                        mPresenter.articleRecommend(""+page,""+pageSize);
                    }else if(!StringUtils.isNull(editText.getText().toString().trim())){
                        mPresenter.articleList(editText.getText().toString().trim(),""+page,""+pageSize,"");
                    }else if(!StringUtils.isNull(editText.getHint().toString().trim())){
                        mPresenter.articleList(editText.getHint().toString().trim(),""+page,""+pageSize,"");
                    }
                }else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击事件
                if(ClickUtils.isFastClick()){
                    // position indexes the adapter's data list directly to pick the tapped
                    // article.
                    NewsArticleListBean.ListBean bean = newsFramentAdapter.getDataList().get(position);
                    ActivityJumpUtils.jumpArticleX5Webview(mContext , "https://h5.shop.example/article-info/"+bean.getArticleCode()+"/"+bean.getArticleType());
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super has built the view, so the bound fields are usable once
        // onCreateView returns.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }
    /**
     * Starts a fresh search for the event's title at page 1. An empty title clears the list,
     * sends no request and closes the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusNewsEntity event) {
        LoadDialogUtils.initDialog(getActivity());
        newsFramentAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        page = 1;
        if(!StringUtils.isNull(event.getTitle())){
            mPresenter.articleList(event.getTitle(),""+page,""+pageSize,"");
        }else {
            LoadDialogUtils.onAfter();
        }
    }
    /**
     * Hint events are received but ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusNewsHintEntity event) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind would throw IllegalStateException, because the binding clears its target
        // the first time.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, posts EvenBusHOmeSearchEntity with index 3 to other subscribers before
        // reloading.
        EvenBusHOmeSearchEntity entity = new EvenBusHOmeSearchEntity();
        entity.setIndex(3);
        EventBus.getDefault().post(entity);
        // With no search box there is nothing to search for, so no reload is done.
        if(editText != null) {
            // Reattaching makes sure the presenter's replies reach this view again after a detach.
            if (!mPresenter.isViewAttached()) {
                mPresenter.attachView(this);
            }
            // Old results are cleared so the page-1 reload replaces them instead of appending.
            if (newsFramentAdapter != null && newsFramentAdapter.getDataList().size() > 0){
                newsFramentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
            page = 1;
            // Typed text wins over the hint: with empty text and hint "tea", the search is for
            // "tea"; with both empty, no request is sent.
            if (!StringUtils.isNull(editText.getText().toString().trim())) {
                mPresenter.articleList(editText.getText().toString().trim(), "" + page, "" + pageSize, "");

            } else if (!StringUtils.isNull(editText.getHint().toString().trim())) {
                mPresenter.articleList(editText.getHint().toString().trim(), "" + page, "" + pageSize, "");

            }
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
    public void onError(String str) {
        if(ClickUtils.isFastClick()){
            ToastUtil.toast(getActivity(), str);
        }
        // Closes the dialog opened by showLoading or by the EvenBusNewsEntity handler.
        LoadDialogUtils.onAfter();
        // A failed page is asked for again by the next load-more.
        if (page > 1) {
            page--;
        }
        // Guarded because mRecyclerView is only assigned in init.
        if(mRecyclerView != null)mRecyclerView.refreshComplete(pageSize);
    }

    @Override
    public void onError(Throwable mThrowable) {
        // This path shows a fixed message and does not roll page back.
        if(ClickUtils.isFastClick()){
            ToastUtil.toast(getActivity(),"网络错误");
        }
        LoadDialogUtils.onAfter();
        if(mRecyclerView != null)mRecyclerView.refreshComplete(pageSize);
    }

    @Override
    public void articleList(NewsArticleListBean newsArticleListBean) {
        // Called first so the footer leaves its loading state even on an empty page.
        mRecyclerView.refreshComplete(pageSize);
        hasNextPage = newsArticleListBean.isHasNextPage();
        if(newsArticleListBean.getList().size() != 0){
            // Real search hits hide the recommendation section that articleRecommend shows.
            ll_tuijian.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            newsFramentAdapter.addAll(newsArticleListBean.getList());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void articleRecommend(NewsArticleListBean newsArticleListBean) {
        mRecyclerView.refreshComplete(pageSize);
        //设置提升文字
        hasNextPage = newsArticleListBean.isHasNextPage();
        // Fetched fresh from the activity into a local variable that shadows the field.
        EditText editText = (EditText)getActivity().findViewById(R.id.ed_search_goods);
        if (tv_search_no != null){
            // The "nothing found" message names the hint when no text is typed, and the typed text
            // otherwise.
            if (StringUtils.isNull(editText.getText().toString())){
                tv_search_no.setText("抱歉，没有找到"+editText.getHint().toString()+"的相关内容");
            }else {
                tv_search_no.setText("抱歉，没有找到"+editText.getText().toString()+"的相关内容");
            }
        }

        if(newsArticleListBean.getList().size() != 0 ){
            mRecyclerView.refreshComplete(pageSize);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Recommendations show ll_tuijian above the appended items; an empty response changes
            // nothing but hasNextPage and the message.
            ll_tuijian.setVisibility(View.VISIBLE);
            newsFramentAdapter.addAll(newsArticleListBean.getList());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Search-record results are ignored.
     */
    @Override
    public void record(SearchrecordBean searchrecordBean) {

    }
}
