/*
 * Shows a two-column, paged list of goods search results for one fixed store channel, with four
 * sort tabs, pull-to-refresh and load-more. The keyword first comes from the fragment arguments.
 * It is later reread from the host activity's search field when a sort tab is tapped, Search is
 * called, or a SearchThirdJdEvent arrives on EventBus. Every reload resets paging, clears the
 * adapter and calls getMYQGoodslist, which builds a request from the shared fields page, pageSize,
 * sortName and keyword. A successful response appends rows through addItems, while an empty first
 * page or a failure switches to the empty view. init must run first because it binds the views and
 * registers with EventBus, and onDestroy undoes that registration.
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
import com.renrovo.hjsh.android.model.Event.SearchThirdJdEvent;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.SearchGoodsListRequest;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.taobao.TaobaoRecommendGoodsAdapter;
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

public class SearchThirdJdFragment extends BaseFragment {
    private LRecyclerView mRecyclerView;
    private TextView tv_tao_home_list_all;
    private TextView tv_tao_home_list;
    private TextView tv_tao_home_list_new;
    private TextView tv_tao_home_list_rate;
    private TaobaoRecommendGoodsAdapter taobaoRecommendGoodsAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RelativeLayout rl_null;
    EditText editText;
    String keyword = "";
    /**
     * One-based page number sent with each request; load-more raises it before the request, and it
     * is lowered again when the request cannot be sent or a later page fails.
     */
    private int page = 1;
    /**
     * Items asked for per request; also passed to refreshComplete when a response arrives or the
     * device is offline.
     */
    private int pageSize = 4;
    /**
     * Starts at 1, not 0, and grows by each appended page; after three full pages of 4 it is 1 +
     * 12 = 13, and load-more only requests while it is below TOTAL_COUNTER.
     */
    private int mCurrentCounter = 1;
    private int TOTAL_COUNTER = 50000;
    private String storeChannel = "jingdong";
    /**
     * Only checked for being empty: when it holds text, the request gets optId "1".
     */
    private String opid = "";
    /**
     * One of "0", "price", "commission" or "inOrderCount30Days", set by the sort tabs and sent as
     * the sort name.
     */
    private String sortName = "0";
    /**
     * Set to true only when a successful first page came back empty, and cleared when rows arrive;
     * setUserVisibleHint uses it to restore the empty view.
     */
    private boolean IsHint = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on every visibility change and always writes 1 to the activity's static flag.
        // IsHint can only be true after a response, so init has already bound mRecyclerView and
        // rl_null by then.
        super.setUserVisibleHint(isVisibleToUser);
        SearchGoodsActivity.ifFrament = 1;
        if (IsHint) {
            mRecyclerView.setVisibility(View.GONE);
            rl_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init(View contentView) {
        // Paired with the unregister in onDestroy; without it onEventMainThread never receives
        // search events.
        EventBus.getDefault().register(this);
        initTitleList(contentView);
        // The arguments must carry "name". This first keyword is used as given, while later
        // searches URL-encode the field text.
        keyword = getArguments().getString("name");
        // The search field belongs to the host activity's layout, so this fragment only works
        // inside an activity that contains that view.
        editText = getActivity().findViewById(R.id.ed_search_goods);
        rl_null = contentView.findViewById(R.id.rl_null);
        mRecyclerView = contentView.findViewById(R.id.fragment_tao_home_list_recycler_view);
        taobaoRecommendGoodsAdapter = new TaobaoRecommendGoodsAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(taobaoRecommendGoodsAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.cm_line1)
                .build();

        mRecyclerView.addItemDecoration(divider);
        // Two vertical columns whose items may differ in height.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 with an empty adapter and the counter reset to
                // its starting value before fetching.
                page = 1;
                taobaoRecommendGoodsAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 1;
                getMYQGoodslist();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the cap check, so once the cap is reached the page
                // number moves on without a request and the list is marked as having no more
                // items.
                page++;
                if (mCurrentCounter < TOTAL_COUNTER) {
                    getMYQGoodslist();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.color_ff036a54, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.color_ff036a54, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已加载全部", "网络不给力啊，点击再试一次吧");
        // Starting a refresh here fires onRefresh, which loads the first page as soon as the view
        // is set up.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetWorkUtils.isNetworkConnected()) {
                    if (ClickUtils.isFastClick()) {
                        // The click position is used directly as an index into the adapter's data
                        // list.
                        RecommendGoodsBean taobaoRecommendGoodsBean = taobaoRecommendGoodsAdapter.getDataList().get(position);
                        // Opens the goods by its id, only when the network is up and ClickUtils
                        // reports the click as allowed.
                        ActivityJumpUtils.jumpThirdJdApp(getActivity(), taobaoRecommendGoodsBean.getGoodsId());
                    }
                } else
                    ToastUtil.toast(mContext, "请检查网络连接");
            }
        });
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Sends one page request for the current keyword, sort and page, or rolls back paging state
     * when offline; responses update the list, the empty view and the load-more footer.
     */
    public void getMYQGoodslist() {
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastUtil.toast(mContext, "请检查网络连接");
            // Undoes the load-more increment so the next attempt asks for the same page; page
            // never drops below 1 here.
            if (page > 1) {
                page--;
            }
            // the list view may not be bound yet
            if (mRecyclerView != null) {
                // Ends the refresh or load-more spinner even though no request was made.
                mRecyclerView.refreshComplete(pageSize);
            }
        } else {
            SearchGoodsListRequest request = new SearchGoodsListRequest();
            request.setSortName(sortName);
            // Price sorting asks for ascending order; every other sort name asks for descending.
            if (sortName.equals("price")) {
                request.setJdSort("asc");
            } else {
                request.setJdSort("desc");
            }
            request.setKeyword(keyword);
            // Page and page size travel as strings, for example "2" and "4".
            request.setPage(page + "");
            request.setPageSize(pageSize + "");
            if (!StringUtils.isNull(opid)) {
                request.setOptId("1");
            }
            request.setStoreChannel(storeChannel);
            request.setUserId(SharedPreferenceUtil.getUserID(mContext));
            Http.post(Http.createService(API.class).searchGoodsList(RequestJsonBody.getInstance().getRequest(request)),
                    new DefaultResponseObserver<BaseResponse<List<RecommendGoodsBean>>>() {
                        @Override
                        public String onFailure(String code, String msg) {
                            XLog.d("NetWork", "版本号：" + msg);
                            // A failed first page swaps the list for the empty view, while a
                            // failed later page rolls the page number back so scrolling retries
                            // it.
                            if (page == 1) {
                                mRecyclerView.setVisibility(View.GONE);
                                rl_null.setVisibility(View.VISIBLE);
                            } else {
                                page--;
                            }
                            mRecyclerView.refreshComplete(10);
                            return super.onFailure(code, msg);
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<RecommendGoodsBean>> response) {
                            super.onSuccess(response);
                            mRecyclerView.refreshComplete(pageSize);
                            Gson gson = new Gson();
                            // Code "0" marks success; any other code only shows the server message
                            // and leaves the list as it was.
                            if (response.getCode().equals("0")) {
                                // An empty first page hides the list and shows the empty view; an
                                // empty later page marks the end of the list.
                                if (response.getData().size() != 0) {
                                    IsHint = false;
                                    addItems(response.getData());
                                } else if (page == 1) {
                                    rl_null.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                    IsHint = true;
                                } else {
                                    mRecyclerView.setNoMore(true);
                                }
                            } else {
                                ToastUtil.toast(getActivity(), response.getMessage());
                            }
                        }
                    });

        }
    }

    /**
     * Shows the list, appends the page to the adapter, advances the counter by the page size and
     * refreshes the wrapping adapter so headers and footers stay in step.
     */
    private void addItems(List<RecommendGoodsBean> recommendGoodsBean) {
        rl_null.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        taobaoRecommendGoodsAdapter.addAll(recommendGoodsBean);
        mCurrentCounter += recommendGoodsBean.size();
        notifyDataSetChanged();
    }

    public void initTitleList(View view) {
        tv_tao_home_list_all = view.findViewById(R.id.tv_tao_home_list_all);
        tv_tao_home_list = view.findViewById(R.id.tv_tao_home_list);
        tv_tao_home_list_new = view.findViewById(R.id.tv_tao_home_list_new);
        tv_tao_home_list_rate = view.findViewById(R.id.tv_tao_home_list_rate);
        // The third tab's label is replaced at runtime instead of coming from the layout.
        tv_tao_home_list_new.setText("赠金");

        tv_tao_home_list_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab checks the network first; when offline it only shows a toast, and the
                // current sort and list stay unchanged.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                } else {
                    sortName = "0";
                    // The highlight index does not follow the tab order: all is 0, sales count is
                    // 1, price is 2 and commission is 3.
                    setTvColor(0);
                    Search();
                }
            }
        });

        tv_tao_home_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                } else {
                    sortName = "price";
                    setTvColor(2);
                    Search();
                }
            }
        });

        tv_tao_home_list_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                } else {
                    sortName = "commission";
                    setTvColor(3);
                    Search();
                }
            }
        });

        tv_tao_home_list_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                } else {
                    sortName = "inOrderCount30Days";
                    setTvColor(1);
                    Search();
                }
            }
        });


    }


    /**
     * Rereads the search field, URL-encodes it as UTF-8 and falls back to the trimmed raw text if
     * that encoding is refused. It then reloads from page 1.
     */
    public void Search() {
        try {
            keyword = URLEncoder.encode(editText.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            keyword = editText.getText().toString().trim();
        }
        page = 1;
        // Clears the end-of-list state left by an earlier search so load-more works again.
        mRecyclerView.setNoMore(false);
        taobaoRecommendGoodsAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 1;
        getMYQGoodslist();
    }

    /**
     * Highlights exactly one of the four tabs and greys the others; a value outside 0 to 3 greys
     * all four.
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

    /**
     * Handles a new search from the activity in the same way as Search, on the main thread because
     * it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchThirdJdEvent event) {
        try {
            keyword = URLEncoder.encode(editText.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            keyword = editText.getText().toString().trim();
        }
        page = 1;
        mRecyclerView.setNoMore(false);
        taobaoRecommendGoodsAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 1;
        getMYQGoodslist();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in init and stops events from reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the list, the empty view and the four tab views that init looks
        // up.
        return R.layout.a_tao_home_list;
    }

    @Override
    protected void setListener() {

    }
}
