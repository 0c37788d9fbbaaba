/*
 * Shows a two-column staggered grid of goods from a backend search for one store channel, paging
 * through results as the user pulls to refresh or scrolls to the end. init wires the list, adapter
 * and listeners, then starts a refresh at once. Pull-to-refresh, sort-tab clicks and EventBus
 * search events all reset the page and the adapter, then call getMYQGoodslist to post a one-page
 * request. The response callbacks undo the page step on failure and switch between the list and
 * the empty view rl_null, recording that choice in IsHint. The fragment registers with EventBus in
 * init and unregisters in onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.SearchThirdPddEvent;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.SearchGoodsListRequest;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.taobao.TaobaoRecommendGoodsAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomePresenter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 搜索第三方拼多多
 */
public class SearchThirdPinduoduoFragment extends BaseFragment {
    /**
     * Sort tabs; setTvColor highlights them by index: all is 0, rate is 1, tv_tao_home_list is 2
     * and new is 3.
     */
    private TextView  tv_tao_home_list_new, tv_tao_home_list_all, tv_tao_home_list_rate, tv_tao_home_list;
    private LRecyclerView mRecyclerView;
    /**
     * One-based page number. Load-more increments it before requesting, and a failed request
     * decrements it when above 1, so the same page is asked for again on the next load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    private RelativeLayout rl_null;
    private TaobaoRecommendGoodsAdapter taobaoRecommendGoodsAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;//加载数据的适配器
    /**
     * 已加载的数据条数计数，从1开始
     */
    private int mCurrentCounter = 1;
    /**
     * 可加载的数据总数上限
     */
    private int TOTAL_COUNTER = 50000;
    /**
     * Sent unchanged as storeChannel with every search request.
     */
    private String storeChannel = "pinduoduo";  //渠道
    private String opid = "";
    /**
     * Sent as-is in the request; the tabs set "0", "3", "12" or "6", and a search event resets it
     * to "0".
     */
    private String sortType = "0";   //排序方式
    /**
     * Starts as the raw "name" argument; after Search it holds the UTF-8 URL-encoded text of the
     * search box.
     */
    private String keyword = "";  //搜索关键字
    private int mPosition;

    private boolean isInstallApp = true;
    /**
     * Set in onSuccess so that setUserVisibleHint can show the empty view again when this page
     * becomes visible.
     */
    private boolean IsHint = false;  //第三方拼多多，空界面，是否显示，true：显示，false：不显示
    /**
     * Mirrors the visibility passed to setUserVisibleHint.
     */
    private boolean IsFragmentHint;
    /**
     * Search box owned by the host activity, found through getActivity(); Search reads the keyword
     * from it.
     */
    private EditText editText;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The static flag is written on every visibility change, hiding as well as showing.
        SearchGoodsActivity.ifFrament=2;//标记当前为第三方拼多多页面

        if (getUserVisibleHint()) {
            IsFragmentHint = true;
        } else {
            IsFragmentHint = false;
        }
        // rl_null is null until init runs, so this check skips the view switch when visibility
        // changes before the views exist.
        if (IsHint&& rl_null!=null) {
            mRecyclerView.setVisibility(View.GONE);
            rl_null.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_tao_home_list;
    }

