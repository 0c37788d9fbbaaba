/*
 * Home screen fragment that builds a tabbed pager of article, merchant and video pages for the
 * saved city and reacts to city changes. Data comes either from MainActivity.homeDateBean, used
 * once, or from a city-coded request in HJhomeData, with homedateFill as the fallback on non-login
 * failures; both paths end in setViewtop, which rebuilds the adapter, tab styles and page
 * listener. Two EventBus handlers deal with city events: one may re-post its city as an
 * EvenBusAdCodeEntity that the other handler here receives, and either can ask the user to switch
 * city, save it and reload. Province names for the title come from mBean, which
 * loadAllProvinceList fills and getProvinceTitle flattens into cached lists on first use. The
 * EventBus registration in init is paired with the unregistration in onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.WoNiuApplication;
import com.renrovo.hjsh.android.model.Event.EvenBusAdCodeEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusFragmentCity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.Event.RefreshEventGoodsShop;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.HomeDateBean;
import com.renrovo.hjsh.android.model.bean.home.ArticleTypeBean;
import com.renrovo.hjsh.android.model.bean.home.HomeDataBjBean;
import com.renrovo.hjsh.android.model.bean.home.LimitedTimeSaleBean;
import com.renrovo.hjsh.android.model.bean.home.ProvinceBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NearMerchantsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.home.HomeContract;
import com.renrovo.hjsh.android.mvp.presenter.home.HomePresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.NoticeAnnouncementListFragment;
import com.renrovo.hjsh.android.mvp.view.activity.home.WonderfulVideoListFragment;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.MessageActivity;
import com.renrovo.hjsh.android.mvp.view.zing.android.ScanActivity;
import com.renrovo.hjsh.android.mvp.view.zing.bean.ZxingConfig;
import com.renrovo.hjsh.android.ok.OkHttpEngine;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.SaturationView;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, since setListener registers this, and as HomeContract.View,
 * though most of those view callbacks leave the screen unchanged.
 */
