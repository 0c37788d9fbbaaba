/*
 * A mall product search screen. It opens with a search history and recommended goods, runs paged
 * keyword searches that can be narrowed by brand, category and sort, and falls back to
 * recommendations when a new keyword finds nothing. init binds the views, registers with EventBus,
 * sets up a two-column list and calls record, which loads the history and then chains into
 * goodsRecommend(false). A search from the action button or a history tag resets paging and calls
 * goodsSearch, and the first page of that keyword is stored in bean to feed the filter popups. The
 * three onEventMainThread handlers apply filter choices and restart at page 1. The shared fields
 * page, hasNextPage, first and isGoodsRecommend decide what a scroll to the bottom loads, and
 * initSearch switches between three layout states.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusBrandsEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusCategoryIdsEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusSortByIdsEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.home.RecordDelRequest;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.PmallSearchAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.FiltrateCategoryIdsPopWindow;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.FiltratePopWindow;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.FiltrateSortbyPopWindow;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.CpsSearchUtils;
import com.renrovo.hjsh.android.utils.InputMethodUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.DragFloatActionButton;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProprietaryMallSearchActivity extends BaseActivity {
    @BindView(R.id.fragment_tao_home_head_back)
    RelativeLayout fragmentTaoHomeHeadBack;
    @BindView(R.id.ed_search_goods)
    EditText edSearchGoods;
    @BindView(R.id.fragment_tao_home_head_action_button)
    TextView fragmentTaoHomeHeadActionButton;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.flow_record)
    FlowLayout flowRecord;
    @BindView(R.id.iv_deleter)
    ImageView ivDeleter;
    @BindView(R.id.osv)
    NestedScrollView osv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Not bound by ButterKnife, so it stays null until init assigns it with findViewById.
     */
    LRecyclerView mRecyclerView;
    @BindView(R.id.tv_brands)
    TextView tvBrands;
    @BindView(R.id.tv_categories)
    TextView tvCategories;
    @BindView(R.id.tv_sorts)
    TextView tvSorts;
    @BindView(R.id.tv_jump_tb)
    TextView tvJumpTb;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * page is 1-based. It is incremented before every load-more attempt and reset to 1 by a new
     * search or a filter change. pageSize goes to goodsSearch and to refreshComplete, but
     * recommendations request a fixed size of 30.
     */
    private int page = 1, pageSize = 10;
    PmallSearchAdapter adapter;
    @BindView(R.id.v_line)
    View v_line;
    /**
     * Copied from the hasMore flag of each response. When it is false, load-more still increments
     * page but sends no request.
     */
    private boolean hasNextPage = true;
    /**
     * Marks that the next page-1 search result is the first one for a new keyword. Only then is
     * bean replaced and an empty result switched to recommendations. The filter handlers set it to
     * false so the stored filter options survive.
     */
    private boolean first = true;
    @BindView(R.id.rl_shaixuan)
    LinearLayout rlShaixuan;
    /**
     * Sent with every search. They hold an empty string when cleared and null before any search or
     * filter event has set them.
     */
    private String brandCodes, categoryIds, sortBy;
    /**
     * Set to true by every goodsRecommend call, so later load-more requests page through
     * recommendations. Only a new keyword search resets it to false.
     */
    private boolean isGoodsRecommend = false;
    /**
     * The first-page response of the current keyword, and the only source of the brand, category
     * and sort options shown in the popups.
     */
    private GoodsSearchBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_proprietary_mall_search_item;
    }

    @Override
    protected void setListener() {

    }

    /**
     * ButterKnife must bind before any bound view is used. mRecyclerView is looked up before
     * initSearch(1) because initSearch changes its visibility. record runs after the adapter
     * exists, since its callback chains into goodsRecommend, which appends to the adapter.
     */
    @Override
    protected void init() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        DragFloatActionButton dragFloatActionButton = findViewById(R.id.dfab);
        dragFloatActionButton.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
            }
        });

        mRecyclerView = findViewById(R.id.lr_news);
        adapter = new PmallSearchAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Uses the helper to lay the list out as a two-column grid.
        LRecyclerViewInItUtils.GridLayoutManager(mRecyclerView, mLRecyclerViewAdapter, this, 2);
        // Starts in state 1, with the search history panel and the list both visible.
        initSearch(1);
        record();

        // LRecyclerView's own pull-to-refresh and load-more are switched off. Paging is instead
        // driven by the NestedScrollView listener further down.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setFocusable(false);

        //上拉加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page moves forward before hasNextPage is checked, the same as in the scroll
                // listener below.
                page++;
                if (hasNextPage) {
                    // Continues whichever feed is active: recommendations once goodsRecommend has
                    // run, otherwise the keyword search.
                    if (isGoodsRecommend) {
                        goodsRecommend(true);
                    } else {
                        goodsSearch(edSearchGoods.getText().toString().trim());
                    }
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the goods page only when ClickUtils.isFastClick returns true. The position
                // indexes the adapter's data list directly. The web page address is built from the
                // item's goods id, with getKid as the skuId parameter and getAid as the actId
                // parameter.
                if (ClickUtils.isFastClick()) {
                    GoodsSearchBean.DataBean.ListBean listBean = adapter.getDataList().get(position);

                    ActivityJumpUtils.jumpShareX5Webview(mContext
                            , "https://h5.shop.example/zyGoodInfo/" + listBean.getGoodsId() + "/?skuId="
                                    + listBean.getKid()
                                    + "&actId=" + listBean.getAid()
                    );
                }

            }
        });
        osv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // m is the largest possible scroll offset: content height minus viewport height.
                // For example, with a 3000 px child in an 1800 px scroll view, m is 1200, and the
                // next page loads only when scrollY equals exactly 1200.
                int m = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == m) {
                    // 滚动到最低部
                    page++;
                    if (hasNextPage) {
                        if (isGoodsRecommend) {
                            goodsRecommend(true);
                        } else {
                            goodsSearch(edSearchGoods.getText().toString().trim());
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the keyword, a constant "1", the current filter fields, and page and pageSize as
     * strings. The response then picks the layout state and appends results. The adapter is never
     * cleared here, so callers clear it before starting from page 1.
     */
    public void goodsSearch(String key) {
        Http.post(Http.createService(ShopApi.class).goodsSearch(key, "1", brandCodes, categoryIds, sortBy,
                (page + ""), (pageSize + "")), new DefaultResponseObserver<BaseResponse<GoodsSearchBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (com.renrovo.hjsh.baselibrary.utils.ClickUtils.isFastClick()) {
                    ToastUtil.toast(ProprietaryMallSearchActivity.this, message);

                }
                // refreshComplete is called on failure as well as success, so the list's loading
                // state always ends.
                mRecyclerView.refreshComplete(pageSize);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsSearchBean> response) {
                super.onSuccess(response);
                mRecyclerView.refreshComplete(pageSize);
                // hasNextPage is updated from every response before any branch runs, including
                // responses that are not displayed.
                hasNextPage = response.getData().getData().isHasMore();
                // This branch handles the first page of a new keyword. An empty list switches to
                // state 3 and requests recommendations for the current page, which is 1. For
                // example, a keyword with no matches shows tv_no, hides rlSearch and fills the
                // list with recommendation page 1. Otherwise the results appear in state 2 with
                // the filter bar.
                if (page == 1 && first) {
                    first = false;
                    bean = response.getData();
                    if (response.getData().getData().getList().size() == 0) {
                        initSearch(3);
                        goodsRecommend(true);
                    } else {
                        if (response.getData().getData().getList().size() != 0) {
                            initSearch(2);
                            adapter.addAll(response.getData().getData().getList());
                        }
                    }
                } else {
                    // This branch handles later pages and filtered searches. While the
                    // recommendation feed is active, this search result is not displayed, and a
                    // recommendation request for the same page runs instead.
                    if (isGoodsRecommend) {
                        initSearch(3);
                        goodsRecommend(true);
                    } else {
                        // An empty later page leaves both the layout and the list unchanged.
                        if (response.getData().getData().getList().size() != 0) {
                            initSearch(2);
                            adapter.addAll(response.getData().getData().getList());
                        }
                    }
                }
            }
        });

    }

    /**
     * Umeng session tracking is paired between onResume and onPause. CpsSearchUtils.cpsUtils is
     * also called with this activity on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        CpsSearchUtils.cpsUtils(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Sets isGoodsRecommend before the request goes out, so any load-more that follows pages
     * through recommendations. It requests the current page with a size of 30. istype picks the
     * layout shown on a non-empty response: state 3, the no-results view, or state 1, the initial
     * history view.
     */
    public void goodsRecommend(boolean istype) {
        isGoodsRecommend = true;
        Http.post(Http.createService(ShopApi.class).goodsRecommend((page + ""), "30", false)
                , new DefaultResponseObserver<BaseResponse<GoodsSearchBean.DataBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        if (com.renrovo.hjsh.baselibrary.utils.ClickUtils.isFastClick()) {
                            ToastUtil.toast(ProprietaryMallSearchActivity.this, message);
                        }
                        mRecyclerView.refreshComplete(pageSize);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GoodsSearchBean.DataBean> response) {
                        super.onSuccess(response);
                        mRecyclerView.refreshComplete(pageSize);
                        hasNextPage = response.getData().isHasMore();
                        // An empty recommendation page changes neither the layout nor the list.
                        // hasNextPage has still been updated above.
                        if (response.getData().getList().size() != 0) {
                            //                    初始化样式
                            if (istype) {
                                initSearch(3);
                            } else {
                                initSearch(1);
                            }
                            adapter.addAll(response.getData().getList());
                        }
                    }
                });

    }

    /**
     * Switches between three layout states. In state 1, ll_search, rlSearch and the list are
     * shown, and rlShaixuan and tv_no are hidden. In state 2, rlShaixuan and the list are shown
     * and ll_search is hidden, while rlSearch and tv_no are left as they were. State 3 is like
     * state 1 except that rlSearch is hidden and tv_no is shown. Any other value changes nothing.
     */
    public void initSearch(int type) {
        switch (type) {
            case 1:
                ll_search.setVisibility(View.VISIBLE);
                rlShaixuan.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                rlShaixuan.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_search.setVisibility(View.VISIBLE);
                rlShaixuan.setVisibility(View.GONE);
                rlSearch.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Adds nothing beyond BaseActivity.onCreate. This class's view setup lives in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * A single ButterKnife handler for every bound click, dispatched by view id.
     */
    @OnClick({R.id.fragment_tao_home_head_back, R.id.fragment_tao_home_head_action_button,
            R.id.iv_deleter, R.id.tv_brands, R.id.tv_categories, R.id.tv_sorts, R.id.tv_jump_tb,
            R.id.ed_search_goods, R.id.rl_search

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.fragment_tao_home_head_back:
                finish();
                break;
            //搜索
            case R.id.fragment_tao_home_head_action_button:
                // A new keyword search resets paging, the recommendation flag, all three filters
                // and their labels. Setting first to true lets the first page response replace
                // bean.
                first = true;
                isGoodsRecommend = false;
                page = 1;
                sortBy = "";
                categoryIds = "";
                brandCodes = "";
                if (adapter != null) {
                    adapter.clear();
                    tvBrands.setText("品牌");
                    tvCategories.setText("类型");
                    tvSorts.setText("排序");

                }
                // With blank input, a toast is shown instead of a request. The list has already
                // been cleared above.
                if (!StringUtils.isNull(edSearchGoods.getText().toString().trim())) {
                    goodsSearch(edSearchGoods.getText().toString().trim());
                } else {
                    ToastUtil.toast(mContext, "请输入搜索内容");
                }
                break;
            //删除
            case R.id.iv_deleter:
                // The same "zy" type is used both to load the history in record and to delete it
                // here.
                deleteList("zy", flowRecord);
                break;
            // Tapping the search box returns to state 1, which shows the history panel again.
            case R.id.ed_search_goods:
                initSearch(1);
                break;
            case R.id.tv_brands:
                cance1();
                // The options come from bean, which is set only by the first search page of the
                // current keyword. Each popup is anchored to the filter bar, rlShaixuan.
                if (bean.getBrands() != null) {
                    new FiltratePopWindow().showPopupWindow((Activity) mContext,
                            rlShaixuan, bean.getBrands());
                }

                break;
            case R.id.tv_categories:
                cance1();
                if (bean.getCategories() != null) {
                    new FiltrateCategoryIdsPopWindow().showPopupWindow((Activity) mContext,
                            rlShaixuan, bean.getCategories());
                }
                break;
            case R.id.tv_sorts:
                cance1();
                if (bean.getSorts() != null) {
                    new FiltrateSortbyPopWindow().showPopupWindow((Activity) mContext,
                            rlShaixuan, bean.getSorts());
                }
                break;
            // Moves to SearchGoodsActivity and finishes this screen, so back navigation does not
            // return here.
            case R.id.tv_jump_tb:
                ActivityJumpUtils.jumpToActivity(mContext, SearchGoodsActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the soft keyboard, and is called before each filter popup opens.
     */
    public void cance1() {
        InputMethodUtils.closeSoftKeyboard((Activity) mContext);
    }

    /**
     * A brand filter is kept only when both the codes and the title are non-empty. Otherwise the
     * filter is cleared and the label reset. Titles longer than 4 characters show their first 3
     * characters plus "...". For example, a 5-character title shows 3 characters and "...", while
     * a 4-character title is shown whole. The search then restarts at page 1 with first set to
     * false, so bean and its options stay as they were. The keyword is read without trim here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusBrandsEntity entity) {
        brandCodes = entity.getBrands();
        if (!StringUtils.isNull(brandCodes)) {
            if (StringUtils.isNull(entity.getTitle())) {
                brandCodes = "";
                tvBrands.setText("品牌");
            } else {
                if (entity.getTitle().length() > 4) {
                    tvBrands.setText(entity.getTitle().substring(0, 3) + "...");
                } else {
                    tvBrands.setText(entity.getTitle());
                }

            }

        } else {
            brandCodes = "";
            tvBrands.setText("品牌");
        }


        page = 1;
        first = false;
        adapter.clear();
        goodsSearch(edSearchGoods.getText().toString());
    }

    /**
     * Follows the same rules as the brand handler, but for category. The category id is read from
     * the event's getBrands, and the result is written to categoryIds and tvCategories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusCategoryIdsEntity entity) {
        categoryIds = entity.getBrands();
        if (!StringUtils.isNull(categoryIds)) {
            if (StringUtils.isNull(entity.getTitle())) {
                categoryIds = "";
                tvCategories.setText("类型");
            } else {
                if (entity.getTitle().length() > 4) {
                    tvCategories.setText(entity.getTitle().substring(0, 3) + "...");
                } else {
                    tvCategories.setText(entity.getTitle());
                }

            }

        } else {
            categoryIds = "";
            tvCategories.setText("类型");
        }

        page = 1;
        first = false;
        adapter.clear();
        goodsSearch(edSearchGoods.getText().toString());
    }

    /**
     * Follows the same rules as the brand handler, but for sorting. The sort key is read from the
     * event's getBrands and stored in sortBy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusSortByIdsEntity entity) {
        sortBy = entity.getBrands();
        if (!StringUtils.isNull(sortBy)) {
            if (StringUtils.isNull(entity.getTitle())) {
                sortBy = "";
                tvSorts.setText("排序");
            } else {
                if (entity.getTitle().length() > 4) {
                    tvSorts.setText(entity.getTitle().substring(0, 3) + "...");
                } else {
                    tvSorts.setText(entity.getTitle());
                }

            }

        } else {
            sortBy = "";
            tvSorts.setText("排序");
        }

        page = 1;
        first = false;
        adapter.clear();
        goodsSearch(edSearchGoods.getText().toString());
    }

    /**
     * Unregisters from EventBus, matching the registration in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Loads the "zy" search history. On success it hides the list, rebuilds the tags if any
     * records exist, and then always requests recommendations to be shown in state 1. On failure,
     * only a toast appears and no recommendations are requested.
     */
    public void record() {
        Http.post(Http.createService(HomeAPi.class).record("zy"), new DefaultResponseObserver<BaseResponse<SearchrecordBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (com.renrovo.hjsh.baselibrary.utils.ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<SearchrecordBean> response) {
                super.onSuccess(response);
                // The list stays hidden until a non-empty recommendation page arrives and
                // initSearch(1) makes it visible again.
                mRecyclerView.setVisibility(View.GONE);
                // With no records, the existing tags are left in place and not cleared.
                if (response.getData().getRecord().size() > 0) {
                    if (flowRecord != null) {
                        flowRecord.removeAllViews();
                    }
                    addSearchItems(response.getData().getRecord(), flowRecord);
                }
                goodsRecommend(false);
            }
        });
    }

    /**
     * Adds one single-line TextView per history entry, limited to 10 ems and sharing one
     * LayoutParams. Tapping a tag copies its text into the search box, moves the cursor to the
     * end, clears the list and starts a new keyword search from page 1.
     */
    private void addSearchItems(List<String> list, FlowLayout flowlayout) {
        // 以下是动态的创建TextView
        // 设置流式布局
        int verticalPadding = 40;
        int margin = 10;
        int horizontalPadding = 48;
        // A single LayoutParams instance serves every tag, with 10 px margins on the left, top and
        // right and 5 px at the bottom.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, margin, 5);
        for (int i = 0; i < list.size(); i++) {
            final TextView tv = new TextView(mContext);
            tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            tv.setText(list.get(i));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.ll_f6f6_4);
            tv.setLayoutParams(layoutParams);
            flowlayout.addView(tv, layoutParams);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edSearchGoods.setText(tv.getText().toString());
                    edSearchGoods.setSelection(tv.getText().length());
                    adapter.clear();
                    page = 1;
                    first = true;
                    isGoodsRecommend = false;
                    goodsSearch(tv.getText().toString());
                }
            });
        }
    }

    /**
     * Sends atype in a JSON request body. The tags in flowLike are removed only after the server
     * reports success, so a failed delete leaves them on screen.
     */
    public void deleteList(String atype, FlowLayout flowLike) {
        RecordDelRequest recordDelRequest = new RecordDelRequest();
        recordDelRequest.setType(atype);
        Http.post(Http.createService(HomeAPi.class).recordDel(RequestJsonBody
                        .getInstance().getRequest(recordDelRequest))
                , new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        if (com.renrovo.hjsh.baselibrary.utils.ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        flowLike.removeAllViews();
                    }
                });
    }


}