    @Override
    protected void init(View view) {
        // Registered first so search events posted while the list is being set up are delivered.
        EventBus.getDefault().register(this);
        initTitleList(view);
        // Must be read before the refresh below, because onRefresh only fetches when keyword is
        // non-empty.
        keyword = getArguments().getString("name");
        editText = (EditText)getActivity().findViewById(R.id.ed_search_goods);
        rl_null=(RelativeLayout)view.findViewById(R.id.rl_null);
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.fragment_tao_home_list_recycler_view);
        taobaoRecommendGoodsAdapter = new TaobaoRecommendGoodsAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(taobaoRecommendGoodsAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Two vertical columns whose items may differ in height.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page, adapter and counter so refreshed results replace the old ones
                // instead of being appended.
                page = 1;
                taobaoRecommendGoodsAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 1;
                if (!StringUtils.isNull(keyword)) {
                    getMYQGoodslist();
                }
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // mCurrentCounter starts at 1 and grows by each page's size, so after three full
                // pages of 10 it is 31; once it reaches TOTAL_COUNTER the footer shows that all
                // items are loaded, though page has already been incremented.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    getMYQGoodslist();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.color_ff036a54, R.color.dark, android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.color_ff036a54, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "已加载全部", "网络不给力啊，点击再试一次吧");

        // Fires onRefresh, so the first page loads with the argument keyword and sortType "0".
        mRecyclerView.refresh();  ///自动下拉刷新

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetWorkUtils.isNetworkConnected()) {
                    // The goods are opened only when isFastClick returns true; the tapped item's
                    // pdd goods sign and isInstallApp (true) go to
                    // HomePresenter.getGoodsZsUnitUrl.
                    if (ClickUtils.isFastClick()) {
                        RecommendGoodsBean recommendGoodsBean = taobaoRecommendGoodsAdapter.getDataList().get(position);
                        HomePresenter.getGoodsZsUnitUrl(getActivity(), recommendGoodsBean.getPddGoodsSign(), isInstallApp);
                    }
                }else{
                    ToastUtil.toast(mContext,"请检查网络连接");
                }
            }
        });
    }

    public void initTitleList(View view) {
        tv_tao_home_list_all = (TextView) view.findViewById(R.id.tv_tao_home_list_all);
        tv_tao_home_list = (TextView) view.findViewById(R.id.tv_tao_home_list);
        tv_tao_home_list_new = (TextView) view.findViewById(R.id.tv_tao_home_list_new);
        tv_tao_home_list_rate = (TextView) view.findViewById(R.id.tv_tao_home_list_rate);

        // Each tab sets sortType, highlights itself through setTvColor, then calls Search, which
        // restarts at page 1 with the current search box text.
        tv_tao_home_list_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortType = "0";
                setTvColor(0);
                Search();
            }
        });
        tv_tao_home_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortType = "3";
                setTvColor(2);
                Search();
            }
        });
        tv_tao_home_list_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortType = "12";
                setTvColor(3);
                Search();
            }
        });
        tv_tao_home_list_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortType = "6";
                setTvColor(1);
                Search();
            }
        });

    }

    @Override
    protected void setListener() {
    }


    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * 获取搜索商品列表
     */
    public void getMYQGoodslist() {
        // Offline: the page increment is undone and refreshComplete stops the header or footer
        // spinner, so load-more can be tried again.
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastUtil.toast(mContext, "请检查网络连接");
            if (page > 1) {
                page--;
            }
            mRecyclerView.refreshComplete(pageSize);
        } else {
            SearchGoodsListRequest request = new SearchGoodsListRequest();
            request.setSortType(sortType);
            request.setKeyword(keyword);
            // page and pageSize are sent as strings.
            request.setPage(page + "");
            request.setPageSize(pageSize + "");
            if (!StringUtils.isNull(opid)) {
                request.setOptId("1");
            }
            request.setStoreChannel(storeChannel);
            request.setUserId(SharedPreferenceUtil.getUserID(mContext));
            // RequestJsonBody turns the request object into the JSON body; the reply is parsed
            // into a list of RecommendGoodsBean.
            Http.post(Http.createService(API.class).searchGoodsList(RequestJsonBody.getInstance().getRequest(request)),
                    new DefaultResponseObserver<BaseResponse<List<RecommendGoodsBean>>>() {
                        @Override
                        public String onFailure(String code, String errorMsg) {
                            // For failure code "101", errorMsg is passed to the web-view jump
                            // helper, gated by isFastClick; the same page rollback as offline then
                            // follows.
                            if (code.equals("101")) {
                                if (ClickUtils.isFastClick()) {
                                    ActivityJumpUtils.jumpX5Webview(mContext, errorMsg);
                                }
                            }
                            XLog.d("NetWork", "版本号：" + errorMsg);
                            if (page > 1) {
                                page--;
                            }
                            mRecyclerView.refreshComplete(pageSize);
                            return super.onFailure(code, errorMsg);
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<RecommendGoodsBean>> bean) {
                            super.onSuccess(bean);
                            Gson gson = new Gson();
                            // Called before the code check, so the loading state ends whatever the
                            // response holds.
                            mRecyclerView.refreshComplete(pageSize);
                            if (bean.getCode().equals("0")) {
                                // Non-empty data is appended and the list shown. An empty reply
                                // shows the empty view only on page 1 with an empty adapter, so an
                                // empty later page leaves the current list in place.
                                if (bean.getData().size() != 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    rl_null.setVisibility(View.GONE);
                                    IsHint=false;
                                    addItems(bean.getData());
                                } else {
                                    if(taobaoRecommendGoodsAdapter.getDataList().size() == 0&&page==1){
                                        IsHint=true;
                                        rl_null.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                // Any code other than "0" only shows the server message; page is
                                // not rolled back on this path.
                                ToastUtil.toast(getActivity(), bean.getMessage());
                            }
                        }
                    });
        }
    }


    /**
     * Appends a page and advances mCurrentCounter, which load-more compares with TOTAL_COUNTER.
     */
    private void addItems(List<RecommendGoodsBean> list) {
        taobaoRecommendGoodsAdapter.addAll(list);
        mCurrentCounter += list.size();
        notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread; resets the sort to "0" and searches with the search box's
     * current text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchThirdPddEvent event) {
        sortType = "0";
        page = 1;
        Search();
    }

    //搜索
    public void Search() {
        // Same reset as a refresh, so a new keyword or sort replaces earlier results.
        page = 1;
        taobaoRecommendGoodsAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 1;
        try {
            // The trimmed text is URL-encoded as UTF-8; if encoding throws, the raw trimmed text
            // is used.
            keyword = URLEncoder.encode(editText.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            keyword = editText.getText().toString().trim();
        }
        getMYQGoodslist();
    }

    /**
     * Exactly one tab gets the highlight colour and the others turn grey; an index outside 0 to 3
     * greys all four.
     */
    public void setTvColor(int position) {
        if (position == 0) {
            tv_tao_home_list_all.setTextColor(UIUtils.getColor(R.color.color_FF08846B));
        } else {
            tv_tao_home_list_all.setTextColor(UIUtils.getColor(R.color.c999999));
        }
        if (position == 1) {
            tv_tao_home_list_rate.setTextColor(UIUtils.getColor(R.color.color_FF08846B));
        } else {
            tv_tao_home_list_rate.setTextColor(UIUtils.getColor(R.color.c999999));
        }
        if (position == 2) {
            tv_tao_home_list.setTextColor(UIUtils.getColor(R.color.color_FF08846B));
        } else {
            tv_tao_home_list.setTextColor(UIUtils.getColor(R.color.c999999));
        }
        if (position == 3) {
            tv_tao_home_list_new.setTextColor(UIUtils.getColor(R.color.color_FF08846B));
        } else {
            tv_tao_home_list_new.setTextColor(UIUtils.getColor(R.color.c999999));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; without it EventBus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
