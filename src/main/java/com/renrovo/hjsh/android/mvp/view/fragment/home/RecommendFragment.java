/*
 * Builds the home recommend tab. On creation it binds views, wires click handlers, asks the
 * presenter for hot search keywords and lays out sections from a HomeDataBean passed in the
 * arguments. Each resume calls loadAllData, which sends independent HTTP requests keyed by
 * cityNumber: banner, channel tabs, notices, videos, jobs, nearby stores, quick-access tabs and
 * benefits. Each callback shows its section when the response holds a non-empty list and hides it
 * otherwise. City-change and GPS events arrive through EventBus only between onStart and onStop,
 * and a city change replaces cityNumber and reloads every section.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easynavigition.view.EasyNavigitionBar;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusFragmentCity;
import com.renrovo.hjsh.android.model.Event.GPSLocationEvent;
import com.renrovo.hjsh.android.model.bean.home.TabChannelBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeRecommendBanner;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.mvp.contract.home.RecommendContract;
import com.renrovo.hjsh.android.mvp.model.home.TabAdapter;
import com.renrovo.hjsh.android.mvp.presenter.home.RecommendPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.NoticeAnnouncementListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.QuestionsListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.WonderfulVideoList;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.HomeAllServiceActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.goodshop.HuiJunShopFragment;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.mvp.view.utlis.LocationPermissionUtil;
import com.renrovo.hjsh.android.ok.OkHttpEngine;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.view.AutoScrollTextView;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZHolderCreator;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZViewHolder;
import com.renrovo.hjsh.android.widget.mzbanner.vertical.VerticalAdapter;
import com.renrovo.hjsh.android.widget.mzbanner.vertical.VerticalScrollView2;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's View, so the presenter reports its keyword result through
 * searchHotKeywords. The error and loading callbacks below have empty bodies, so a failed keyword
 * request leaves the search box untouched.
 */
public class RecommendFragment extends BaseMvpFragment<RecommendPresenter> implements RecommendContract.View {

    /**
     * Static, so one reference is shared by every instance of this fragment and outlives any
     * single view. It is assigned only in the more_nearby_stores click handler, just before a tab
     * is selected on it.
     */
    private static EasyNavigitionBar navigitionBar;
    private VerticalScrollView2 iv_lunbo;
    private LinearLayout ll_hj_jx;

    /**
     * Assigned in initData only when hjjx_roll holds at least one item, and the same list is
     * handed to the VerticalAdapter.
     */
    List<HomeDataBean.HjjxRollBean> hjjxRollBean;
    private LinearLayout ll_linear_top;
    private LinearLayout ly_3_linear;
    private RelativeLayout ll_bj_sy_type;
    public ImageView iv_banner1;
    private RelativeLayout rl_wd;
    private TextView tv_wd_more;
    private View homeView;
    private HomeDataBean dataBean;
    private String cityCode; // 定义为实例变量

    private LinearLayout ll_5;
    /**
     * These three hold the latest GPS values from onLocationEvent. A null or empty value in the
     * event becomes an empty string, so none of them is ever null.
     */
    String latDisplay = "";
    String lngDisplay = "";
    String cityNameDisplay = "";
    private boolean isLocationReceived = true;
    private View rl_line;

    LinearLayout ll_search;
    private TextView tv_more_shop_bj;
    private RelativeLayout rl_jx;
    private LRecyclerView lr_jx;
    private TabLayout tabLayout;
    private NonSwipeableViewPager nonSwipeableViewPager;

    //首次加载布局
    private LinearLayout ll_wonderful_video;
    private LinearLayout ll_jobs;
    private LinearLayout ll_notice;
    private LinearLayout ll_nearby_stores;

    private RecyclerView recyclerView;
    private RecyclerView recyclerViewVideo;
    private TextView more_video;

    private RecyclerView recyclerView_job;
    private TextView more_jobs;
    private TextView more_nearby_stores;
    private RecyclerView recyclerView_NearbyStores;
    /**
     * One list object is reused across requests: getNearbyStoresData clears and refills it, and
     * each adapter is built on this same list.
     */
    private List<StoreNearbyBean.Merchant> storesNearby = new ArrayList<>();
    private StoreNearbyAdapter storesNearbyAdapter;

    private RecyclerView recyclerView_benefits;
    private LinearLayout ll_benefits;

    private TabLayout tabLayout_porcelain_area;
    private ViewPager viewPager_porcelain_area;

    private TextView more_Benefit_list;
    private TextView more_notice_announcement;
    /**
     * City key used by every request and by the jobs link. It is first read from the arguments,
     * replaced in init by the stored area code, then replaced by each EvenBusFragmentCity event.
     */
    private String cityNumber;

    /**
     * Created on the first channel response in resetViewPagerAndTabs and reused afterwards through
     * updateData. onDestroyView empties it with null but keeps the object, so a recreated view
     * reuses it.
     */
    private TabAdapter tabAdapter;

