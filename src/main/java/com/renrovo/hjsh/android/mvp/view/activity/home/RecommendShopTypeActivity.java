/*
 * Shows promoted goods from the CPS goods API in a two-column staggered grid, loading them page by
 * page. A clicked item opens in the shop app or web view that matches its channel. init builds the
 * list, sets load-more to increase page and call getCpsGoods, then loads the first page.
 * getCpsGoods posts the current page with a page size of 10 and sort "selling", adding a category
 * filter taken from the launching intent when it applies. On success the returned items are
 * appended to the adapter. On failure page is rolled back, so the next load-more requests the same
 * page again.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.HomeCpsGoodsBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.HomeCpsGoodsRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.home.HomeShopTypeAdaper;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

import java.util.List;

/**
 * - 商品类型分组界面
 */
public class RecommendShopTypeActivity extends BaseActivity {

   private LRecyclerView mRecyclerView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * The adapter holds every item loaded so far, and item clicks index into its data list.
     */
    HomeShopTypeAdaper thirdShopAdaper;

    /**
     * page is the shared cursor. Load-more increases it before each request, refresh resets it to
     * 1, and a failed request after page 1 decreases it again.
     */
    private int page=1;
    private int pageSize=10;

    @Override
    protected int getLayoutId() {
        return R.layout.a_recommend;
    }

    @Override
    protected void init() {
        initTitle();
        mRecyclerView = findViewById(R.id.rl_recommend);


        thirdShopAdaper = new HomeShopTypeAdaper(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(thirdShopAdaper);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.cm_line1)
                .build();
        mRecyclerView.addItemDecoration(divider);

        //<editor-fold desc="设置布局管理器">
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The list uses two vertical columns.
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        //</editor-fold>


        //禁掉下拉刷新
        mRecyclerView.setLoadMoreEnabled(true);

        // Pull-to-refresh is off, so the refresh listener below runs only if refresh is enabled
        // again. When it does run, it restarts from page 1.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getCpsGoods();

            }
        });

        //<editor-fold desc="加载更多操作">
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 2 has loaded, load-more sets page to 3. If that request
                // fails, the failure callback puts page back to 2, so the next load-more asks for
                // page 3 again.
                page++;
                getCpsGoods();
            }
        });
        //</editor-fold>

        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        // The three hints are shown while loading, when there is no more data, and after a network
        // error.
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The jump happens only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {

                    // The click position is used directly as an index into the inner adapter's
                    // data list.
                    HomeCpsGoodsBean.ListBean itemData = thirdShopAdaper.getDataList().get(position);
                    RecommendGoodsBean recommendGoodsBean = new RecommendGoodsBean();
                    recommendGoodsBean.setGoodsUrl(itemData.getGoodsUrl());
                    // A switch on a String throws NullPointerException when the channel code is
                    // null.
                    switch(itemData.getStoreChannelCode()) {
                        case "jingdong":
                            ActivityJumpUtils.jumpThirdJdApp(mContext,recommendGoodsBean.getGoodsId());
                            break;
                        case "pinduoduo":
                            ActivityJumpUtils.jumpThirdPddApp(mContext,recommendGoodsBean);

                            break;
                        case "taobao":
                        case "tmall":
                            // Taobao and Tmall items share one path, which passes the goods id and
                            // an empty string.
                            ActivityJumpUtils.jumpTbX5Webview(mContext,itemData.getGoodsId(),"");

                            break;
                        default:
                            // Prepending "" turns the URL into a String, so a null URL becomes the
                            // text "null".
                            ActivityJumpUtils.jumpX5Webview(mContext,""+itemData.getGoodsUrl());
                            break;
                    }
                }
            }
        });

        getCpsGoods();
    }


    /**
     * -获取cps 推广商品列表
     */
    public void getCpsGoods(){


        HomeCpsGoodsRequest bean = new HomeCpsGoodsRequest();
        bean.setPage(page+"");
        // The requested page is saved here so the failure callback rolls back from this request's
        // page, even if the field has changed by the time the response arrives.
        final int requestedPage = page;
        bean.setPageSize(pageSize+"");
        bean.setSortType("selling");
        // The filter applies only when jumpId_1 (also used as the title) is present and is not
        // 电商热卖. The category value itself comes from the separate jumpId extra.
        if(!StringUtils.isNull(getIntent().getStringExtra("jumpId_1"))&&!getIntent().getStringExtra("jumpId_1").equals("电商热卖")){
            bean.setCategoryId(getIntent().getStringExtra("jumpId"));
        }
        // The loading dialog opened here is closed by LoadDialogUtils.onAfter in both the success
        // and failure callbacks.
        LoadDialogUtils.initDialog(this);

        Http.post(Http.createService(CpsAPi.class).getCpsGoods(RequestJsonBody.getInstance().getRequest(bean)),
                new DefaultResponseObserver<BaseResponse<HomeCpsGoodsBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        // A 401 code opens the login screen and closes this one. The steps after
                        // it still run.
                        if(HttpCode.BACK_ERROR_CODE_401.equals(code)){
                            startActivity(new Intent(RecommendShopTypeActivity.this, LoginActivity.class));
                            finish();
                        }

                        LoadDialogUtils.onAfter();
                        // Only pages after the first are rolled back. Example: requestedPage 3
                        // sets page to 2, while a failed page 1 leaves page at 1.
                        if(requestedPage>1){
                            page = requestedPage - 1;
                        }
                        // refreshComplete ends the loading footer state on failure, just as it
                        // does on success.
                        mRecyclerView.refreshComplete(pageSize);
                        XLog.d("NetWork", "版本号："+msg);
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeCpsGoodsBean> response) {
                        super.onSuccess(response);

                        LoadDialogUtils.onAfter();
                        // The new page is appended to the items already shown, and nothing is
                        // cleared first.
                        addItems(response.getData().getList());
                        mRecyclerView.refreshComplete(pageSize);
                    }
                });
    }

    private void addItems(List<HomeCpsGoodsBean.ListBean> datas) {
        thirdShopAdaper.addAll(datas);

    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    protected void setListener() {

    }

    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        // The title text comes from the jumpId_1 extra, the same value checked by the category
        // filter.
        TitleBarBuilder statisticsTitle =  new TitleBarBuilder(titleBarRL).setTitleText(getIntent().getStringExtra("jumpId_1")).setLeftImage(R.mipmap.icon_left_close).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        statisticsTitle.build();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng pause and resume calls are paired with the activity lifecycle so that session
        // time is counted.
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
