/*
 * Shows a shop classification page: a grid of recommended goods with pull-to-refresh and
 * load-more, whose one header view holds a top banner carousel, an entry grid, three large ad
 * images and a six-cell ad grid. init builds the views and requests home data. A refresh reloads
 * both the home data and page 1 of recommendations, and reaching the end of the list asks for the
 * next page. OkHomeData and OkRecommend call RequestService first and fall back to the presenter
 * when that fails, while homeData and goodsRecommend apply results passed in through the contract.
 * The page, isAd and hasNextPage fields carry paging state between the listeners and these
 * callbacks.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.model.bean.shop.BaseResponBean;
import com.renrovo.hjsh.android.mvp.contract.shop.ShopClassifyContract;
import com.renrovo.hjsh.android.mvp.presenter.shop.ShopClassifyPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.AdvertiseBoxAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.EntryListAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.GoodsGroupBannerAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.PmallSearchAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.ShopClassityBean;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZHolderCreator;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZViewHolder;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.GsonUtils;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the contract view for ShopClassifyPresenter. Every view except the like list is found
 * inside the header inflated in init, so those fields stay null until init reaches them.
 */
public class ShopClassifyFragment extends BaseMvpFragment<ShopClassifyPresenter>
        implements ShopClassifyContract.View {

    /**
     * Top banner carousel inside the header; setUserVisibleHint checks it for null because it is
     * only set partway through init.
     */
    MZBannerView new_text_banner_1;
    /**
     * Large ad images that are shown and bound only when the response carries at least 9 entries.
     */
    private ImageView iv_shop_calssify_1, iv_shop_calssify_2, iv_shop_calssify_3;
    LRecyclerView lr_entryList;
    /**
     * Wraps entryListAdapter; the click listener is set on this wrapper, but item data is read
     * from the inner adapter.
     */
    LRecyclerViewAdapter lr_entryListAdapter;
    EntryListAdapter entryListAdapter;
    GoodsGroupBannerAdapter goodsGroupBannerAdapter;
    /**
     * Holds every recommended item, including ad items, in the order pages arrive; a refresh
     * clears it before page 1 is requested again.
     */
    PmallSearchAdapter adapter;
    AdvertiseBoxAdapter adapterAdvSix;
    LRecyclerViewAdapter mLRecyclerViewLikeAdapter;
    LRecyclerView mRecyclerViewLike;
    /**
     * Three-column grid for the entries left over after the three large ad slots are matched.
     */
    RecyclerView recyclerViewSix;

    /**
     * Exact names that route an entry to one of the three large ad images; lookup uses equals, so
     * an untrimmed name with a trailing space does not match.
     */
    List<String> targetNames = Arrays.asList("大广告位-1", "大广告位-2", "大广告位-3");
    List<ShopClassityBean.EntryList> matchingEntries = new ArrayList<>();
    /**
     * This field is cleared at the start of each home load that fills the ad slots, and holds at
     * most 6 entries.
     */
    List<ShopClassityBean.EntryList> remainingEntries = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_shop_classify_lr_item;
    }

    /**
     * Updated from each recommendation response; once false, load-more only ends the loading state
     * and requests nothing.
     */
    private boolean hasNextPage = true;
    /**
     * True only for the request that loads the first page, so ad items are asked for only with
     * page 1.
     */
    private boolean isAd = true;
    /**
     * Number of the last page requested; 0 means no page has been asked for yet.
     */
    private int page = 0;

    private LinearLayout ll_three_ad;

    @Override
    protected void init(View view) {
        // Any exception during setup, including the one thrown for a missing ad grid, lands in the
        // catch below and skips every later step, so OkHomeData would not run.
        try {
            // The presenter is attached before any request starts, because both request failure
            // handlers fall back to it.
            mPresenter = new ShopClassifyPresenter();
            mPresenter.attachView(this);

            //RecyClerviewLike
            mRecyclerViewLike = view.findViewById(R.id.lr_like);
            adapter = new PmallSearchAdapter(mContext);
            mLRecyclerViewLikeAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerViewLike.setAdapter(mLRecyclerViewLikeAdapter);
            final LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The header is inflated without a parent and added to the like list, so the banner,
            // entry grid and ad slots scroll with the recommendations.
            View guideView = mLayoutInflater.inflate(R.layout.a_3_f_shop_calssify_item_head, null);
            mLRecyclerViewLikeAdapter.addHeaderView(guideView);
            LRecyclerViewInItUtils.GridLayoutNoDividerManager(mRecyclerViewLike, mLRecyclerViewLikeAdapter, getActivity(), 2);

            mRecyclerViewLike.setFocusable(true);
            mRecyclerViewLike.setLoadMoreEnabled(true);
            mRecyclerViewLike.setPullRefreshEnabled(true);
            mRecyclerViewLike.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts at page 1 with ads, clears the old items so new results
                    // are not appended after them, and reloads the header data in parallel.
                    page = 1;
                    isAd = true;
                    if (adapter != null) adapter.clear();
                    OkHomeData();
                    OkRecommend(page + "", true);
                }
            });
            //滑动到底部加载更多
            mRecyclerViewLike.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Trace from a fresh fragment: page 0 gives isAd true, page becomes 1 and page
                    // 1 is requested with ads; on the next call page 1 gives isAd false and page 2
                    // is requested without ads.
                    if (page > 0) {
                        isAd = false;
                    } else {
                        isAd = true;
                    }
                    if (hasNextPage) {
                        page++;
                        OkRecommend(page + "", isAd);

                    } else {
                        // No further page exists, so only the loading state is ended.
                        mRecyclerViewLike.refreshComplete(10);
                    }
                }
            });
            mLRecyclerViewLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view1, int position) {
                    // Clicks need a network connection first, then a stored token; without a token
                    // the guest login screen opens instead.
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(getActivity(), "请检查网络连接");
                    } else if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        // Every item in adapter is a ListBean. Ad items are told apart by isAdFlag,
                        // not by type.
                        GoodsSearchBean.DataBean.ListBean bean =adapter.getDataList().get(position);
                        if(bean.isAdFlag()){
                            HomeActivitiesJump.JumpH5(mContext,bean.getBanner().getScLink(), bean.getBanner().getImgLinkType());
                        } else {
                            // Normal goods open a web page whose path uses the goods id and whose
                            // query carries the item's kid and aid values.
                            ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.shop.example/zyGoodInfo/" + bean.getGoodsId() + "?skuId=" + bean.getKid() + "&actId=" + bean.getAid());
                        }
                    } else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);

                    }
                }
            });

            // table
            new_text_banner_1 = guideView.findViewById(R.id.new_text_banner_1);
            lr_entryList = guideView.findViewById(R.id.lr_entryList);
            entryListAdapter = new EntryListAdapter(mContext);
            lr_entryListAdapter = new LRecyclerViewAdapter(entryListAdapter);
            lr_entryList.setAdapter(lr_entryListAdapter);
            // Two vertical staggered columns for the entry grid.
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            lr_entryList.setLayoutManager(staggeredGridLayoutManager);
            lr_entryList.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            lr_entryList.setFocusable(false);
            // The entry grid sits inside the outer list's header, so its own refresh and load-more
            // are off and only the outer list pages.
            lr_entryList.setLoadMoreEnabled(false);
            lr_entryList.setPullRefreshEnabled(false);

            goodsGroupBannerAdapter = new GoodsGroupBannerAdapter(mContext);
            iv_shop_calssify_1 = guideView.findViewById(R.id.iv_shop_calssify_1);
            iv_shop_calssify_2 = guideView.findViewById(R.id.iv_shop_calssify_2);
            iv_shop_calssify_3 = guideView.findViewById(R.id.iv_shop_calssify_3);
            ll_three_ad = guideView.findViewById(R.id.ll_three_ad);
            // 初始化 RecyclerView
            recyclerViewSix = guideView.findViewById(R.id.recyclerView_advertise_box);
            // A missing grid throws here; the exception is caught by the surrounding catch, which
            // also skips the home-data request.
            if (recyclerViewSix == null) {
                throw new NullPointerException("RecyclerView is null. Check the layout file and ensure the ID is correct.");
            }
            // Three columns, so the at most six leftover entries fill two rows.
            recyclerViewSix.setLayoutManager(new GridLayoutManager(mContext, 3));


            lr_entryListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(getActivity(), "请检查网络连接");
                    } else if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        // The position indexes the inner adapter's data list, which homeData and
                        // OkHomeData fill from the response's entry list.
                        HomeDateBean.EntryListBean bean = entryListAdapter.getDataList().get(position);
                        Log.d("ShopClassifyFragment", "Clicked bean: " + bean.toString());
                        HomeActivitiesJump.JumpH5(mContext, bean.getUrl(), bean.getType());
                    } else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                }
            });
            LoadDialogUtils.initDialog(getActivity());
            // Only home data is requested here; the first recommendation page comes from the first
            // load-more or refresh.
            OkHomeData();
            setListener();

        } catch (Exception e) {
            Log.e("e==", e.toString());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the presenter when the view was detached while the fragment stayed added, so
        // later fallback results have a view again.
        if (isAdded() && mPresenter != null && !mPresenter.isViewAttached()) {
            // Reattach the view if necessary
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner auto-scroll runs only while the fragment is visible to the user and pauses
        // otherwise.
        if (getUserVisibleHint()) {
            if (new_text_banner_1 != null) {
                new_text_banner_1.start();
            }
        } else {
            if (new_text_banner_1 != null) {
                new_text_banner_1.pause();
            }
        }

    }

    @Override
    public void homeData(HomeDateBean bean) {
        // Applies home data passed in through the contract the same way as the direct success
        // handler, but leaves the banner's visibility and the large ad slots unchanged.
        if (bean.getTopBanner() != null && bean.getTopBanner().size() != 0) {
            //商城轮播图
            new_text_banner_1.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // The listener reads the clicked page from the bean captured here; imgLinkType
                    // must be a numeric string, or parseInt throws NumberFormatException.
                    HomeDateBean.TopBannerBean bean1 = bean.getTopBanner().get(position);
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        // The jump happens only when ClickUtils.isFastClick returns true.
                        if (ClickUtils.isFastClick()) {
                            HomeActivitiesJump.JumpH5(mContext, bean1.getScLink(), Integer.parseInt(bean1.getImgLinkType()));
                        }
                    } else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);

                    }

                }
            });
            XLog.i("bannerDATA", new Gson().toJson(bean.getTopBanner()));
            new_text_banner_1.setPages(bean.getTopBanner(), new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new ShopClassifyFragment.BannerViewHoldershop();
                }
            });
        }
        if (bean.getEntryList() != null) {
            if (bean.getEntryList().size() != 0) {
                lr_entryList.setVisibility(View.VISIBLE);
                // Clearing first makes each load replace the entry grid instead of appending to
                // it.
                if (entryListAdapter.getDataList().size() > 0) {
                    entryListAdapter.clear();
                }
                entryListAdapter.addAll(bean.getEntryList());
                lr_entryListAdapter.notifyDataSetChanged();

            } else {
                lr_entryList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void goodsRecommend(GoodsSearchBean.DataBean bean) {
        // Closes the loading dialog and ends the list's loading state before the result is
        // applied.
        LoadDialogUtils.onAfter();
        if (mRecyclerViewLike != null) mRecyclerViewLike.refreshComplete(30);
        // Stored for the next onLoadMore, which stops requesting pages once this is false.
        hasNextPage = bean.isHasMore();
        // getList must not be null; an empty list leaves the adapter as it was.
        if (bean.getList().size() != 0) {
            if (adapter != null)
                adapter.addAll(bean.getList());
        }
    }

    @Override
    public void showLoading() {
        // Shows loading by building the dialog again through initDialog.
        LoadDialogUtils.initDialog(getActivity());
    }

    @Override
    public void onError(Throwable e) {
        // Dismisses the dialog and ends the loading state, so the list can ask for the page again.
        LoadDialogUtils.onAfter();
        // Rolling back undoes the increment from onLoadMore so the same page is asked for
        // again, and the page > 1 check keeps page at 1 or above.
        if (page > 1) {
            page--;
        }
        mRecyclerViewLike.refreshComplete(30);
    }

    @Override
    public void onError(String message) {
        LoadDialogUtils.onAfter();
        // The message is shown as a toast only when ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(getActivity(), message);
        }
        if (page > 1) {
            page--;
        }
        mRecyclerViewLike.refreshComplete(30);

    }

    @Override
    public void hideLoading() {

    }

    public void OkHomeData() {

        // Each call builds its own RequestService, so overlapping refreshes send independent
        // requests.
        RequestService request = new RequestService(mContext);
        request.homeShopData(new ResultCallback() {
            @Override
            public void requestFailure(Call call, String e) {
                // When the direct request fails, the presenter's home-data request is used as a
                // fallback.
                mPresenter.homeData();
            }

            @Override
            public void requestSuccess(Call call, String result) {
                // The same response text is parsed twice: into BaseResponBean, whose data becomes
                // the HomeDateBean for the banner and entry grid, and into ShopClassityBean, which
                // feeds the large ad slots.
                BaseResponBean baseResponBean = GsonUtils.json2bean(result, BaseResponBean.class);
                ShopClassityBean shopBean = GsonUtils.json2bean(result, ShopClassityBean.class);
                LogLongUtil.PrintLongLog(Log.INFO, "shopBeanNine", new Gson().toJson(baseResponBean));
                HomeDateBean bean = GsonUtils.jsonO2bean(baseResponBean.getData(), HomeDateBean.class);
                if (bean.getTopBanner() != null && bean.getTopBanner().size() != 0) {
                    new_text_banner_1.setVisibility(View.VISIBLE);
                    new_text_banner_1.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }

                        @Override
                        public void onPageSelected(int i) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }
                    });
                    //商城轮播图
                    new_text_banner_1.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                        @Override
                        public void onPageClick(View view, int position) {
                            HomeDateBean.TopBannerBean bean1 = bean.getTopBanner().get(position);
                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                if (ClickUtils.isFastClick()) {
                                    HomeActivitiesJump.JumpH5(mContext, bean1.getScLink(), Integer.parseInt(bean1.getImgLinkType()));
                                }
                            } else {
                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);

                            }

                        }
                    });
                    LogLongUtil.PrintLongLog(Log.INFO, "shopBeanDataBBB", new Gson().toJson(bean));

                    new_text_banner_1.setPages(bean.getTopBanner(), new MZHolderCreator() {
                        @Override
                        public MZViewHolder createViewHolder() {
                            return new ShopClassifyFragment.BannerViewHoldershop();
                        }
                    });

                } else {
                    // With no top banner entries the carousel is hidden, and its old pages and
                    // click listener remain attached.
                    new_text_banner_1.setVisibility(View.GONE);
                }

                //table
                if (bean.getEntryList() != null) {
                    if (bean.getEntryList().size() != 0) {
                        lr_entryList.setVisibility(View.VISIBLE);
                        if (entryListAdapter.getDataList().size() > 0) {
                            entryListAdapter.clear();
                        }
                        entryListAdapter.addAll(bean.getEntryList());
                        lr_entryListAdapter.notifyDataSetChanged();
                    } else {
                        lr_entryList.setVisibility(View.GONE);
                    }
                }
                // These early exits leave the large ad slots showing whatever state the previous
                // load left.
                if (shopBean == null || shopBean.getData() == null) {
                    return; // 提前退出，避免空指针
                }

                List<ShopClassityBean.EntryList> entryList = shopBean.getData().getEntryList();
                if (entryList == null || entryList.isEmpty()) {
                    return; // 提前退出，避免空指针
                }

                // Fewer than 9 entries hides all ad slot views; for example 8 entries hide them,
                // while 9 show them and fill them below.
                if (entryList.size() < 9) {
                    // 设置相关 UI 元素的可见性
                    recyclerViewSix.setVisibility(View.GONE);
                    iv_shop_calssify_1.setVisibility(View.GONE);
                    iv_shop_calssify_2.setVisibility(View.GONE);
                    iv_shop_calssify_3.setVisibility(View.GONE);
                    ll_three_ad.setVisibility(View.GONE);
                } else {
                    recyclerViewSix.setVisibility(View.VISIBLE);
                    iv_shop_calssify_1.setVisibility(View.VISIBLE);
                    iv_shop_calssify_2.setVisibility(View.VISIBLE);
                    iv_shop_calssify_3.setVisibility(View.VISIBLE);
                    ll_three_ad.setVisibility(View.VISIBLE);
                    remainingEntries.clear();
                    for (ShopClassityBean.EntryList entry : entryList) {
                        // Null entries and entries with a null or blank name are skipped and reach
                        // neither the large images nor the six-cell grid.
                        if (entry == null || entry.getName() == null || entry.getName().trim().isEmpty()) {
                            continue; // 忽略无效的条目
                        }

                        // A matched name loads that entry's icon into its image and binds its
                        // click; if two entries share a target name, the later entry's icon and
                        // link win.
                        if (targetNames.contains(entry.getName())) {
                            switch (entry.getName()) {
                                case "大广告位-1":
                                    Glide.with(mContext)
                                            .load(entry.getIcon())
                                            .into(iv_shop_calssify_1);
                                    iv_shop_calssify_1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!NetWorkUtils.isNetworkConnected()) {
                                                ToastUtil.toast(getActivity(), "请检查网络连接");
                                                return;
                                            }

                                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                                // Each listener captures its own loop entry, so
                                                // every image opens the URL of the entry that was
                                                // bound to it.
                                                String decodedUrl = decodeUnicode(entry.getUrl());
                                                Log.d("ShopClassifyFragment", "Decoded URL: " + decodedUrl);

                                                ActivityJumpUtils.jumpToNoX5Webview(mContext, decodedUrl);
                                            } else {
                                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                                            }
                                        }
                                    });
                                    break;
                                case "大广告位-2":
                                    Glide.with(mContext)
                                            .load(entry.getIcon())
                                            .into(iv_shop_calssify_2);
                                    iv_shop_calssify_2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!NetWorkUtils.isNetworkConnected()) {
                                                ToastUtil.toast(getActivity(), "请检查网络连接");
                                                return;
                                            }

                                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                                String decodedUrl = decodeUnicode(entry.getUrl());
                                                Log.d("ShopClassifyFragment", "Decoded URL: " + decodedUrl);

                                                ActivityJumpUtils.jumpToNoX5Webview(mContext, decodedUrl);
                                            } else {
                                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                                            }
                                        }
                                    });
                                    break;
                                case "大广告位-3":
                                    Glide.with(mContext)
                                            .load(entry.getIcon())
                                            .into(iv_shop_calssify_3);
                                    iv_shop_calssify_3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!NetWorkUtils.isNetworkConnected()) {
                                                ToastUtil.toast(getActivity(), "请检查网络连接");
                                                return;
                                            }

                                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                                String decodedUrl = decodeUnicode(entry.getUrl());
                                                Log.d("ShopClassifyFragment", "Decoded URL: " + decodedUrl);

                                                ActivityJumpUtils.jumpToNoX5Webview(mContext, decodedUrl);
                                            } else {
                                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                                            }
                                        }
                                    });
                                    break;
                            }
                        } else {
                            // 将不匹配的 entry 添加到 remainingEntries 列表中
                            if (remainingEntries.size() < 6) {
                                remainingEntries.add(entry);
                            }
                            Log.d("ShopClassifyFragment", "Added entry to remainingEntries: " + entry.getName());
                        }
                    }

                    // 设置 remainingEntries 到 RecyclerView
                    adapterAdvSix = new AdvertiseBoxAdapter(remainingEntries);
                    recyclerViewSix.setAdapter(adapterAdvSix);
                }

            }
        });
    }

    // 解码 Unicode 编码的 URL：将字面量 \\u003d 替换为 =
    private String decodeUnicode(String url) {
        return url.replaceAll("\\\\u003d", "=");
    }


    /**
     * The String parameter page shadows the int field, so page inside this method is the requested
     * page text.
     */
    public void OkRecommend(String page, boolean ad) {
        RequestService request = new RequestService(mContext);
        request.goodsRecommend(page, ad, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String e) {
                // The fallback requests the same page from the presenter with "10" as the size
                // argument, using the isAd field rather than the ad parameter.
                mPresenter.goodsRecommend(page + "", "10", isAd);
            }

            @Override
            public void requestSuccess(Call call, String result) {
                BaseResponBean baseResponBean = GsonUtils.json2bean(result, BaseResponBean.class);
                // The item list is read from the data node of the generic response wrapper.
                GoodsSearchBean.DataBean bean = GsonUtils.jsonO2bean(baseResponBean.getData(), GoodsSearchBean.DataBean.class);
                if (mRecyclerViewLike != null) mRecyclerViewLike.refreshComplete(30);
                hasNextPage = bean.isHasMore();
                if (bean.getList().size() != 0) {
                    if (adapter != null) {
                        adapter.addAll(bean.getList());
                        // The wrapper is notified, not the inner adapter, so the header view and
                        // item positions are redrawn together.
                        mLRecyclerViewLikeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Builds one carousel page: createView inflates the page layout and keeps its ImageView, and
     * onBind loads the page's image into it.
     */
    public class BannerViewHoldershop implements MZViewHolder<HomeDateBean.TopBannerBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.shop_banner_image, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image1);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeDateBean.TopBannerBean data) {
            // An image path starting with "//" has "https:" put in front and is loaded through
            // showImage; any other path goes to showShopBannerImage unchanged.
            if (data.getScImg().startsWith("//")) {
                GlideUtils.showImage(context, "https:" + data.getScImg(), mImageView, "y");
            } else {
                GlideUtils.showShopBannerImage(context, data.getScImg(), mImageView, "y");
            }

        }
    }

}