    @Override
    protected void init(View view) {
        // getArguments() must return a Bundle here; a fragment created without arguments fails
        // with a NullPointerException on this line and the next.
        dataBean = (HomeDataBean) getArguments().getSerializable("dataBean");
        cityNumber = getArguments().getString("cityCode");
        homeView = view;
        ll_search = view.findViewById(R.id.ll_search);
        scrollTextView = view.findViewById(R.id.sr_tv);
        newTextBanner = view.findViewById(R.id.new_text_banner);

        ll_linear_top = view.findViewById(R.id.ll_linear_top);
        rl_line = view.findViewById(R.id.rl_line);
        ll_bj_sy_type = view.findViewById(R.id.ll_bj_sy_type);
        iv_banner1 = view.findViewById(R.id.iv_banner1);
        ll_hj_jx = view.findViewById(R.id.ll_hj_jx);
        tv_more_shop_bj = view.findViewById(R.id.tv_more_shop_bj);
        //我要微商
        rl_jx = view.findViewById(R.id.rl_jx);
        lr_jx = view.findViewById(R.id.lr_jx);
        iv_lunbo = view.findViewById(R.id.iv_lunbo);
        ly_3_linear = view.findViewById(R.id.ly_3_linear);
        ll_5 = view.findViewById(R.id.ll_5);
        rl_wd = view.findViewById(R.id.rl_wd);
        tv_wd_more = view.findViewById(R.id.tv_wd_more);

        tabLayout = view.findViewById(R.id.tabLayout);
        nonSwipeableViewPager = view.findViewById(R.id.viewPager);

        ll_wonderful_video = view.findViewById(R.id.ll_wonderful_video);
        ll_jobs = view.findViewById(R.id.ll_jobs);
        ll_nearby_stores = view.findViewById(R.id.ll_nearby_stores);
        ll_benefits = view.findViewById(R.id.ll_benefits);
        ll_notice = view.findViewById(R.id.ll_notice);
        recyclerView = view.findViewById(R.id.recyclerView);

        //最新通知更多
        more_notice_announcement = view.findViewById(R.id.more_notice_announcement);
        // The permission check casts mContext to Activity, so mContext must be an Activity or the
        // click throws ClassCastException. Only after the check's callback runs is network state
        // tested: offline shows a toast, online opens the notice list.
        more_notice_announcement.setOnClickListener(it ->
                LocationPermissionUtil.INSTANCE.check((Activity) mContext, true, () -> {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mContext, "请检查您的网络连接");
                    } else {
                        ActivityJumpUtils.jumpToActivity(getActivity(), NoticeAnnouncementListActivity.class);
                    }
                }));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces the value read from the "cityCode" argument above, so requests and links start
        // from the area code stored in shared preferences.
        cityNumber = SharedPreferenceUtil.getAreaCode(mContext);
        recyclerViewVideo = view.findViewById(R.id.recyclerViewVideo);

        //精彩视频更多
        more_video = view.findViewById(R.id.more_video);
        more_video.setOnClickListener(v -> {
            ActivityJumpUtils.jumpToActivity(getActivity(), WonderfulVideoList.class);
        });

        recyclerViewVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_job = view.findViewById(R.id.recyclerView_job);
        recyclerView_job.setLayoutManager(new LinearLayoutManager(getActivity()));

        //职位列表接口
        more_jobs = view.findViewById(R.id.more_jobs);
        more_jobs.setOnClickListener(v -> {
            // The URL is built at click time, so it carries the current cityNumber, including a
            // value set later by a city-change event.
            String url = "https://h5.app.example/hiring-info?cityCode=" + cityNumber;
            ActivityJumpUtils.jumpToNoX5Webview(mContext, url);
        });

        //附近门店
        recyclerView_NearbyStores = view.findViewById(R.id.recyclerView_NearbyStores);
        recyclerView_NearbyStores.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //附近门店更多
        more_nearby_stores = view.findViewById(R.id.more_nearby_stores);
        more_nearby_stores.setOnClickListener(v -> {
            try {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    // 在MainActivity中找到navigitionBar并更新
                    MainActivity mainActivity = (MainActivity) activity;
                    // The index passed to selectTab is the fragment's position in
                    // mainActivity.fragments. The navigation bar's tabs must therefore be in the
                    // same order as that list for the right tab to open.
                    navigitionBar = mainActivity.findViewById(R.id.navigitionBar);

                    // 直接切换到HuiJunShopFragment
                    for (int i = 0; i < mainActivity.fragments.size(); i++) {
                        if (mainActivity.fragments.get(i) instanceof HuiJunShopFragment) {
                            navigitionBar.selectTab(i);
                            // Returning at the first match means the error log below is reached
                            // only when no HuiJunShopFragment is in the list.
                            return;
                        }
                    }
                    Log.e("RecommendFragment", "HuiJunShopFragment not found in fragments list");
                } else {
                    Log.e("RecommendFragment", "Activity is not MainActivity");
                }

            } catch (Exception e) {
                // Any exception in the lookup is logged and swallowed, so the click then has no
                // visible effect.
                Log.e("RecommendFragment", "Error switching to HuiJunShopFragment", e);
            }
        });

        //瓷器专区
        tabLayout_porcelain_area = view.findViewById(R.id.tabLayout_porcelain_area);
        viewPager_porcelain_area = view.findViewById(R.id.viewPager_porcelain_area);

        //福利专区
        recyclerView_benefits = view.findViewById(R.id.recyclerView_benefits);
        more_Benefit_list = view.findViewById(R.id.more_Benefit_list);

        //福利专区 更多
        more_Benefit_list.setOnClickListener(v -> {
            String cityName = SharedPreferenceUtil.getcityName(mContext);
            // Unlike the jobs link, this reads the area code and city name from shared preferences
            // at click time rather than using cityNumber.
            String url = "https://h5.app.example/first-receive-list?cityCode=" + SharedPreferenceUtil.getAreaCode(mContext) + "&cityName=" + cityName;
            ActivityJumpUtils.jumpToNoX5Webview(mContext, url);
        });

        recyclerView_benefits.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The presenter is attached before searchHotKeywords because its result comes back through
        // this view.
        mPresenter = new RecommendPresenter();
        mPresenter.attachView(this);
        mPresenter.searchHotKeywords("HOME_SEARCH");
        setListener();
        // Without a dataBean argument the sections handled in initData keep whatever visibility
        // the layout gives them.
        if (dataBean != null) {
            initData(dataBean);
        }
    }


    /**
     * Each block checks its list for null, then for size, and sets a container's visibility. For
     * hjjx_roll the container ends GONE in every branch, while the vertical scroller still gets an
     * adapter. It plays only with more than one item: 1 item calls pausePlay, 3 items call
     * resumePlay. The parameter shadows the dataBean field, so lambdas here capture the bean
     * passed to this call.
     */
    public void initData(HomeDataBean dataBean) {
        /*汇聚精选*/
        if (dataBean.getHjjx_roll() != null) {
            if (dataBean.getHjjx_roll().size() > 0) {
                hjjxRollBean = dataBean.getHjjx_roll();
                // Serializes the whole bean, not just the roll list, for the long log.
                String json = new Gson().toJson(dataBean);
                LogLongUtil.PrintLongLog(Log.INFO, "hjjxRollBean=====", json);
                ll_hj_jx.setVisibility(View.GONE);
                // Old children are removed before the new adapter is set, so a second call does
                // not leave items from an earlier bean in the scroller.
                iv_lunbo.removeAllViews();
                iv_lunbo.setAdapter(new VerticalAdapter(mContext, hjjxRollBean));
                if (dataBean.getHjjx_roll().size() > 1) {
                    iv_lunbo.resumePlay();
                } else {
                    iv_lunbo.pausePlay();
                }
            } else {
                ll_hj_jx.setVisibility(View.GONE);
            }
        } else {
            ll_hj_jx.setVisibility(View.GONE);
        }

        /*我要微商*/
        if (dataBean.getHjjx_top3() != null) {
            if (dataBean.getHjjx_top3().size() > 0) {
                rl_jx.setVisibility(View.GONE);
                SoldierHomeActivityRecycler recycler = new SoldierHomeActivityRecycler();
                // The top-3 list and the count 3 are handed to SoldierHomeActivityRecycler.initjx,
                // which fills lr_jx. rl_jx itself is set GONE on every path.
                recycler.initjx(lr_jx, dataBean.getHjjx_top3(), getActivity(), mContext, 3);
            } else {
                rl_jx.setVisibility(View.GONE);
            }
        } else {
            rl_jx.setVisibility(View.GONE);
        }

        /*各种app左右滑动图标#1桌标*/
        if (ll_linear_top != null) {
            // Guarded by the ll_linear_top null check above. initBanView receives the whole
            // fragment view, the services list, the count 10 and the child fragment manager.
            if (dataBean.getServices() != null) {//首页-10-入口图标--集团专用
                if (dataBean.getServices().size() > 0) {
                    ll_linear_top.setVisibility(View.GONE);
                    SoldierHomeActivityViewPage vp = new SoldierHomeActivityViewPage();
                    vp.initBanView(homeView, dataBean.getServices(), getActivity(), 10, getChildFragmentManager());
                } else {
                    ll_linear_top.setVisibility(View.GONE);
                }
            } else {
                ll_linear_top.setVisibility(View.GONE);
            }
        }

        /*首页上面#2图标，小图标*/
        rl_line.setVisibility(View.GONE);
        if (dataBean.getSyServices() != null) {//首页-5-入口图标--集团专用2
            if (dataBean.getSyServices().size() > 0) {
                if (ll_linear_top.isShown()) {
                    rl_line.setVisibility(View.VISIBLE);
                }
                SoldierHomeActivityRecycler recycler = new SoldierHomeActivityRecycler();
                // initMerListItem gets the whole fragment view and the count 5, while
                // ll_bj_sy_type is set GONE in every branch.
                recycler.initMerListItem(homeView, dataBean.getSyServices(), getActivity(), mContext, 5);
                ll_bj_sy_type.setVisibility(View.GONE);
            } else {
                ll_bj_sy_type.setVisibility(View.GONE);
            }
        } else {
            ll_bj_sy_type.setVisibility(View.GONE);
        }
        if (iv_banner1 != null) {
            if (dataBean.getBanner1() != null) {//首页-1-Banner--集团专用
                if (dataBean.getBanner1().size() > 0) {
                    iv_banner1.setVisibility(View.GONE);
                    // Only the first banner is used. Appending "" turns a null image URL into the
                    // string "null" before loading.
                    String url = dataBean.getBanner1().get(0).getScImg();
                    GlideUtils.loadPicsFitWidth(mContext, url + "", iv_banner1, 0.25);
                    // The click handler reads index 0 of the captured bean each time it fires,
                    // records a page view with that banner's id, then opens its link with its link
                    // type.
                    iv_banner1.setOnClickListener(v -> {
                        //公告轮播图banner图
                        PvUtils.pagePVPoint(dataBean.getBanner1().get(0).getId(), "cps.app", "banner");
                        HomeActivitiesJump.JumpH5(mContext, dataBean.getBanner1().get(0).getScLink(), dataBean.getBanner1().get(0).getImgLinkType());
                    });
                } else {
                    iv_banner1.setVisibility(View.GONE);
                }
            } else {
                iv_banner1.setVisibility(View.GONE);
            }
        }
        /*首页-24-广告位-集团专用*/
        if (dataBean.getBanner24() != null) {
            if (dataBean.getBanner24().size() > 0) {
                ly_3_linear.setVisibility(View.GONE);
                SoldierHomeActivityRecycler recycler = new SoldierHomeActivityRecycler();
                recycler.initBannar2(homeView, dataBean.getBanner24(), getActivity(), mContext, 3, 0);
            } else {
                ly_3_linear.setVisibility(View.GONE);
            }
        }

        /*首页-5-汇聚店铺-集团专用*/
        if (ll_5 != null) {
            if (dataBean.getSubStores() != null) {
                if (dataBean.getSubStores().size() > 0) {//展示数据就行
                    ll_5.setVisibility(View.VISIBLE);
                    SoldierHomeActivityRecycler recycler = new SoldierHomeActivityRecycler();
                    recycler.initSubStores(homeView, dataBean.getSubStores(), getActivity(), mContext, 5, 0);
                } else {
                    ll_5.setVisibility(View.GONE);
                }
            } else {
                ll_5.setVisibility(View.GONE);
            }
        }

        /*首页-2-问答-集团专用*/
        if (rl_wd != null) {
            if (dataBean.getQA() != null) {
                if (dataBean.getQA().size() > 0) {
                    rl_wd.setVisibility(View.GONE);

                    SoldierHomeActivityRecycler recycler = new SoldierHomeActivityRecycler();
                    // The QA list is passed with the count 2; rl_wd is set GONE on every path.
                    recycler.initFaq(homeView, dataBean.getQA(), getActivity(), mContext, 2);
                } else {
                    rl_wd.setVisibility(View.GONE);
                }
            } else {
                rl_wd.setVisibility(View.GONE);
            }
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_fragment;
    }

    @Override
    protected void setListener() {
        // All three views share this fragment as their click listener, and onClick tells them
        // apart by view id.
        ll_search.setOnClickListener(this);
        tv_more_shop_bj.setOnClickListener(this);
        tv_wd_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every branch requires a saved token that StringUtils.isNull rejects as not null. Without
        // one, each branch opens the guest login screen instead of its target.
        int id = view.getId();
        if (id == R.id.ll_search) {
            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                ActivityJumpUtils.jumpToActivity(getActivity(), HomeSearchActivity.class, "");
            } else {
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            }
        } else if (id == R.id.tv_more_shop_bj) {//全部
            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                ActivityJumpUtils.jumpToActivity(mContext, HomeAllServiceActivity.class);
            } else {
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            }
        } else if (id == R.id.tv_wd_more) {
            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                // A page view is recorded with the user ID before the questions list opens.
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-你问我答-更多问题");
                ActivityJumpUtils.jumpToActivity(mContext, QuestionsListActivity.class);
            } else {
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // The bean is reread from the arguments, but initData is not called again, so the sections
        // built in init keep their state.
        dataBean = (HomeDataBean) getArguments().getSerializable("dataBean");
        // 加载所有数据
        loadAllData();

        // Playback resumes only with more than one page, the same rule initData uses when it sets
        // the adapter.
        if (iv_lunbo != null && iv_lunbo.getAdapter() != null && iv_lunbo.getAdapter().getCount() > 1) {
            iv_lunbo.resumePlay();
        }
        // Keywords becomes non-null only after searchHotKeywords received a non-empty list, so
        // scrolling restarts only once keywords have arrived.
        if (scrollTextView != null && Keywords != null && scrollTextView.getList().size() > 0) {
            scrollTextView.startScroll();
        }
        if (newTextBanner != null) {
            newTextBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the three animated widgets so they do not keep running while the fragment is
        // paused; onResume restarts them.
        if (scrollTextView != null) {
            scrollTextView.stopScroll();
        }
        if (iv_lunbo != null) {
            iv_lunbo.pausePlay();
        }
        if (newTextBanner != null) {
            newTextBanner.pause();
        }
    }


    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public List<String> Keywords;
    AutoScrollTextView scrollTextView;
    MZBannerView newTextBanner;

    @Override
    public void searchHotKeywords(List<String> list) {
        // list must not be null. An empty list leaves Keywords unset and shows placeholder text in
        // the search box.
        if (list.size() > 0) {
            Keywords = list;
            scrollTextView.setText(list.get(0));
            scrollTextView.setList(list);
            scrollTextView.startScroll();
        } else {
            scrollTextView.setText("搜索内容");
        }
        // The listener is installed in both branches. The position indexes the list handed to
        // setList: with ["a","b"], position 1 opens search with "b". With an empty list the search
        // opens with an empty keyword.
        scrollTextView.setClickLisener(position -> {
            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                if (list.size() > 0) {
                    ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, list.get(position));
                } else {
                    ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, "");
                }
            } else {
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the pager cache and passes null to updateData. The tabAdapter field survives, so
        // the next channel response reuses the same adapter on the new view.
        scrollTextView.stopScroll();

        if (nonSwipeableViewPager != null) {
            nonSwipeableViewPager.clearCache();
        }
        if (tabAdapter != null) {
            tabAdapter.updateData(null);
        }

    }

    //新版频道接口
    public void getNewChannelData() {
        LogLongUtil.PrintLongLog(Log.INFO, "recommend/list=8888=", "推荐新频道数据开始运行");

        // The relative path is appended to the host URL from shared preferences. A null cityNumber
        // yields "cityCode=null".
        String url = "v3/recommend/list?cityCode=" + cityNumber;

        final String href_url = SharedPreferenceUtil.getHostUrl(mContext) + url;
        OkHttpEngine.getInstance(mContext).getAsynHttp(href_url, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String message) {
                Log.e("RecommendFragment", "Failed to receive notification data: " + message);
            }

            @Override
            public void requestSuccess(Call call, String responseBody) {
                String json = responseBody;
                LogLongUtil.PrintLongLog(Log.INFO, "recommend/list=8888=", json);

                // If the fragment has lost its activity when the response arrives, the result is
                // dropped. The isAdded and isDetached check repeats inside the posted block
                // because the fragment can be removed between posting and running.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        try {
                            if (!isAdded() || isDetached()) {
                                return;
                            }

                            // Parse errors are caught below and only logged, so the current tabs
                            // stay as they were.
                            TabChannelBean tabChannelBean = new Gson().fromJson(json, TabChannelBean.class);
                            if (tabChannelBean != null && tabChannelBean.getData() != null) {
                                // 更新TabAdapter的数据
                                resetViewPagerAndTabs(tabChannelBean.getData());
                            }
                        } catch (Exception e) {
                            Log.e("RecommendFragment", "Error updating channel data", e);
                        }
                    });
                }
            }
        });
    }

    // 重置ViewPager和Tabs
    private void resetViewPagerAndTabs(List<TabChannelBean.Group> newGroups) {
        // Unlinking the TabLayout first keeps it from reacting while the adapter is swapped.
        // Setting a null adapter before setting tabAdapter makes the ViewPager take it as a new
        // adapter even when it is the same instance. Linking again then rebuilds the tabs from the
        // adapter's page titles, and the pager returns to page 0.
        try {// 1. 清理TabLayout和ViewPager的关联
            tabLayout.setupWithViewPager(null);
            // 2. 清理ViewPager的缓存
            if (nonSwipeableViewPager != null) {
                nonSwipeableViewPager.clearCache();
            }

            // 3. 更新或创建新的Adapter
            if (tabAdapter != null) {
                tabAdapter.updateData(newGroups);
            } else {
                tabAdapter = new TabAdapter(getChildFragmentManager(), newGroups);
            }

            // 4. 设置新的Adapter
            nonSwipeableViewPager.setAdapter(null); // 清除旧的适配器
            nonSwipeableViewPager.setAdapter(tabAdapter);// 5. 重新关联TabLayout和ViewPager
            tabLayout.setupWithViewPager(nonSwipeableViewPager);// 6. 强制刷新数据集
            tabAdapter.notifyDataSetChanged();
            // 7. 重置当前页面为第一页
            nonSwipeableViewPager.setCurrentItem(0);
        } catch (Exception e) {
            Log.e("RecommendFragment", "Error resetting ViewPager and Tabs", e);
        }
    }


    //最新通知
    public void getNotificationData() {
        // A new list is made on each call, so old notices are never merged with new ones. Each
        // successful response installs a new adapter built on that list.
        List dataList = new ArrayList<>();

        // Requests page 1 with pageSize 3 for the fixed articleType, filtered by the current
        // cityNumber.
        String apiUrl = SharedPreferenceUtil.getHostUrl(mContext) + "/v4/article/list" +
                "?articleType=110100104&page=1&pageSize=3&cityCode=" + cityNumber;

        OkHttpEngine.getInstance(mContext).getAsynHttp(apiUrl, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String message) {
                Log.e("RecommendFragment", "Failed to receive notification data: " + message);
            }

            @Override
            public void requestSuccess(Call call, String responseBody) {
                String responseTxt = responseBody;
                LogLongUtil.PrintLongLog(Log.INFO, "recomResponse", responseTxt);

                // The TypeToken wraps a non-generic class, so parsing behaves as with
                // Notification.class.
                Notification response = new Gson().fromJson(responseTxt, new TypeToken<Notification>() {
                }.getType());

                // A null response, null data, null list or empty list hides the whole notice
                // block. Any non-empty list shows it with the parsed items.
                if (response != null
                        && response.getData() != null
                        && response.getData().getList() != null
                        && !response.getData().getList().isEmpty()) {

                    // 有数据,显示RecyclerView并更新数据
                    dataList.addAll(response.getData().getList());
                    NotificationAdapter adapter = new NotificationAdapter(dataList);
                    recyclerView.setAdapter(adapter);
                    ll_notice.setVisibility(View.VISIBLE);

                } else {
                    // 没有数据,隐藏RecyclerView
                    ll_notice.setVisibility(View.GONE);
                }
            }
        });
    }


    //精彩视频
    public void getWonderfulVideo() {
        // Asks for 2 videos, and the grid set in init has 2 columns, so one row is shown.
        List wonderfulVideo = new ArrayList<>();
        String apiUrl = SharedPreferenceUtil.getHostUrl(mContext) + "/v4/wonderfulVideo/list?pageSize=2&cityCode=" + cityNumber +
                "&page=1";

        OkHttpEngine.getInstance(mContext).getAsynHttp(apiUrl, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String message) {
                Log.e("RecommendFragment", "Failed to receive notification data: " + message);
            }

            @Override
            public void requestSuccess(Call call, String responseBody) {
                VideoHome response = new Gson().fromJson(responseBody, new TypeToken<VideoHome>() {
                }.getType());

                if (response != null
                        && response.getData() != null
                        && response.getData().getList() != null
                        && !response.getData().getList().isEmpty()
                ) {

                    // 有数据,显示RecyclerView并更新数据
                    wonderfulVideo.addAll(response.getData().getList());
                    VideoHomeAdapter adapter = new VideoHomeAdapter(wonderfulVideo);
                    recyclerViewVideo.setAdapter(adapter);
                    ll_wonderful_video.setVisibility(View.VISIBLE);

                } else {
                    // 没有数据,隐藏RecyclerView
                    ll_wonderful_video.setVisibility(View.GONE);
                }
            }
        });
    }


    //职位列表
    public void getJobData() {
        // The request JSON is built with String.format, with page numbers as strings. area is the
        // city followed by "_ALL": cityNumber "A1" gives city "A1" and area "A1_ALL". A null
        // cityNumber gives "null" and "null_ALL".
        List jobsData = new ArrayList<>();

        String cityValue = cityNumber;
        String areaValue = cityValue + "_ALL";

        String jsonModel = String.format("{\"pageNo\":\"%s\",\"pageSize\":\"%s\",\"city\":\"%s\",\"area\":\"%s\",\"orderBy\":\"time\"}",
                "1",                        // pageNo
                "2",                        // pageSize
                cityValue,                  // city
                areaValue                   // area
        );

        RequestService requestService = new RequestService(getContext());
        requestService.postHomeJobRequest(jsonModel, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String message) {
                //数据请求失败
                LogLongUtil.PrintLongLog(Log.INFO, "postRecHomeJobData", message);
            }

            @Override
            public void requestSuccess(Call call, String responseBody) {

                LogLongUtil.PrintLongLog(Log.INFO, "postRecHomeJobData===", responseBody);

                try {
                    // Parsing runs inside the try, so malformed JSON lands in the catch below and
                    // hides the jobs block like an empty list does.
                    JobHomeBean response = new Gson().fromJson(responseBody, JobHomeBean.class);

                    // 如果响应成功且包含数据,则添加到列表中
                    if (response != null
                            && response.getData() != null
                            && response.getData().getList() != null
                            && !response.getData().getList().isEmpty()) {
                        // Clearing first keeps the list to this response's items, although the
                        // list is freshly made on each call.
                        jobsData.clear();
                        jobsData.addAll(response.getData().getList());
                        JobAdapter adapter = new JobAdapter(jobsData);
                        recyclerView_job.setAdapter(adapter);
                        ll_jobs.setVisibility(View.VISIBLE);

                    } else {
                        // 如果数据为空,隐藏整个ll_jobs
                        ll_jobs.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("RecommendFragment", "Error parsing job data", e);
                    // 解析出错时也隐藏ll_jobs
                    ll_jobs.setVisibility(View.GONE);
                }
            }
        });
    }

    //附近门店
    public void getNearbyStoresData() {
        // Reads MainActivity's static coordinates at call time. loadAllData delays this call, so
        // the values are read at least 100 ms after the other requests start.
        String lat = MainActivity.lat;
        String lng = MainActivity.lng;

        // Uses fastjson's JSONObject, with page and pageSize sent as strings: page "1", pageSize
        // "3".
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("city", cityNumber);
            jsonObject.put("page", "1");
            jsonObject.put("pageSize", "3");
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestService requestService = new RequestService(getContext());
        requestService.postStoreNearbysRequest(jsonObject, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String message) {
                // 处理请求失败的情况
                LogLongUtil.PrintLongLog(Log.INFO, "postStoreNearbysRequest-Failure", message);
            }

            @Override
            public void requestSuccess(Call call, String responseBody) {
                Log.i("RecommendFragment", "postStoreNearbysRequest-Success: " + responseBody);

                // 在主线程中更新 UI
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    try {
                        StoreNearbyBean response = new Gson().fromJson(responseBody, StoreNearbyBean.class);

                        // 数据类型处理:判断是否有数据
                        if (response != null
                                && response.getData() != null
                                && response.getData().getList() != null
                                && !response.getData().getList().isEmpty()) {
                            ll_nearby_stores.setVisibility(View.VISIBLE);
                            // 清空旧数据并添加新数据
                            storesNearby.clear();
                            storesNearby.addAll(response.getData().getList());
                            LogLongUtil.PrintLongLog(Log.INFO, "Updated Store List", new Gson().toJson(storesNearby));
                            // 初始化或更新适配器
                            storesNearbyAdapter = new StoreNearbyAdapter(storesNearby);
                            recyclerView_NearbyStores.setAdapter(storesNearbyAdapter);
                            storesNearbyAdapter.notifyDataSetChanged();
                        } else {
                            // On an empty result the shared list is cleared and the previous
                            // adapter, if any, notified, so it reports no items before the block
                            // is hidden.
                            storesNearby.clear();
                            if (storesNearbyAdapter != null) {
                                storesNearbyAdapter.notifyDataSetChanged();
                            }
                            ll_nearby_stores.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    //快速访问顶部频道
    public void getPorcelainAreaData() {
        // 初始化Adapter
        ViewPagerPorcelainAreaAdapter adapter = new ViewPagerPorcelainAreaAdapter(getChildFragmentManager());
        // The adapter is created before the request with the child fragment manager and filled in
        // the callback. Every call builds a fresh adapter with fresh fragments, replacing the
        // previous set.
        String apiUrl = SharedPreferenceUtil.getHostUrl(mContext) + "v3/quickAccess/list";

        OkHttpEngine.getInstance(mContext).getAsynHttp(apiUrl, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String message) {
                Log.e("RecommendFragment", "Failed to receive notification data: " + message);
            }

            @Override
            public void requestSuccess(Call call, String responseBody) {
                String json = responseBody;
                LogLongUtil.PrintLongLog(Log.INFO, "recommend/list=99999=", json);

                // A null bean, null data or empty list hides both the tab layout and the pager and
                // returns before any fragment is added.
                PorcelainAreaBean porcelainAreaBean = new Gson().fromJson(json, PorcelainAreaBean.class);

                // 数据类型处理:判断是否有数据
                if (porcelainAreaBean == null || porcelainAreaBean.getData() == null || porcelainAreaBean.getData().isEmpty()) {
                    // 无数据时隐藏TabLayout和ViewPager
                    tabLayout_porcelain_area.setVisibility(View.GONE);
                    viewPager_porcelain_area.setVisibility(View.GONE);
                    return;
                }

                // 有数据时显示TabLayout和ViewPager
                tabLayout_porcelain_area.setVisibility(View.VISIBLE);
                viewPager_porcelain_area.setVisibility(View.VISIBLE);


                // 添加Fragment到Adapter
                for (PorcelainAreaBean.Data data : porcelainAreaBean.getData()) {
                    // One PorcelainAreaFragment is added per data entry, with its typeName as the
                    // tab title. setupWithViewPager below builds the tabs from those titles, so
                    // tabs follow the response order.
                    adapter.addFragment(PorcelainAreaFragment.newInstance(data), data.getTypeName());
                }

                // 设置Adapter到ViewPager
                viewPager_porcelain_area.setAdapter(adapter);
                // 更新Adapter数据
                adapter.notifyDataSetChanged();

                // 关联TabLayout和ViewPager
                tabLayout_porcelain_area.setupWithViewPager(viewPager_porcelain_area);

            }
        });
    }


    //优惠信息--福利专区
    public void getBenefitsData() {
        List benefitsData = new ArrayList<>();

        // Asks for page 1 with pageSize 2 and an empty typeCode value, filtered by cityNumber.
        String url = SharedPreferenceUtil.getHostUrl(mContext) + "v4/preferential/list?cityCode=" + cityNumber + "&pageNo=1&pageSize=2&typeCode=";

        OkHttpEngine.getInstance(mContext).getAsynHttp(url, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String message) {
                Log.e("RecommendFragment", "Failed to receive notification data: " + message);
            }

            @Override
            public void requestSuccess(Call call, String responseBody) {
                BenefitBean response = new Gson().fromJson(responseBody, new TypeToken<BenefitBean>() {
                }.getType());

                if (response != null
                        && response.getData() != null
                        && response.getData().getList() != null
                        && !response.getData().getList().isEmpty()
                ) {
                    // 有数据,显示RecyclerView并更新数据
                    ll_benefits.setVisibility(View.VISIBLE);
                    benefitsData.addAll(response.getData().getList());
                    BenefitAdapter adapter = new BenefitAdapter(benefitsData);
                    recyclerView_benefits.setAdapter(adapter);
                } else {
                    // 没有数据,隐藏RecyclerView
                    benefitsData.clear();
                    // Removing the adapter as well as clearing the list leaves the RecyclerView
                    // with no items before its block is hidden.
                    recyclerView_benefits.setAdapter(null);

                    ll_benefits.setVisibility(View.GONE);
                }
            }
        });
    }

    //轮播图banner
    public void getBannerData() {
        RequestService requestService = new RequestService(getContext());
        requestService.homeDataNewBannner(cityNumber, new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String responseBody) {
                LogLongUtil.PrintLongLog(Log.INFO, "personBannerDATA", responseBody);
                try {
                    HomeRecommendBanner banner = new Gson().fromJson(responseBody, HomeRecommendBanner.class);
                    // The banner shows only when the response parses, code equals 0 and data holds
                    // at least one item; anything else hides it.
                    if (banner != null && banner.getCode() == 0 && banner.getData() != null && !banner.getData().isEmpty()) {

                        // 将 HomeRecommendBanner 的数据转换为 Banner 列表
                        List<HomeDateBean.TopBannerBean> banners = new ArrayList<>();

                        // 遍历判断bannerData是否有值
                        for (HomeRecommendBanner.BannerItem bannerItem : banner.getData()) {
                            // Only the image, link type and link are copied into each
                            // TopBannerBean. These are the fields the HuiJunShopFragment banner
                            // holder works with, so the home banner can reuse it.
                            HomeDateBean.TopBannerBean bannerBean = new HomeDateBean.TopBannerBean();
                            bannerBean.setScImg(bannerItem.getScImg());
                            bannerBean.setImgLinkType(bannerItem.getImgLinkType());
                            bannerBean.setScLink(bannerItem.getScLink());
                            banners.add(bannerBean);
                        }

                        // 在主线程中更新UI
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (newTextBanner != null) {
                                    newTextBanner.setVisibility(View.VISIBLE);
                                    // Pages are replaced and then playback starts. This runs on
                                    // the UI thread, and only if the fragment still has an
                                    // activity.
                                    newTextBanner.setPages(banners, new MZHolderCreator() {
                                        @Override
                                        public MZViewHolder createViewHolder() {
                                            return new HuiJunShopFragment.BannerViewHoldershop();
                                        }
                                    });
                                    newTextBanner.start();
                                }
                            });
                        }
                    } else {
                        // 数据为空时的处理
                        Log.w("RecommendFragment", "Banner data is empty or invalid");
                        // Hidden directly in the callback, without the runOnUiThread step used in
                        // the success path.
                        if (newTextBanner != null) {
                            newTextBanner.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Log.e("RecommendFragment", "Error parsing banner data", e);
                    if (newTextBanner != null) {
                        newTextBanner.setVisibility(View.GONE);
                    }
                }
            }

            // A failed request does nothing, so the banner keeps whatever it showed before.
            @Override
            public void requestFailure(Call call, String message) {
            }
        });
    }

    // 加载所有数据
    private void loadAllData() {
        // 更新共享首选项中的城市号码
        SharedPreferenceUtil.putString(mContext, "cityNumber", cityNumber);
        // Saves cityNumber under "cityNumber" before sending the requests. The requests are
        // independent and their responses can arrive in any order; each callback updates only its
        // own section.
        getBannerData();        // 轮播图
        getNewChannelData();
        getNotificationData(); // 最新通知
        getWonderfulVideo();   // 精彩视频
        getJobData();          // 职位列表
        // 使用 Handler 来延迟调用 getNearbyStoresData()
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on the main looper, so this request starts at least 100 ms after the
                // others and after this method has returned.
                getNearbyStoresData();
            }
        }, 100); // 延迟100毫秒后执行
        getPorcelainAreaData(); // 瓷器专区
        getBenefitsData();      // 福利专区

    }

    /**
     * Delivered on the main thread. The event's province code becomes cityNumber, then every
     * section reloads for it, as on resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusFragmentCity event) {
        cityNumber = event.getProvinceCode();
        // 加载所有数据
        loadAllData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GPSLocationEvent event) {
        // Events reaching a fragment that is no longer added are ignored. Otherwise the three
        // display fields are overwritten, with empty strings for missing values.
        if (!isAdded() || isDetached()) {
            return;
        }
            latDisplay = StringUtils.isNull(event.getLat()) ? "" : event.getLat();

            lngDisplay = StringUtils.isNull(event.getLng()) ? "" : event.getLng();

            cityNameDisplay = StringUtils.isNull(event.getGpsCityName()) ? "" : event.getGpsCityName();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so city and location events posted
        // while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
