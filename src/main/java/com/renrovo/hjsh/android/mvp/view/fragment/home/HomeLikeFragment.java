/*
 * Builds a recommendations screen with a horizontal, snapping strip of top-selling goods above a
 * paged two-column staggered grid of recommended goods, plus an entry list handed to
 * SoldierHomeActivityRecycler. init finds the views, wires the listeners, logs a page view and
 * then starts three separate requests; each request's callback fills its own adapter, so they may
 * finish in any order. The page field is shared by the load-more listener, the refresh listener
 * and optimusMaterial: it is raised before a next-page request and lowered again if that request
 * fails. Clicking a grid item picks a destination from the item's store channel code.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.HomeCpsGoodsBean;
import com.renrovo.hjsh.android.model.bean.OptimusMaterialRequest;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.taobao.SuperBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.HomeCpsGoodsRequest;
import com.renrovo.hjsh.android.mvp.view.activity.home.RecommendShopTypeActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.home.HomeItemLikeBottomAdaper;
import com.renrovo.hjsh.android.mvp.view.adapter.home.HomeItemlikeTopAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.view.MyLinearSnapHelper;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.recycler_util.RecyclerUtil;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.encryption.Md5Utils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.SystemInfoUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class HomeLikeFragment extends BaseFragment {
    /**
     * Button-like text view whose click listener is attached in setListener.
     */
    private TextView tv_jump_good_shop;
    private RecyclerView  mRecyclerView;
    private String sortType = "default";
    private String sortWay = "";
    private HomeItemlikeTopAdapter itemTopAdapter;

    private LRecyclerView B_mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * 1-based page number sent by optimusMaterial; load-more raises it, a failed load lowers it,
     * and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Sent as the request's page size and also passed to refreshComplete when a load ends.
     */
    private int pageSize = 10;
    private int index = 1;
    /**
     * Owns the grid's goods list; item clicks and addItems both work on this adapter's data.
     */
    private HomeItemLikeBottomAdaper itemBottomAdaper;
    private int categoryId;

    /**
     * Filled from the entry-list response and passed to SoldierHomeActivityRecycler.
     */
    List<SuperBean> superBeans;
    @Override
    protected void init(View view) {
        mRecyclerView = view.findViewById(R.id.lv_goods_shop);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.cm_line1)
                .build();
        // Top strip scrolls sideways; the snap helper below makes it settle on an item after a
        // fling.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(RecyclerUtil.setItemDecorationMargin(getActivity(), 5, 5));
        new MyLinearSnapHelper().attachToRecyclerView(mRecyclerView);
        B_mRecyclerView = view.findViewById(R.id.lv_goods_btm);
        tv_jump_good_shop = view.findViewById(R.id.tv_jump_good_shop);
        // Runs only after tv_jump_good_shop is found, since setListener attaches a click listener
        // to it.
        setListener();
        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "猜你喜欢");
        // Must run before optimusMaterial, whose callbacks use itemBottomAdaper and
        // B_mRecyclerView.
        initRecyclerView();
        optimusMaterial();
        getCpsGoodsRemai();
        getHomePageEntryList(view);
    }
    /**
     * Asks for the entry list with "0" and the user ID; on success it stores the list and builds a
     * new SoldierHomeActivityRecycler over the given root view on every call.
     */
    public void getHomePageEntryList(View view){
        Http.post(Http.createService(API.class).getHomePageEntryList("0",SharedPreferenceUtil.getUserID(mContext)), new DefaultResponseObserver<BaseResponse<List<SuperBean>>>() {
            @Override
            public String onFailure(String code, String msg) {
                // onAfter is the same call the top-seller request uses to close the loading dialog
                // it opened in getCpsGoodsRemai.
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<SuperBean>> response) {
                super.onSuccess(response);
                superBeans = response.getData();
                SoldierHomeActivityRecycler soldierHomeActivityRecycler = new SoldierHomeActivityRecycler();
                soldierHomeActivityRecycler.init(view,superBeans,getActivity(),mContext);
            }
        });
    }
    public void initRecyclerView() {
        itemBottomAdaper = new HomeItemLikeBottomAdaper(getActivity());
        // The wrapper adapter is what the LRecyclerView receives, and it is where the item click
        // listener is set.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(itemBottomAdaper);

        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // 分割线
        DividerDecoration divider_btm = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.white)
                .build();
        B_mRecyclerView.addItemDecoration(divider_btm);
        // Two columns, stacked vertically, so items of different heights fill the grid unevenly.
        B_mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        B_mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        B_mRecyclerView.setLoadMoreEnabled(true);
        B_mRecyclerView.setPullRefreshEnabled(false);
        B_mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and clearing the list first means the new first page
                // replaces the old items instead of being appended to them.
                page = 1;
                itemBottomAdaper.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                optimusMaterial();
            }
        });
        B_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request: from page 1 a load-more asks for page 2, and if that
                // fails onFailure puts page back to 1 so the next attempt asks for 2 again.
                ++page;
                optimusMaterial();
            }
        });

        //设置刷新样式
        B_mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        B_mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        B_mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the clicked bean in the bottom adapter's own list by the position the
                // click listener reports.
                RecommendGoodsBean data = itemBottomAdaper.getDataList().get(position);

                // Three branches: one channel code opens an external app by goods ID, a second
                // checks whether a package is installed, shows a toast if not and passes that flag
                // with the goods URL to HomePresenter, and every other code opens the goods ID in
                // the X5 webview.
                if (data.getStoreChannelCode().equals("jingdong")) {
                    ActivityJumpUtils.jumpThirdJdApp(getActivity(), data.getGoodsId());
                } else if (data.getStoreChannelCode().equals("pinduoduo")) {
                    boolean isInstallPdd = true;
                    if (!CommonUtils.isInstallApp(mContext, "com.xunmeng.pinduoduo")) {
                        isInstallPdd = false;
                        ToastUtil.toast(mContext, "检测到您的手机未安装拼多多app");
                    }
                    HomePresenter.getGoodsZsUnitUrl(getActivity(), data.getGoodsUrl(), isInstallPdd);
                } else {
                    ActivityJumpUtils.jumpTbX5Webview(getActivity(), data.getGoodsId(), "");
                }
            }
        });
    }


    /**
     * Always asks for page 1 with 10 items sorted by "selling", and shows the loading dialog
     * before sending the request.
     */
    public void getCpsGoodsRemai() {
        HomeCpsGoodsRequest requestBean = new HomeCpsGoodsRequest();
        requestBean.setSortType("selling");
        requestBean.setPage("1");
        requestBean.setPageSize("10");
        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(CpsAPi.class).getCpsGoods(RequestJsonBody.getInstance().getRequest(requestBean)), new DefaultResponseObserver<BaseResponse<HomeCpsGoodsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                // A 401 opens the login screen and finishes the host activity; the dialog is still
                // closed and the failure still goes to super.
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }

                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<HomeCpsGoodsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // The first success creates the top adapter and attaches it; later calls only swap
                // its data through setDatas.
                if (itemTopAdapter == null) {
                    itemTopAdapter = new HomeItemlikeTopAdapter(getActivity(), getActivity(), response.getData().getList());
                    mRecyclerView.setAdapter(itemTopAdapter);
                } else {
                    itemTopAdapter.setDatas(response.getData().getList());
                }
            }
        });
    }

    /**
     * Builds the request from the current page and pageSize, the user ID, the device type "IMEI"
     * with an MD5 of the pseudo-unique ID, and sort "new".
     */
    public void optimusMaterial() {
        OptimusMaterialRequest requestBean = new OptimusMaterialRequest();
        requestBean.setPage(page + "");
        requestBean.setPageSize(pageSize + "");
        requestBean.setUserId(SharedPreferenceUtil.getUserID(mContext));
        requestBean.setDeviceType("IMEI");
        requestBean.setDeviceValue(Md5Utils.strToMD5(SystemInfoUtils.getPesudoUniqueID()));
        requestBean.setSort("new");

        Http.post(Http.createService(API.class).getGuessLikeAndRecommendGoods(RequestJsonBody.getInstance().getRequest(requestBean)), new DefaultResponseObserver<BaseResponse<List<RecommendGoodsBean>>>() {
            @Override
            public String onFailure(String code, String msg) {
                XLog.d("NetWork", "版本号：" + msg);
                // Undoes the raise made by onLoadMore so the failed page is asked for again; page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // Called on failure as well as success so the footer leaves its loading state
                // either way.
                B_mRecyclerView.refreshComplete(pageSize);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<RecommendGoodsBean>> response) {
                super.onSuccess(response);
                addItems(response.getData());
                B_mRecyclerView.refreshComplete(pageSize);
            }
        });
    }

    /**
     * Appends rather than replaces, so each loaded page adds to the items already shown.
     */
    private void addItems(List<RecommendGoodsBean> datas) {
        itemBottomAdaper.addAll(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_home_like;
    }

    @Override
    protected void setListener() {
        tv_jump_good_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RecommendShopTypeActivity with an empty first string and a fixed title.
                ActivityJumpUtils.jumpToActivity(mContext, RecommendShopTypeActivity.class, "", "电商热卖");
            }
        });
    }
}