public class NewHomeFrament extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    private TextView tv_scan, tv_message, tv_city_name, tv_bj_title;
    LinearLayout ll_text;
    /**
     * Parsed province and city data from loadAllProvinceList; while it is null, getProvinceTitle
     * returns an empty string.
     */
    private ProvinceBean mBean;
    ViewPager merchantInfoPager;
    private ImageView iv_sy_logo;
    private LinearLayout rl_bg_color;
    TextView tv_title_hint;
    private SmartTabLayout tb_layout;
    public List<String> titles;
    public List<Fragment> fragment = new ArrayList<>();
    /**
     * Last city code seen by the city event handler, seeded in init from the saved area code; a
     * switch dialog is offered only when an incoming code differs from it.
     */
    private String previousCityCode;
    /**
     * Kept so that setViewtop can remove the listener it added on the previous call before adding
     * a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Flattened caches built from mBean on the first getProvinceTitle call that has data to fill
     * them.
     */
    private List<ProvinceBean.CityDto> cityList = new ArrayList<>();
    private List<ProvinceBean.ProvinceDto> provinceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_new_home;
    }

    @Override
    protected void init(View rootView) {
        // 注册 EventBus
        EventBus.getDefault().register(this);
        // The saturation is applied to the whole root view before any child is looked up, so every
        // child view is greyed or shown in normal colour together.
        if (WoNiuApplication.getApplication().isGrey()){
            // 整体变灰色
            SaturationView.getInstance().saturationView(this.rootView,0);
        }else {
            // 整体是正常颜色
            SaturationView.getInstance().saturationView(this.rootView,1);
        }
        rl_bg_color = rootView.findViewById(R.id.rl_bg_color);
        iv_sy_logo = rootView.findViewById(R.id.iv_sy_logo);
        tv_bj_title = rootView.findViewById(R.id.tv_bj_title);
        merchantInfoPager = rootView.findViewById(R.id.pager_home);
        // Seeded before any city event arrives, so the first event is compared against the code
        // saved in an earlier session.
        previousCityCode  = SharedPreferenceUtil.getAreaCode(mContext);
        ll_text = rootView.findViewById(R.id.ll_text);
        tv_scan = rootView.findViewById(R.id.tv_scan);
        tv_city_name = rootView.findViewById(R.id.tv_city_name);
        // The city label keeps its layout text unless a saved city name exists.
        if (!StringUtils.isNull(SharedPreferenceUtil.getcityName(mContext))) {
            tv_city_name.setText(SharedPreferenceUtil.getcityName(mContext));
        }
        tv_message = rootView.findViewById(R.id.tv_message);
        tb_layout = rootView.findViewById(R.id.tb_layout); // 初始化 TabLayout
        // 自定义Tab视图
        tb_layout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Each tab is inflated from a custom layout; setTabStyle later looks up the same
                // custom_text_xi view in these tabs, so the id must match in both places.
                View tabView = LayoutInflater.from(container.getContext()).inflate(R.layout.new_custom_tab, container, false);
                TextView tabText = tabView.findViewById(R.id.custom_text_xi);
                tabText.setText(adapter.getPageTitle(position));
                return tabView;
            }
        });
        // The presenter is created and attached here, before the listeners are set and the first
        // data load starts.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(getContext()), "cps.app", "首页PV");
        setListener();
        // Data held by MainActivity is rendered directly; setViewtop then clears that static
        // field, so a later init fetches through HJhomeData instead.
        if (MainActivity.homeDateBean!=null){
            setViewtop(MainActivity.homeDateBean);
        }else{
            HJhomeData();
        }

    }

    @Override
    protected void setListener() {
        // All three views route to onClick, which branches on the view id.
        ll_text.setOnClickListener(this);
        tv_scan.setOnClickListener(this);
        tv_message.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity entity) {

        Log.d("EvenBusGoodShopCityEntity","00001");
        // A reload starts on every event, ahead of the attachment check, using whatever area code
        // is saved at that moment.
        HJhomeData();
        if (!isAdded() || isDetached()) {
            // Fragment 已销毁，直接返回
            return;
        }
        // Type 1 events save the city and re-post it as an EvenBusAdCodeEntity; this fragment also
        // subscribes to that event, so the handler below then compares the same city against the
        // saved area code.
        if (entity.getType() == 1){
            String cityCode = entity.getCity();
            String cityName = entity.getCityName();
            Log.d("NewHomeFrament===209", "City Name: " +entity.getCityName());
            SharedPreferenceUtil.saveCityName(mContext, cityName, cityCode);

            EvenBusAdCodeEntity evenBusAdCodeEntity = new EvenBusAdCodeEntity();
            evenBusAdCodeEntity.setCityCode(cityCode);
            evenBusAdCodeEntity.setCityName(cityName);
            EventBus.getDefault().post(evenBusAdCodeEntity);
        }

        // cityCode holds the event's city code. It is saved as previousCityCode at the end, so
        // codes are compared with codes.
        String cityCode = entity.getCity();

        // 上一次的城市不为空且与当前不同时，提示是否切换
        if (previousCityCode != null && !previousCityCode.equals(cityCode)) {
            // Cancel only dismisses; Switch saves the event's city, reloads, updates the label and
            // posts EvenBusFragmentCity, whose province-code field carries the city code.
            // previousCityCode is updated right after the dialog is shown, whatever the user
            // picks, so the same code does not prompt twice in a row.
            DialogUtil.showTwoButtonDialog(mContext, "提示",
                    "您当前的城市已更改，是否切换到 " + entity.getCityName() + "?", "取消", "切换", (dialog, which) -> {
                        dialog.dismiss();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                        SharedPreferenceUtil.saveCityName(mContext, entity.getCityName(), entity.getCity());
                        HJhomeData();
                        Log.d("NewHomeFrament===236", "City Name: " +entity.getCityName());
                        tv_city_name.setText(entity.getCityName());
                        // 通知其他界面城市已切换
                        LogLongUtil.PrintLongLog(Log.INFO, "11112222",new Gson().toJson(entity));
                        EvenBusFragmentCity evenBusFragmentCity = new EvenBusFragmentCity();
                        evenBusFragmentCity.setCityName(entity.getCityName());
                        evenBusFragmentCity.setProvinceCode(entity.getCity());
                        EventBus.getDefault().post(evenBusFragmentCity);

                    });
        }

        // 更新上一次的城市
        previousCityCode = cityCode;
    }

    @Override
    public void onClick(View view) {
            // Login is judged by a non-empty saved token; without one, each of these views opens
            // the guest login screen instead.
            switch (view.getId()) {
                case R.id.ll_text:
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-搜索框");
                        // The current label text and "1" are passed to the city picker.
                        ActivityJumpUtils.jumpToCityActivity(mContext, tv_city_name.getText().toString(), "1");
                    }else{
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                    break;
                case R.id.tv_message://消息
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-消息");
                        ActivityJumpUtils.jumpToActivity(mContext, MessageActivity.class);
                    }else{
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                    break;
                case R.id.tv_scan:
                    // The scan page view is logged before the token check, so it is also counted
                    // for logged-out taps.
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-扫一扫");
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        // The permission flow starts only when ClickUtils.isFastClick() returns
                        // true; otherwise the tap does nothing.
                        if (ClickUtils.isFastClick()) {
                            // The explanation dialog is shown before the system request and is
                            // dismissed in both the granted and the denied callback.
                            PermissionInfoDialog dialog = new PermissionInfoDialog(mContext, "扫码需要相机权限，请点击允许，我们将调用相机功能为您提供扫码服务。");
                            dialog.show();
                            AndPermission.with(mContext)
                                    .permission(
                                            Manifest.permission.CAMERA)
                                    .onGranted(permissions -> {
                                        dialog.dismiss ();
                                        Intent intent = new Intent(mContext, ScanActivity.class);

                                        // Barcode scanning is off and full-screen scanning is on;
                                        // the config travels as the "zxingConfig" extra, so
                                        // ScanActivity must read that same key.
                                        ZxingConfig config = new ZxingConfig();
                                        config.setDecodeBarCode(false);//是否扫描条形码
                                        config.setFullScreenScan(true);//是否全屏扫描
                                        intent.putExtra("zxingConfig", config);

                                        mContext.startActivity(intent);
                                    }).onDenied(permissions -> {
                                dialog.dismiss();
                                // On denial the app's system settings page opens so the camera can
                                // be allowed there; FLAG_ACTIVITY_NEW_TASK lets it start from this
                                // context.
                                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                Toast.makeText(mContext, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }).start();
                        }
                    }else{
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                    break;
            }
    }


    /**
     * These HomeContract.View callbacks have empty bodies, so loading state, errors and the home,
     * merchant, keyword and sale data they carry leave the screen unchanged.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorInfo) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void nearMerchants(NearMerchantsBean nearMerchantsBean) {
    }

    @Override
    public void searchHotKeywords(List<String> hotKeywords) {
    }

    @Override
    public void homeData(com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean homeData) {

    }

    @Override
    public void homebjData(HomeDataBjBean homeData) {

    }

    @Override
    public void limitedTimeSale(LimitedTimeSaleBean bean) {

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init, so events stop reaching this fragment once it is
        // destroyed.
        super.onDestroy();
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads home data for the saved area code through RequestService; success renders through
     * setViewtop, and failure either sends the user to login or falls back to homedateFill.
     */
    public void HJhomeData() {
        Log.d("11111111111111111",SharedPreferenceUtil.getAreaCode(mContext));
        // 未选择过城市时默认加载北京
        String regionCode = "110100";
        // An empty saved code keeps the default; setViewtop later saves that default, so later
        // calls read it from preferences.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            Log.d("111111111111111112",SharedPreferenceUtil.getString (mContext,"cityNumber"));
            regionCode = SharedPreferenceUtil.getAreaCode(mContext);
        }
        RequestService st = new RequestService(this.getContext());
        st.homeData(regionCode, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String e){
                // Failures are classified only by message text: one containing "401" or "无效" is
                // treated as an expired token, so login opens and the host activity finishes; any
                // other failure retries through homedateFill, which sends no region code.
                if (e.contains("401") || e.contains("无效")) {
                    //Token不可用或者失效
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    homedateFill();
                }
            }

            @Override
            public void requestSuccess(Call call, String homeResponsetop) {
                Gson homeGson = new Gson();
                // The whole response is parsed with Gson into HomeDateBean, and only its data part
                // is rendered.
                HomeDateBean homeBean = homeGson.fromJson(homeResponsetop, HomeDateBean.class);
                setViewtop(homeBean.getData());
            }
        });

    }
    /**
     * Rebuilds the tab pager from the given data, or hides the pager when the data is null. In
     * both cases it then shows the title, requests province info, saves the default area code if
     * none is saved and clears MainActivity.homeDateBean.
     */
    public void setViewtop(HomeDataBean homeBean) {
        if (homeBean!=null){
            merchantInfoPager.setVisibility(View.VISIBLE); // 显示标签页
            tb_layout.setVisibility(View.VISIBLE); // 显示TabLayout
            tv_bj_title.setText(homeBean.getTitle());//活动标题名称
            // 固定的“推荐”和“精彩视频”标签之间插入动态标签
            List<ArticleTypeBean> titlesbj = new ArrayList<>();
            ArticleTypeBean recommendTab = new ArticleTypeBean();
            recommendTab.setName("推荐");
            recommendTab.setCode("001");
            titlesbj.add(recommendTab);
            // Example: with two article types A and B the list holds "001", A, B, "002", so four
            // tabs at positions 0 to 3; with none it holds only the two fixed tabs.
            if (homeBean.getArticleType() != null && !homeBean.getArticleType().isEmpty()) {
                titlesbj.addAll(homeBean.getArticleType());
            }
            ArticleTypeBean videoTab = new ArticleTypeBean();
            videoTab.setName("精彩视频");
            videoTab.setCode("002");
            titlesbj.add(videoTab);
            Log.d("NewHomeFragment", "标签数量: " + titlesbj.size());
            for (ArticleTypeBean tab : titlesbj) {
                Log.d("NewHomeFragment", "添加标签: " + tab.getName() + " Code: " + tab.getCode());
            }
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED
            // and its neighbours stop at STARTED. getItem reads the city code when a page is first
            // created; page ids carry that code, so another city gets new pages, not the old ones.
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    // The tab code picks the page: "001" gets the full home data and the city
                    // code, "merchant" the shop list, "002" the video list, and any other code a
                    // notice list filtered by that code and the city.
                    ArticleTypeBean tab = titlesbj.get(position);
                    // 根据代码返回相应的 fragment
                    switch (tab.getCode()) {
                        case "001":
                            RecommendFragment  recommendFragment= new RecommendFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("dataBean", homeBean);
                            bundle.putString("cityCode", getCurrentCityCode());
                            recommendFragment.setArguments(bundle);
                            return recommendFragment;
                        case "merchant":
                            return new HomeAllGoodsShopFragment(); // 商家列表
                        case "002":
                            return new WonderfulVideoListFragment(); // 精彩视频列表
                        default:
                            NoticeAnnouncementListFragment fragment = new NoticeAnnouncementListFragment();
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("articleType", tab.getCode());
                            bundle1.putString("cityCode", getCurrentCityCode());
                            fragment.setArguments(bundle1);
                            return fragment;
                    }
                }

                @Override
                public long getItemId(int position) {
                    // Example: if the code's hashCode were 7, positions 0 to 3 get ids 7000 to
                    // 7003. The int is widened to long before the multiply, so the product cannot
                    // overflow, and ids within one city stay distinct while positions are below
                    // 1000.
                    return getCurrentCityCode().hashCode() * 1000L + position;
                }

                @Override
                public int getCount() {
                    // Must match titlesbj, because getItem and getPageTitle both index into it by
                    // position.
                    return titlesbj.size();
                }
                @Override
                public CharSequence getPageTitle(int position) {
                    return titlesbj.get(position).getName();
                }
            };

            // Each call installs a new adapter; setViewPager then builds the tab views through the
            // custom provider from init, and setTabStyle needs those views to exist.
            merchantInfoPager.setAdapter(adapter);
            tb_layout.setViewPager(merchantInfoPager);

            // 初始化标签样式
            setTabStyle(merchantInfoPager.getCurrentItem(), adapter.getCount());

            // 设置横滑监听
            if (pageChangeListener != null) {
                // Removing the previous listener keeps repeated setViewtop calls from stacking
                // listeners that hold old adapters.
                merchantInfoPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // 更新选中标签样式
                    Log.d("TabLayout", "选中的位置: " + position); // 打印选中的位置
                    Log.d("TabLayout", "标签数量: " + adapter.getCount()); // 打印 ViewPager 的页面数量
                    // Every tab is restyled on each selection, so the previously selected one goes
                    // back to normal.
                    setTabStyle(position, adapter.getCount());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            merchantInfoPager.addOnPageChangeListener(pageChangeListener);
            
        }else{
            // With null data the pager is hidden, but the tab strip stays visible.
            merchantInfoPager.setVisibility(View.GONE); // 隐藏标签页
            tb_layout.setVisibility(View.VISIBLE); // 显示TabLayout
        }

        tv_bj_title.setVisibility(View.VISIBLE);//活动标题
        Log.d("11111111111111111",SharedPreferenceUtil.getAreaCode(mContext));
        // The query uses the saved area code or the default, the same rule as getCurrentCityCode.
        String cityQuery = "?cityCode=" + ( StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext)) ? "110100" : SharedPreferenceUtil.getAreaCode(mContext) );
        String url = SharedPreferenceUtil.getHostUrl(mContext) + "v4/getProvince2" + cityQuery;
        // 获取当前城市对应的省份信息
        OkHttpEngine.getInstance(mContext).getAsynHttp(url, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String e) {
                Log.e("刷新tite", "Failed to receive notification data: " + e);
            }
            @Override
            public void requestSuccess(Call call, String result) {
                LogLongUtil.PrintLongLog(Log.INFO, "recomResponse=====", result);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                JsonObject dataObject = jsonObject.getAsJsonObject("data");
                String provinceName = dataObject.get("provinceName").getAsString();
                String provinceCode = dataObject.get("provinceCode").getAsString();
            }
        });

        // The default code is saved only after rendering; from here on getAreaCode returns it, and
        // later loads skip the default branch.
        if(StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))){
            SharedPreferenceUtil.saveAreaCode(mContext,"110100");
        }
        // Clearing the static field makes MainActivity's data a one-time handoff, so a later init
        // goes through HJhomeData.
        MainActivity.homeDateBean = null;
    }

    /**
     * Builds the title from the saved city name plus the fixed suffix, or shows the suffix alone
     * when no city is saved; it returns early if the title view is not yet bound.
     */
    private void setDefaultTitle() {
        // 确保tv_bj_title不为空
        if (tv_bj_title == null) {
            Log.e("NewHomeFrament", "tv_bj_title is null in setDefaultTitle");
            return;
        }

        // 没有城市名时只显示"社会化拥军服务平台"
        String cityName = SharedPreferenceUtil.getcityName(mContext);
        if (!StringUtils.isNull(cityName)) {
            tv_bj_title.setText(cityName + "社会化拥军服务平台");
        } else {
            tv_bj_title.setText("社会化拥军服务平台");
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusAdCodeEntity entity) {
        // The attachment check comes first here, so no dialog is built for a fragment that is not
        // added.
        if (!isAdded() || isDetached()) {
            // Fragment 已销毁，直接返回
            return;
        }
        String cityCode = SharedPreferenceUtil.getAreaCode(mContext);

        // 已保存的城市代码不为空且与定位城市不同时，提示是否切换
        if (!StringUtils.isNull(cityCode) && !cityCode.equals(entity.getCityCode())) {
            DialogUtil.showTwoButtonDialog(mContext, "提示", "您阅览的城市"+SharedPreferenceUtil.getcityName(mContext)+"\n当前定位城市是" + entity.getCityName() + "是否切换？", "取消", "切换", (dialog, which) -> {
                dialog.dismiss();
            }, (dialog, which) -> {
                dialog.dismiss();
                // Switch saves the located city, reloads, sets the province-based title through
                // changeProvinceTitle and posts RefreshEventGoodsShop with MainActivity's stored
                // coordinates so that other screens refresh.
                SharedPreferenceUtil.saveCityName(mContext, entity.getCityName(), entity.getCityCode());
                tv_city_name.setText(entity.getCityName());
                HJhomeData();
                changeProvinceTitle(entity.getCityCode());
                //将城市code发送给界面刷新数据
                EventBus.getDefault().post(new RefreshEventGoodsShop(MainActivity.lat, MainActivity.lng, entity.getCityCode(), entity.getCityName()));
            });
        }
    }

    @Override
    public void loadAllProvinceList(String messageServerBean) {
        // Parses the raw JSON string into ProvinceBean, which getProvinceTitle reads.
        mBean = new Gson().fromJson(messageServerBean, ProvinceBean.class);
    }

    public void changeProvinceTitle(String code) {
        // Example: if the code maps to province name P, the title becomes P followed by the fixed
        // suffix; if it maps to nothing, the saved city name takes the place of P.
        String title = getProvinceTitle(code);
        Log.d("NewHomeFrament", "changeProvinceTitle: code=" + code + ", provinceTitle=" + title);

        // Fall back to the city name if no province name was found
        if (StringUtils.isNull(title)) {
            title = SharedPreferenceUtil.getcityName(mContext);
            Log.d("NewHomeFrament", "Using city name as fallback: " + title);
        }

        String fullTitle = title + "社会化拥军服务平台";
        Log.d("NewHomeFrament", "Setting tv_bj_title to: " + fullTitle);
        tv_bj_title.setText(fullTitle);
    }

    /**
     * Maps a city code to its province name through the cached city and province lists. It returns
     * "" for a null or empty code, before mBean is loaded, and for a code with no match. The first
     * call fills the caches before the lookup. The caches are filled once, so a
     * later loadAllProvinceList does not refresh them.
     */
    public String getProvinceTitle(String cityCode) {
        if (cityCode != null && !cityCode.isEmpty()) {
            if (mBean != null) {
                String retProvinceTitle = "";
                if (cityList.isEmpty()) {
                    // 首次调用时缓存城市和省份列表
                    for (int i = 0; i < mBean.getCityArray().size(); i++){
                        // Cities are collected from every entry of the city array, so a single
                        // flat list covers all provinces.
                        List<ProvinceBean.CityDto> citiesDtos = mBean.getCityArray().get(i).getCities();
                        cityList.addAll(citiesDtos);
                    }
                    provinceList.addAll(mBean.getProvinceArray());
                }
                if (!cityList.isEmpty()) {
                    String provCode = "";
                    // Two linear scans: the city code gives a province code, then the province
                    // code gives the name; in each scan the first match wins.
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).getCityCode().equals(cityCode)) {
                            provCode = cityList.get(i).getProvinceCode();
                            break;
                        }
                    }
                    for (int i = 0; i < provinceList.size(); i++) {
                        if (provinceList.get(i).getProvinceCode().equals(provCode)) {
                            retProvinceTitle = provinceList.get(i).getProvinceName();
                            break;
                        }
                    }
                    return retProvinceTitle;
                }
            }
        }
        return "";
    }
    /**
     * Fallback loader used after a non-login failure in HJhomeData; it calls the home data
     * endpoint without a region code and renders the result through setViewtop.
     */
    public void homedateFill() {
        LogLongUtil.PrintLongLog(Log.INFO, "NewHomeFramentResponse", "这个方法homedateFill");
        Http.post(Http.createService(HomeAPi.class).homeData(), new DefaultResponseObserver<BaseResponse<com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                // Failure handling is left entirely to the base observer, so nothing here changes
                // the view.
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean> response) {
                super.onSuccess(response);
                com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean data = response.getData();
                // A null data field reaches setViewtop's null branch, which hides the pager.
                setViewtop(data);

            }
        });
    }

    private void setTabStyle(int position, int tabCount) {
        // Loops up to tabCount rather than over the strip's own children; positions with no tab
        // view or no custom_text_xi are skipped.
        for (int i = 0; i < tabCount; i++) {
            View tabView = tb_layout.getTabAt(i);
            if (tabView != null) {
                TextView tabText = tabView.findViewById(R.id.custom_text_xi);
                if (tabText != null) {
                    // The selected tab gets 18sp bold text and every other tab 16sp normal text.
                    if (i == position) {
                        // 选中标签样式
                        tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // 字号变大
                        tabText.setTypeface(null, Typeface.BOLD); // 字体加粗
                    } else {
                        // 未选中标签样式
                        tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); // 字号恢复
                        tabText.setTypeface(null, Typeface.NORMAL); // 字体恢复正常
                    }
                }
            }
        }
    }
    private String getCurrentCityCode() {
        // The code is read fresh on each call, so pages and ids created after a city switch use
        // the newly saved code.
        if (StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            return "110100";
        } else {
            return SharedPreferenceUtil.getAreaCode(mContext);
        }
    }
}
