/*
 * Shows a paged, pull-to-refresh list of videos fetched through VideoListPresenter, sorted either
 * by newest or by popularity. init wires up the recycler view, the footer and the listeners, then
 * fires the first request. Refresh, load-more and the two sort tabs each reset or advance the
 * shared page counter and call articleList, which shows a loading dialog and asks the presenter
 * for one page. The presenter answers through videoList or onError; both close the dialog and end
 * the recycler's loading state, and videoList appends the results while onError rolls back the
 * page. The loadingMore and hasNextPage fields carry state between these callbacks.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeEntity;
import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.android.mvp.contract.home.VideoListContract;
import com.renrovo.hjsh.android.mvp.presenter.home.VideoListPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.HomeSearchVideoAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomeSearchActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.CpsSearchUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 军旅风采
 */
public class VideoListActivity extends BaseMvpActivity<VideoListPresenter> implements VideoListContract.View {
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    LRecyclerView mRecyclerView;
    HomeSearchVideoAdapter newsFramentAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    LinearLayout ll_go_shop;
    /**
     * One-based page index sent with each request; load-more increments it before asking, and
     * onError decrements it again when that load-more fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Copied from the last successful response; while it is false, load-more sends no request and
     * shows the footer instead.
     */
    private boolean hasNextPage = true;
    /**
     * True only while a load-more request is outstanding, so onError rolls back page only for
     * load-more failures; a failed first load or refresh leaves page at 1.
     */
    private boolean loadingMore = false;
    private RelativeLayout titleBarRL;
    /**
     * Sort key sent with every request, switched between "newest" and "popular" by the two tabs.
     */
    private String sortType = "newest";

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_video_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        CpsSearchUtils.cpsUtils(this);
    }

    @Override
    protected void init() {
        initTitle();
        // The presenter must be created and attached before the first articleList call below,
        // because articleList calls straight into mPresenter.
        mPresenter = new VideoListPresenter();
        mPresenter.attachView(this);
        mRecyclerView = this.findViewById(R.id.lr_news);
        newsFramentAdapter = new HomeSearchVideoAdapter(mContext);
        //搜索结果
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView, mLRecyclerViewAdapter, this);
        //分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Refresh empties the adapter and reloads from page 1, and hides the footer because more
        // pages may exist again; ll_go_shop is assigned further down in init, before any refresh
        // can fire.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                newsFramentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                page = 1;
                ll_go_shop.setVisibility(View.GONE);
                articleList();
            }
        });
        // The footer is inflated without a parent and added to the wrapper adapter; its ll_d child
        // is the link back home, kept hidden until the last page has been reached.
        View headerWarn = getLayoutInflater().inflate(R.layout.sample_footer, null);
        ll_go_shop = headerWarn.findViewById(R.id.ll_d);
        mLRecyclerViewAdapter.addFooterView(headerWarn);
        ll_go_shop.setVisibility(View.GONE);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, if page 3 came back with hasNextPage true, this asks for page 4;
                // otherwise no request is sent and the footer is revealed.
                if (hasNextPage) {
                    page++;
                    loadingMore = true;
                    articleList();
                } else {
                    // refreshComplete is still called on this branch so the list leaves its
                    // loading-more state even though nothing was requested.
                    mRecyclerView.refreshComplete(pageSize);
                    ll_go_shop.setVisibility(View.VISIBLE);
                }
            }
        });
        // Initial load: page 1, sorted by newest.
        articleList();

    }

    @Override
    protected void setListener() {
        // Clicking the footer posts an EvenBusHomeEntity with index 1 on the default EventBus and
        // then closes this screen.
        ll_go_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvenBusHomeEntity homeEntity = new EvenBusHomeEntity();
                homeEntity.setIndex(1);
                EventBus.getDefault().post(homeEntity);
                finish();
            }
        });
    }

    //title
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        RelativeLayout bar_rl_right = findViewById(R.id.bar_rl_right);
        bar_rl_right.setVisibility(View.VISIBLE);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("军旅风采")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightOneImage(R.mipmap.icon_v3_h5_sousuo)
                .setRightVisibility(View.VISIBLE)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens HomeSearchActivity with the extra "2" and closes this list.
                        ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, "2");
                        finish();
                    }
                })
                .build();
    }

    /**
     * Each request reads the current page, pageSize and sortType fields, so callers set those
     * first; the first argument is always an empty string here.
     */
    public void articleList() {
        LoadDialogUtils.initDialog(this);
        mPresenter.videoList("", page + "", pageSize + "", sortType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three annotated TextViews and the tab click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops every playing video when the screen is left, then sets the player's global
        // orientations: sensor-driven in fullscreen, portrait otherwise.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Either tab resets to page 1, empties the adapter and requests again with its own sort key,
     * then colours its own label as active and the other one grey.
     */
    @OnClick({R.id.tv_news, R.id.tv_hot})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_news:
                page = 1;
                sortType = "newest";
                tvHot.setTextColor(UIUtils.getColor(R.color.color_ff8c8c8c));
                tvNews.setTextColor(UIUtils.getColor(R.color.color_ff17bd9c));
                newsFramentAdapter.clear();
                LoadDialogUtils.initDialog(this);
                articleList();
                break;
            case R.id.tv_hot:
                sortType = "popular";
                newsFramentAdapter.clear();
                page = 1;
                LoadDialogUtils.initDialog(this);
                articleList();
                tvNews.setTextColor(UIUtils.getColor(R.color.color_ff8c8c8c));
                tvHot.setTextColor(UIUtils.getColor(R.color.color_ff17bd9c));
                break;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Failure path. A failed load-more is rolled back, e.g. a failed page 4 returns page to 3 so
     * the next scroll retries 4. The toast appears only when ClickUtils.isFastClick returns true.
     */
    @Override
    public void onError(String error) {
        LoadDialogUtils.onAfter();
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(mContext, error);
        }
        // mRecyclerView is assigned only in init, so an error that arrives before init has set it
        // skips this call.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Success path: closes the dialog, ends the refresh or load-more state, stores hasNextPage for
     * the next scroll and updates the total label. Items are appended, so refresh and the tab
     * switches depend on having emptied the adapter first; an empty list leaves the adapter
     * unchanged.
     */
    @Override
    public void videoList(VideoListBean result) {
        LoadDialogUtils.onAfter();
        mRecyclerView.refreshComplete(pageSize);
        loadingMore = false;
        hasNextPage = result.isHasNextPage();
        tvAllNum.setText("共有 " + result.getTotal() + " 部军旅视频");
        if (result.getList().size() != 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            newsFramentAdapter.addAll(result.getList());
        }
    }
}
