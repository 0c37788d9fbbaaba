/*
 * Fills home-screen entrance lists with data and routes taps on their items. Each init method
 * finds a list view, wraps a new item adapter in an LRecyclerViewAdapter, and sets a vertical
 * staggered grid. It turns off pull-to-refresh and load-more, attaches a click handler, then fills
 * the adapter. Most handlers check network, then the login token, then ClickUtils.isFastClick()
 * before opening the coupon screen, posting an EventBus event or calling
 * HomeActivitiesJump.JumpH5. Only the two init overloads store the list view, adapter and wrapper
 * in fields; addItems reads those fields, so one of those overloads must run before it.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeIndexEntity;
import com.renrovo.hjsh.android.model.bean.home.Banner24Bean;
import com.renrovo.hjsh.android.model.bean.home.LogoBean;
import com.renrovo.hjsh.android.model.bean.home.ServicesBean;
import com.renrovo.hjsh.android.model.bean.home.SubStoresBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.bean.taobao.SuperBean;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.GetCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.home.HomeBanner2Adaper;
import com.renrovo.hjsh.android.mvp.view.adapter.home.HomeFaqAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.HomeJXAdaper;
import com.renrovo.hjsh.android.mvp.view.adapter.sy.HomeSyEntranceAdaper;
import com.renrovo.hjsh.android.mvp.view.adapter.taobao.HomeTbsuperEntranceAdaper;
import com.renrovo.hjsh.android.mvp.view.adapter.taobao.TbsuperEntranceAdaper;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SoldierHomeActivityRecycler {

    /**
     * List view found by the latest init call; addItems calls refreshComplete on it.
     */
    private LRecyclerView mRecyclerView;
    /**
     * Inner adapter from the latest init call; click handlers read items from its data list and
     * addItems refills it.
     */
    private TbsuperEntranceAdaper homeActivityAdapter;
    /**
     * List handed to the latest init call, stored as given.
     */
    private List<SuperBean> data;


    /**
     * Wrapper around homeActivityAdapter that the list view displays and that owns the item click
     * listener; addItems notifies it after clearing.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Shows logos in a single horizontal row on a plain RecyclerView, with no click handling and
     * no grid.
     */
    public void initLogoView(View view,List<LogoBean> data,Activity mActivity,Context mContext){
        RecyclerView recyclerView = view.findViewById(R.id.logo_view);
        HomLogoViewAdaper homLogoViewAdaper=new HomLogoViewAdaper( mActivity);
        LRecyclerViewAdapter mLogoLRecyclerViewAdapter = new LRecyclerViewAdapter(homLogoViewAdaper);
        // The list shows the logo adapter itself, so no LRecyclerViewAdapter click listener
        // applies to these items.
        recyclerView.setAdapter(homLogoViewAdaper);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        homLogoViewAdaper.addAll(data);

    }

    /**
     * Five-column grid whose taps skip the login check: any tap while online and passing the click
     * gate is routed by item name and URL.
     */
    public void init(View view, List<SuperBean> data,Activity mActivity,Context mContext) {
        this.data = data;
        mRecyclerView = view.findViewById(R.id.lrv_home_activity);

        homeActivityAdapter = new TbsuperEntranceAdaper(mActivity);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mActivity).setHeight(R.dimen.default_divider_height_m).setColorResource(R.color.white).build();
        // Adds the divider only when the view has no decorations yet, so calling init again on the
        // same view does not stack dividers.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(divider);
        }
        // The column count is fixed at five, so ten entries with equal heights lay out as two rows
        // of five.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // The grid is static, so the loading style set above only matters if load-more is turned
        // back on.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                // Any exception in the handler, such as a null item name reaching equals, is
                // caught and dropped, so that tap does nothing.
                try {
                    // Network is checked first, so an offline tap only shows a toast and never
                    // reads the item.
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mActivity, "请检查网络连接");
                    } else if (ClickUtils.isFastClick()) {
                        // The tapped position indexes the inner adapter's data list, which
                        // addItems filled from the list given to init.
                        SuperBean bean=homeActivityAdapter.getDataList().get(position);
                        // Name is compared with fixed labels: 查看全部 posts an EvenBusHomeEntity with
                        // index 1 to the default bus, 全部 opens the coupon screen, and any other
                        // item opens its URL with its type.
                        if (bean.getName().equals("查看全部")){
                            EvenBusHomeEntity evenBusHomeEntity=new EvenBusHomeEntity();
                            evenBusHomeEntity.setIndex(1);
                            EventBus.getDefault().post(evenBusHomeEntity);
                        }else if(bean.getName().equals("全部")){
                            ActivityJumpUtils.jumpToActivity(mActivity, GetCouponActivity.class);
                        }
                        else {
                            // URL and type go to HomeActivitiesJump.JumpH5, which picks how to
                            // open the link from the type.
                            String url = bean.getUrl();
                            HomeActivitiesJump.JumpH5(mContext, url, bean.getType());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        addItems(data);
    }

    /**
     * Same as the five-column init, but the column count comes from lie, taps need a login token,
     * and routing checks the URL before the name.
     */
    public void init(View view, List<SuperBean> data,Activity mActivity,Context mContext,int lie) {
        this.data = data;
        mRecyclerView = view.findViewById(R.id.lrv_home_activity);

        homeActivityAdapter = new TbsuperEntranceAdaper(mActivity);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mActivity).setHeight(R.dimen.default_divider_height_m).setColorResource(R.color.white).build();
        // Unlike the five-column overload, this adds the divider on every call without checking
        // the decoration count.
        mRecyclerView.addItemDecoration(divider);
        // With lie = 4, eight items of equal height fill two rows of four.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(lie, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                try {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mActivity, "请检查网络连接");
                    } else  if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    } else if (ClickUtils.isFastClick()) {
                        SuperBean bean=homeActivityAdapter.getDataList().get(position);
                        // An item with an empty URL opens the coupon screen when named 全部 and
                        // otherwise posts a bare EvenBusHomeIndexEntity. Because of this order, a
                        // 查看全部 item with no URL posts the index event, not the index-1 event.
                        if (StringUtils.isNull(bean.getUrl())){
                            if (bean.getName().equals("全部")) {
                                ActivityJumpUtils.jumpToActivity(mActivity, GetCouponActivity.class);
                            }else {
                                EvenBusHomeIndexEntity evenBusHomeEntity=new EvenBusHomeIndexEntity();
                                EventBus.getDefault().post(evenBusHomeEntity);
                            }
                        }else if (bean.getName().equals("查看全部")){
                            EvenBusHomeEntity evenBusHomeEntity=new EvenBusHomeEntity();
                            evenBusHomeEntity.setIndex(1);
                            EventBus.getDefault().post(evenBusHomeEntity);
                        }
                        else {
                            String url = bean.getUrl();
                            HomeActivitiesJump.JumpH5(mContext, url, bean.getType());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        addItems(data);
    }
    /**
     * Binds sub-store entries with a per-call adapter and wrapper held in locals that hide the
     * fields. The class fields stay as they were, and addItems does not see this list.
     */
    public void initSubStores(View view, List<SubStoresBean> data,Activity mActivity,Context mContext,int lie,int viewTpe) {
        LRecyclerView mRecyclerView;
        // viewTpe 0 picks lrv_home_activity; any other value, such as 1, picks
        // lrv_home_activity_sy.
        if (viewTpe==0){
            mRecyclerView=view.findViewById(R.id.lrv_home_activity);
        }else {
            mRecyclerView=view.findViewById(R.id.lrv_home_activity_sy);
        }

        HomeTbsuperEntranceAdaper homeActivityAdapter = new HomeTbsuperEntranceAdaper(mActivity);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mActivity).setHeight(R.dimen.default_divider_height_m).setColorResource(R.color.white).build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(lie, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                try {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mActivity, "请检查网络连接");
                    } else if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    } else if (ClickUtils.isFastClick()) {
                        SubStoresBean bean= homeActivityAdapter.getDataList().get(position);
                        // A page-view point with the item id is recorded before routing, for every
                        // tap that passes the network, login and click checks.
                        PvUtils.pagePVPoint(bean.getId(), "cps.app", "recommend_data_entrance_cfg");
                       // An empty URL or the marker all_sub_store opens the coupon screen. isNull
                       // runs first, so equals is never called on a null URL. This test comes
                       // before the name test, so a 查看全部 item with such a URL opens coupons.
                       if (StringUtils.isNull(bean.getUrl()) ||bean.getUrl().equals("all_sub_store")){
                            ActivityJumpUtils.jumpToActivity(mActivity, GetCouponActivity.class);
                       } else if(bean.getName().equals("查看全部")){
                           EvenBusHomeEntity evenBusHomeEntity=new EvenBusHomeEntity();
                           evenBusHomeEntity.setIndex(1);
                           EventBus.getDefault().post(evenBusHomeEntity);
                       } else {
                            String url = bean.getUrl();
                            HomeActivitiesJump.JumpH5(mContext, url, bean.getType());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        // The adapter is cleared and the wrapper notified, then the data is added and the wrapper
        // notified again, so the grid shows exactly the given list.
        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        homeActivityAdapter.addAll(data);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    /**
     * Same binding and routing as initSubStores, but it always targets lrv_home_activity_sy and
     * adds the divider only when the view has none.
     */
    public void initSubStoresY(View view, List<SubStoresBean> data,Activity mActivity,Context mContext,int lie,int viewTpe) {
        LRecyclerView mRecyclerView;
       mRecyclerView=view.findViewById(R.id.lrv_home_activity_sy);
        HomeTbsuperEntranceAdaper homeActivityAdapter = new HomeTbsuperEntranceAdaper(mActivity);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mActivity).setHeight(R.dimen.default_divider_height_m).setColorResource(R.color.white).build();
        // Guarding on the decoration count keeps repeated binds of the same view at one divider.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(divider);
        }

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(lie, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                try {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mActivity, "请检查网络连接");
                    } else if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    } else if (ClickUtils.isFastClick()) {
                        SubStoresBean bean= homeActivityAdapter.getDataList().get(position);
                        PvUtils.pagePVPoint(bean.getId(), "cps.app", "recommend_data_entrance_cfg");
                        if (StringUtils.isNull(bean.getUrl()) ||bean.getUrl().equals("all_sub_store")){
                            ActivityJumpUtils.jumpToActivity(mActivity, GetCouponActivity.class);
                        } else if(bean.getName().equals("查看全部")){
                            EvenBusHomeEntity evenBusHomeEntity=new EvenBusHomeEntity();
                            evenBusHomeEntity.setIndex(1);
                            EventBus.getDefault().post(evenBusHomeEntity);
                        } else {
                            String url = bean.getUrl();
                            HomeActivitiesJump.JumpH5(mContext, url, bean.getType());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        homeActivityAdapter.addAll(data);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Binds service entries into lr_bj. A tap that passes the checks only records a page-view
     * point and does not navigate.
     */
    public void initMerListItem(View view, List<ServicesBean> data,Activity mActivity,Context mContext,int lie) {
        LRecyclerView mRecyclerView;
        // With no view given, the grid is looked up in the activity's own layout.
        if (view==null){
            mRecyclerView=mActivity.findViewById(R.id.lr_bj);
        }else {
            mRecyclerView=view.findViewById(R.id.lr_bj);
        }

        HomeSyEntranceAdaper homeActivityAdapter = new HomeSyEntranceAdaper(mActivity);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mActivity).setHeight(R.dimen.default_divider_height_m).setColorResource(R.color.white).build();
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(divider);
        }

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(lie, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                try {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mActivity, "请检查网络连接");
                    } else if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    } else if (ClickUtils.isFastClick()) {
                        ServicesBean bean= homeActivityAdapter.getDataList().get(position);
                        // The item id is the only value read from the tapped entry.
                        PvUtils.pagePVPoint(bean.getId(), "cps.app", "recommend_data_entrance_cfg");
                    }
                } catch (Exception e) {

                }
            }
        });

        // After clearing, refreshComplete is told data.size() items before they are added. A null
        // list throws here, before any item is added.
        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(data.size());
        homeActivityAdapter.addAll(data);
    }

    /**
     * Takes the list view directly rather than finding it in a layout. Each tapped item opens its
     * getScLink URL with its getImgLinkType type.
     */
    public void initjx(LRecyclerView mRecyclerView, List<HomeDataBean.HjjxTop3Bean> data,Activity mActivity,Context mContext,int lie) {


        HomeJXAdaper homeActivityAdapter = new HomeJXAdaper(mActivity);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mActivity).setHeight(R.dimen.default_divider_height_m).setColorResource(R.color.white).build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(lie, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mActivity, "请检查网络连接");
                    } else if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    } else if (ClickUtils.isFastClick()) {
                        HomeDataBean.HjjxTop3Bean bean= homeActivityAdapter.getDataList().get(position);
                        // Records the page view before jumping, with the same tag the entrance
                        // grids use.
                        PvUtils.pagePVPoint(bean.getId(), "cps.app", "recommend_data_entrance_cfg");
                        String url =bean.getScLink();
                        HomeActivitiesJump.JumpH5(mContext,url,bean.getImgLinkType());
                    }
                } catch (Exception e) {

                }
            }
        });

        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        homeActivityAdapter.addAll(data);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Binds banner entries. viewTpe 0 selects lr_logo and any other value selects lr_sy_logo.
     */
    public void initBannar2(View view, List<Banner24Bean> data,Activity mActivity,Context mContext,int lie,int viewTpe) {
        LRecyclerView mRecyclerView;
        if (viewTpe==0){
            mRecyclerView = view.findViewById(R.id.lr_logo);
        }else {
            mRecyclerView = view.findViewById(R.id.lr_sy_logo);
        }

        HomeBanner2Adaper homeActivityAdapter = new HomeBanner2Adaper(mActivity);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mActivity).setHeight(R.dimen.default_divider_height_m).setColorResource(R.color.white).build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(lie, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        // This handler has no network check and no try/catch. An exception such as a bad position
        // reaches the list's click dispatch instead of being dropped.
        mLRecyclerViewAdapter.setOnItemClickListener((view1, position) -> {
            if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            } else if (ClickUtils.isFastClick()) {
                Banner24Bean bean= homeActivityAdapter.getDataList().get(position);
                // Tagged banner rather than the entrance tag, so these taps are counted apart from
                // the grids.
                PvUtils.pagePVPoint(bean.getId(), "cps.app", "banner");
                String url =bean.getScLink();
                HomeActivitiesJump.JumpH5(mContext,url,bean.getImgLinkType());
            }
        });

        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(data.size());
        homeActivityAdapter.addAll(data);
    }
    /**
     * Binds question-and-answer entries into lr_wd with no divider. A tap opens a share-capable
     * web view at a fixed question page with the item id appended.
     */
    public void initFaq(View view, List<HomeDataBean.QABean> data,Activity mActivity,Context mContext,int lie) {
        LRecyclerView mRecyclerView;

        mRecyclerView = view.findViewById(R.id.lr_wd);
        HomeFaqAdapter homeActivityAdapter = new HomeFaqAdapter(mActivity);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(lie, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener((view1, position) -> {
            if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            } else {
                // The page view is recorded with the stored user id before the click gate. A
                // logged-in tap that the gate filters out is still counted.
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-你问我答-问题1+问题2");
                if (ClickUtils.isFastClick()) {
                    HomeDataBean.QABean qaBean = homeActivityAdapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.shop.example/q-and-a/" + qaBean.getId());
                }
            }

        });

        // The adapter was created above, so this call alone fills it with exactly the given list;
        // there is no clear step.
        homeActivityAdapter.addAll(data);
    }

    /**
     * Refills the stored grid. It needs one of the init overloads to have set the fields first, or
     * the first field access throws. It clears, notifies the wrapper, reports list.size() to
     * refreshComplete, then adds the items, so a null list throws after the clear.
     */
    private void addItems(List<SuperBean> list) {
        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(list.size());
        homeActivityAdapter.addAll(list);
    }
}
