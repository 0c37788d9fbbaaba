/*
 * Shows search results for a keyword from the "taobao" store channel in a two-column list, fetched
 * one page at a time. init wires up the list, pull-to-refresh and load-more, then starts the first
 * load. Every reload path (refresh, a sort-tab click through Search, or a SearchThirdShopEvent)
 * resets page, mCurrentCounter and the adapter before calling getMYQGoodslist. getMYQGoodslist
 * posts the request and, on success, appends the items or shows the empty view. The callbacks
 * share page, mCurrentCounter, TOTAL_COUNTER and IsHint. The fragment registers with EventBus in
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
import com.renrovo.hjsh.android.model.Event.SearchThirdShopEvent;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.SearchGoodsListRequest;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.ThirdShopAdaper;
import com.renrovo.hjsh.android.mvp.view.adapter.taobao.TaobaoRecommendGoodsAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.pagerSlidingTab.CustomScrollViewPager;
import com.renrovo.hjsh.android.utils.CommonUtils;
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
 * A simple {@link Fragment} subclass.
 */
public class SearchThirdShopFragment extends BaseFragment {

    /**
     * Empty-state view, shown in place of the list when a response has no items and the adapter
     * holds none.
     */
    private RelativeLayout rl_null;
    private TaobaoRecommendGoodsAdapter taobaoRecommendGoodsAdapter;
    private LRecyclerView mRecyclerView = null;
    private ThirdShopAdaper thirdShopAdaper;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * One-based page number sent with each request. onLoadMore raises it before fetching, and the
     * no-network and failure paths lower it again so a retry asks for the same page; it never
     * drops below 1.
     */
    private int page = 1;
    private int pageSize = 4;
    /**
     * Starts at 1, not 0, and grows by each page's item count; load-more fetches only while it is
     * below TOTAL_COUNTER. Example: after two full pages of 4 items it is 1 + 4 + 4 = 9.
     */
    private int mCurrentCounter = 1;
    private int TOTAL_COUNTER = 50000;
    private String storeChannel = "taobao";
    /**
     * Only whether this is empty matters: when it is not, the request carries optId "1".
     */
    private String opid = "";
    /**
     * Set by the sort tabs to "0", "tk_rate_asc", "12" or "total_sales_des", and sent as the
     * request's sort value.
     */
    private String sortType = "0"; //排序类型
    /**
     * Comes first from the "name" argument unencoded. Search stores the URL-encoded edit text,
     * while the event handler stores the raw text, so the same query can reach the server in two
     * forms.
     */
    private String keyword = "";
    private boolean isInstallApp;
    private boolean IsHint = false;


    /**
     * Sort tabs; setTvColor highlights the selected one and greys the others.
     */
    private TextView tv_tao_home_list_all, tv_tao_home_list, tv_tao_home_list_new, tv_tao_home_list_rate;
    private CustomScrollViewPager viewPager;
    private EditText editText;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Writes 0 to a static field on the activity on every visibility change, whether the
        // fragment is being shown or hidden.
        SearchGoodsActivity.ifFrament = 0;
        // IsHint is true whenever the last successful response had no items, even when earlier
        // pages are still in the adapter. A visibility change swaps the list for the empty view
        // only when nothing is loaded.
        if (IsHint && taobaoRecommendGoodsAdapter.getDataList().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            rl_null.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void init(View view) {
        // Must stay paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        initTitleList(view);
        rl_null = view.findViewById(R.id.rl_null);
        keyword = getArguments().getString("name");
        // Looked up in the hosting activity rather than this fragment's view, so the activity's
        // layout must contain ed_search_goods before a tab click or an event reads it.
        editText = getActivity().findViewById(R.id.ed_search_goods);
        mRecyclerView = view.findViewById(R.id.fragment_tao_home_list_recycler_view);
        taobaoRecommendGoodsAdapter = new TaobaoRecommendGoodsAdapter(getActivity());
        // The goods adapter holds the data, but change notifications go through this wrapper,
        // which is the adapter attached to the list.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(taobaoRecommendGoodsAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page, the adapter and the counter before fetching makes the new
                // results replace the old ones instead of being appended.
                page = 1;
                taobaoRecommendGoodsAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 1;
                getMYQGoodslist();
                XLog.e("taobao3333333");
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; getMYQGoodslist rolls it back if the
                // network is missing or the call fails.
                page = page + 1;
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    getMYQGoodslist();
                    XLog.e("taobao444444");
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.color_ff036a54, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.color_ff036a54, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已加载全部", "网络不给力啊，点击再试一次吧");
        // Runs the pull-to-refresh path, which loads page 1 for the keyword taken from the
        // arguments.
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (NetWorkUtils.isNetworkConnected()) {
                    // The item opens only when ClickUtils.isFastClick returns true; other clicks
                    // are ignored.
                    if (ClickUtils.isFastClick()) {
                        RecommendGoodsBean recommendGoodsBean = taobaoRecommendGoodsAdapter.getDataList().get(position);
                        isInstallApp = CommonUtils.isInstallApp(mContext, "com.taobao.taobao");
                        // An item with an empty goods URL only gets a toast; otherwise the web
                        // view opens using the goods id.
                        if (!StringUtils.isNull(recommendGoodsBean.getGoodsUrl())) {
                            ActivityJumpUtils.jumpTbX5Webview(getActivity(), recommendGoodsBean.getGoodsId(), "");
                        } else {
                            ToastUtil.toast(mContext, "无法匹配跳转链接");
                        }
                    }
                } else {
                    ToastUtil.toast(mContext, "请检查网络连接");
                }
            }
        });
    }


    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the request from the current page, sortType and keyword, so callers must set those
     * fields before calling.
     */
    public void getMYQGoodslist() {
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastUtil.toast(mContext, "请检查网络连接");
            if (page > 1) {
                page--;
            }
            // Ends the list's loading state even though no data arrived, so the refresh header or
            // the load-more footer does not keep spinning.
            mRecyclerView.refreshComplete(pageSize);
        } else {
            SearchGoodsListRequest request = new SearchGoodsListRequest();
            request.setSort(sortType);
            request.setKeyword(keyword);
            // page and pageSize (4) are sent as strings.
            request.setPage(page + "");
            request.setPageSize(pageSize + "");
            if (!StringUtils.isNull(opid)) {
                request.setOptId("1");
            }
            request.setStoreChannel(storeChannel);
            // The Tmall and coupon filters are always sent as "0".
            request.setIsTmall("0");
            request.setTbHasCoupon("0");
            request.setUserId(SharedPreferenceUtil.getUserID(mContext));
            // The request object is serialised into a JSON body, and the observer below handles
            // the reply.
            Http.post(Http.createService(API.class).searchGoodsList(RequestJsonBody.getInstance().getRequest(request)),
                    new DefaultResponseObserver<BaseResponse<List<RecommendGoodsBean>>>() {
                        @Override
                        public String onFailure(String returnCode, String data) {
                            XLog.d("NetWork", "版本号：" + data);
                            if (page > 1) {
                                page--;
                            }
                            mRecyclerView.refreshComplete(pageSize);
                            return super.onFailure(returnCode, data);
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<RecommendGoodsBean>> response) {
                            super.onSuccess(response);
                            Gson gson = new Gson();
                            // Only code "0" is treated as data; any other code shows the server's
                            // message.
                            if (response.getCode().equals("0")) {
                                // A one-item page drops the limit to 1. mCurrentCounter is at
                                // least 1, so every later load-more ends in setNoMore until a
                                // response with another item count restores the limit.
                                if (response.getData().size() == 1) {
                                    TOTAL_COUNTER = 1;
                                } else {
                                    TOTAL_COUNTER = 50000;
                                }

                                // Called before the items are added, once for every "0" response,
                                // whether or not it has items.
                                mRecyclerView.refreshComplete(pageSize);
                                if (response.getData().size() != 0) {
                                    IsHint = false;
                                    addItems(response.getData());
                                    rl_null.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    IsHint = true;
                                    // An empty later page leaves the items already loaded on
                                    // screen; the empty view appears only when nothing at all is
                                    // loaded.
                                    if (taobaoRecommendGoodsAdapter.getDataList().size() == 0) {
                                        rl_null.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtil.toast(getActivity(), response.getMessage());
                            }

                        }
                    });
        }
    }


    /**
     * Appends a page and advances the load-more counter. Example: with the counter at 1, a 4-item
     * page makes it 5.
     */
    private void addItems(List<RecommendGoodsBean> recommendGoodsBeans) {
        taobaoRecommendGoodsAdapter.addAll(recommendGoodsBeans);
        mCurrentCounter += recommendGoodsBeans.size();
        notifyDataSetChanged();
    }


    public void initTitleList(View view) {
        tv_tao_home_list_all = view.findViewById(R.id.tv_tao_home_list_all);
        tv_tao_home_list = view.findViewById(R.id.tv_tao_home_list);
        tv_tao_home_list_new = view.findViewById(R.id.tv_tao_home_list_new);
        tv_tao_home_list_rate = view.findViewById(R.id.tv_tao_home_list_rate);


        // Each tab sets its sort value, highlights itself and reruns the search. The tab indices
        // are 0 for all, 1 for the rate tab, 2 for tv_tao_home_list and 3 for the new tab, which
        // is not the order the tabs are declared in.
        tv_tao_home_list_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "0";
                setTvColor(0);
                Search();
            }
        });
        tv_tao_home_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "tk_rate_asc";
                setTvColor(2);
                Search();
            }
        });


        tv_tao_home_list_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "12";
                setTvColor(3);
                Search();
            }
        });
        tv_tao_home_list_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "total_sales_des";
                setTvColor(1);
                Search();
            }
        });
    }

    public void Search() {
        try {
            // Encodes the trimmed text as UTF-8 form data, so a space becomes "+". UTF-8 is always
            // available in Java, so the raw-text fallback does not run in practice.
            keyword = URLEncoder.encode(editText.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            keyword = editText.getText().toString().trim();
        }

        // Resets in the same order as onRefresh so that results replace the list instead of
        // extending it.
        page = 1;
        taobaoRecommendGoodsAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 1;
        XLog.e("taobao555555");
        getMYQGoodslist();
    }

    /**
     * Highlights the one tab matching i (0 to 3); any other value leaves all four grey.
     */
    public void setTvColor(int i) {
        if (i == 0) {
            tv_tao_home_list_all.setTextColor(UIUtils.getColor(R.color.color_FF08846B));
        } else {
            tv_tao_home_list_all.setTextColor(UIUtils.getColor(R.color.c999999));
        }

        if (i == 1) {
            tv_tao_home_list_rate.setTextColor(UIUtils.getColor(R.color.color_FF08846B));
        } else {
            tv_tao_home_list_rate.setTextColor(UIUtils.getColor(R.color.c999999));
        }

        if (i == 2) {
            tv_tao_home_list.setTextColor(UIUtils.getColor(R.color.color_FF08846B));
        } else {
            tv_tao_home_list.setTextColor(UIUtils.getColor(R.color.c999999));
        }

        if (i == 3) {
            tv_tao_home_list_new.setTextColor(UIUtils.getColor(R.color.color_FF08846B));
        } else {
            tv_tao_home_list_new.setTextColor(UIUtils.getColor(R.color.c999999));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchThirdShopEvent event) {
        keyword = editText.getText().toString().trim();
        page = 1;
        taobaoRecommendGoodsAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 1;
        XLog.e("taobao111111111111111111");
        getMYQGoodslist();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_tao_home_list;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery, so no reload runs against a fragment that has
        // been destroyed.
        EventBus.getDefault().unregister(this);
    }
}
