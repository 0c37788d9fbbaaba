/*
 * Builds a home screen from one HomeDataBean payload and keeps it in step with the chosen city.
 * init binds every view, registers with EventBus, asks the presenter for hot search keywords, then
 * renders either the bean already held in MainActivity.homeDateBean or one fetched by HJhomeData.
 * setViewtop shows or hides each section by whether its list is non-empty, hands rendering to
 * helper classes, and clears the shared bean so later refreshes go to the network. City events
 * trigger refetches. Lifecycle methods stop and restart the scrolling widgets, and header clicks
 * check for a stored token before opening anything.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.WoNiuApplication;
import com.renrovo.hjsh.android.model.Event.EvenBusAdCodeEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.HomeDateBean;
import com.renrovo.hjsh.android.model.bean.home.ArticleTypeBean;
import com.renrovo.hjsh.android.model.bean.home.HomeDataBjBean;
import com.renrovo.hjsh.android.model.bean.home.LimitedTimeSaleBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NearMerchantsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.home.HomeContract;
import com.renrovo.hjsh.android.mvp.presenter.home.HomePresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.QuestionsListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.MessageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.HomeAllServiceActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.home.MagicIndicator.MagicIndicatorUtils;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.mvp.view.zing.android.ScanActivity;
import com.renrovo.hjsh.android.mvp.view.zing.bean.ZxingConfig;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.personal.home.PersonalBannerView;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.view.AppBarStateChangeListener;
import com.renrovo.hjsh.android.ui.view.AutoScrollTextView;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.SaturationView;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.vertical.VerticalAdapter;
import com.renrovo.hjsh.android.widget.mzbanner.vertical.VerticalScrollView2;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the home tab. Most of its state is view references bound once in init and reused by
 * setViewtop on every refresh.
 */
public class NewHomeFrament1 extends BaseMvpFragment <HomePresenter> implements HomeContract.View  {

    /**
     * App bar whose collapse state recolors the tab strip and toggles v_top_bg.
     */
    AppBarLayout layout;

    private TextView tv_more_shop_bj;

    private ImageView iv_sy_logo;

    private TextView tv_bj_title;

    /**
     * Pager paired with magicIndicator. Both are set up together in setViewtop and hidden together
     * when there are no article types.
     */
    ViewPager merchantInfoPager;

    MagicIndicator magicIndicator;


    MZBannerView newTextBanner;

    /**
     * Set only when searchHotKeywords receives a non-empty list. onResume requires it to be
     * non-null before restarting the keyword scroll.
     */
    public List<String> Keywords;



    TextView tv_title_hint;



    private VerticalScrollView2 iv_lunbo;



    private LRecyclerView lr_jx;



    private RelativeLayout rl_jx;

    FragmentPagerAdapter fragmentPagerAdapter1;


    /**
     * Root view passed to the helper initializers, which look up their own child views inside it.
     */
    private View homeView;




    private LinearLayout ll_5;

    private LinearLayout ly_3_linear;



    private RelativeLayout ll_bj_sy_type;



    public List<String> titles;
    /**
     * Article types from the latest payload, used as the tab titles for magicIndicator.
     */
    public List<ArticleTypeBean> titlesbj;


    public List<Fragment> fragment = new ArrayList<>();






    @Override
    protected int getLayoutId() {
        return R.layout.a_3_new_home;
    }

    /**
     * Shown only while the app bar is fully collapsed.
     */
    private View v_top_bg;



    private RelativeLayout rl_wd;






    private LinearLayout ll_hj_jx;







    AutoScrollTextView scrollTextView;
    LinearLayout ll_search;
    LinearLayout ll_text;
    private TextView tv_scan;
    private TextView tv_city_name;
    private TextView tv_message;



    private RelativeLayout rl_bg_color;

    private View v_bg_color;



    private TextView tv_wd_more;

    public ImageView iv_banner1;

    private View rl_line;






    /**
     * ll_linear_top holds the services pager. Its visibility also decides whether rl_line is
     * shown.
     */
    private LinearLayout ll_linear_top, ll_f;









    /**
     * Views are bound before the presenter request and before setViewtop runs, because both write
     * into these fields.
     */
    @Override
    protected void init(View rootView) {

        // Paired with the unregister in onDestroy. The subscription therefore outlives
        // onDestroyView.
        EventBus.getDefault().register(this);
        // A saturation of 0 renders the whole page in greyscale when the application flag is on. A
        // saturation of 1 keeps normal color.
        if (WoNiuApplication.getApplication().isGrey()) {
            SaturationView.getInstance().saturationView(this.rootView, 0.0F);
        } else {
            SaturationView.getInstance().saturationView(this.rootView, 1.0F);
        }

        magicIndicator=rootView.findViewById(R.id.magic_indicator3);
        ll_f=rootView.findViewById(R.id.ll_all_city);
        rl_line=rootView.findViewById(R.id.rl_line);
        rl_bg_color=rootView.findViewById(R.id.rl_bg_color);
        v_top_bg=rootView.findViewById(R.id.v_top_bg);

        // The city container is made visible on every init, whatever the layout default is.
        ll_f.setVisibility(View.VISIBLE);
        ll_bj_sy_type = rootView.findViewById(R.id.ll_bj_sy_type);
        tv_more_shop_bj = rootView.findViewById(R.id.tv_more_shop_bj);

        rl_jx = rootView.findViewById(R.id.rl_jx);
        lr_jx = rootView.findViewById(R.id.lr_jx);
        iv_sy_logo = rootView.findViewById(R.id.iv_sy_logo);
        v_bg_color = rootView.findViewById(R.id.v_bg_color);
        tv_bj_title=rootView.findViewById(R.id.tv_bj_title);
        merchantInfoPager=rootView.findViewById(R.id.pager_home);
        newTextBanner=rootView.findViewById(R.id.new_text_banner);
        tv_title_hint=rootView.findViewById(R.id.tv_title_hint);



        iv_banner1 = rootView.findViewById(R.id.iv_banner1);
        ll_hj_jx = rootView.findViewById(R.id.ll_hj_jx);

        rl_wd = rootView.findViewById(R.id.rl_wd);

        ll_linear_top = rootView.findViewById(R.id.ll_linear_top);
        ll_5 = rootView.findViewById(R.id.ll_5);
        ly_3_linear = rootView.findViewById(R.id.ly_3_linear);

        this.homeView = rootView;

        scrollTextView=rootView.findViewById(R.id.sr_tv);
        ll_text=rootView.findViewById(R.id.ll_text);
        tv_scan=rootView.findViewById(R.id.tv_scan);
        tv_city_name=rootView.findViewById(R.id.tv_city_name);

        // Uses the stored city name if there is one. Otherwise the label keeps the text from the
        // layout.
        if (!StringUtils.isNull(SharedPreferenceUtil.getcityName(mContext))) {
            tv_city_name.setText(SharedPreferenceUtil.getcityName(mContext));
        }
        tv_message=rootView.findViewById(R.id.tv_message);
        tv_wd_more=rootView.findViewById(R.id.tv_wd_more);
        iv_lunbo=rootView.findViewById(R.id.iv_lunbo);

        ll_search=rootView.findViewById(R.id.ll_search);

        layout = rootView.findViewById(R.id.m_alayout);
        // 给AppBarLayout添加展开/折叠状态监听器
        layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {

                    magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.fff5f5f5));

                    v_top_bg.setVisibility(View.GONE);

                } else if (state == State.COLLAPSED) {

                    magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.white));


                    v_top_bg.setVisibility(View.VISIBLE);

                } else {

                    v_top_bg.setVisibility(View.GONE);

                    magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.fff5f5f5));

                }
            }
        });






        AppBarLayout appBarLayout = rootView.findViewById(R.id.m_alayout);
        // Posting defers the lookup until the app bar has been laid out inside its
        // CoordinatorLayout, where its Behavior comes from the layout params.
        appBarLayout.post(() -> {
            // 通过CoordinatorLayout.LayoutParams来获取Behavior
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            // 设置DragCallback
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

                // 表示是否能拖动，直接返回true
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    // Returning true lets the user drag the app bar directly, not only scroll it
                    // through the content below.
                    return true;
                }
            });
        });




        // The presenter is created and attached here. The keyword result comes back through
        // searchHotKeywords.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        mPresenter.searchHotKeywords("HOME_SEARCH");
        // Records a page view under the stored user ID.
        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(getContext()), "cps.app", "首页PV");
        setListener();
        // Prefilled data from MainActivity is rendered without a request. Because setViewtop
        // clears it, it is used only once.
        if (MainActivity.homeDateBean!=null){
            setViewtop(MainActivity.homeDateBean);
        }else {
            HJhomeData();
        }

    }


    /**
     * The fragment handles every click itself. All six views are routed through onClick by their
     * id.
     */
    @Override
    protected void setListener() {
        ll_search.setOnClickListener(this);
        ll_text.setOnClickListener(this);
        tv_scan.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        tv_wd_more.setOnClickListener(this);
        tv_more_shop_bj.setOnClickListener(this);
    }


    /**
     * A city change always refetches home data. The label is updated only for events of type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity entity){
        HJhomeData();
        if (entity.getType()==1){
            tv_city_name.setText(entity.getCityName());
        }
    }








    /**
     * Stops all three animating widgets. onResume restarts each one under its own conditions.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 如果你开启了自动轮播，onPause的时候需要调用
        if (iv_lunbo != null) {
            iv_lunbo.pausePlay();
        }         if(scrollTextView!=null){
            scrollTextView.stopScroll();
        }

        if (newTextBanner!=null){

            newTextBanner.pause();

        }

    }


    /**
     * Every branch except scan checks for a token first. With no token it opens guest login, not
     * the target screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.ll_search:
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    ActivityJumpUtils.jumpToActivity(getActivity(), HomeSearchActivity.class,"");

                }

                break;
            case R.id.ll_text:
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-搜索框");

                    // Opens the city chooser with the current label text and the mode string "1".
                    ActivityJumpUtils.jumpToCityActivity(mContext,tv_city_name.getText().toString(),"1");

                }


                break;

            case R.id.tv_message:
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {

                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-消息");

                    ActivityJumpUtils.jumpToActivity(mContext, MessageActivity.class);

                }



                break;
            case R.id.tv_wd_more:
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-你问我答-更多问题");
                    ActivityJumpUtils.jumpToActivity(mContext, QuestionsListActivity.class);

                }



                break;
            case R.id.tv_more_shop_bj:
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {

                    ActivityJumpUtils.jumpToActivity(mContext, HomeAllServiceActivity.class);

                }


                break;
            case R.id.tv_scan:




                // Unlike the other branches, the scan page view is recorded before the login
                // check, so guests are counted too.
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-扫一扫");
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {

                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);

                } else {


                    // Only when ClickUtils.isFastClick returns true does the permission flow below
                    // run.
                    if (ClickUtils.isFastClick()) {

                             // The explanation dialog stays open while the system camera request
                             // runs. Both callbacks dismiss it.
                             PermissionInfoDialog dialog = new PermissionInfoDialog(mContext, "扫码需要相机权限，请点击允许，我们将调用相机功能为您提供扫码服务。");

                             dialog.show();
                            AndPermission.with(mContext)
                                    .permission(Manifest.permission.CAMERA)
                                    .onGranted(permissions -> {


                                        dialog.dismiss();

                                        Intent intent = new Intent(mContext, ScanActivity.class);
                                        ZxingConfig config = new ZxingConfig();
                                        // The scanner is configured with barcode decoding off and
                                        // full-screen scanning on, and the config is passed as the
                                        // "zxingConfig" extra.
                                        config.setDecodeBarCode(false);
                                        config.setFullScreenScan(true);
                                        intent.putExtra("zxingConfig", config);
                                        mContext.startActivity(intent);


                                    })
                                    // 拒绝权限回调
                                    .onDenied( permissions -> {


                                        dialog.dismiss();

                                        // On denial the app's system details page opens so the
                                        // user can grant the camera permission there. A toast
                                        // explains why scanning is unavailable.
                                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                        Toast.makeText(mContext, "没有权限无法扫描呦",
                                                Toast.LENGTH_LONG).show();
                                    })
                        . start();

                    }


                }



                break;



        }
    }


    /**
     * Mirrors onPause, but each widget restarts only if it has content.
     */
    @Override
    public void onResume() {
        super.onResume();



        // 继续轮播
        if (iv_lunbo != null &&iv_lunbo.getAdapter()!=null&&iv_lunbo.getAdapter().getCount()>1) {
            iv_lunbo.resumePlay();
        }
        // Keywords stays null until a non-empty result arrives. The scroll therefore restarts only
        // after real keywords were loaded.
        if(scrollTextView!=null&&Keywords!=null&&scrollTextView.getList().size()>0){
            scrollTextView.startScroll();
        }

        if (newTextBanner!=null){

            newTextBanner.start();

        }


    }


    /**
     * With results, the first keyword is shown and the list scrolls. With an empty list,
     * placeholder text is shown and Keywords keeps its old value.
     */
    @Override
    public void searchHotKeywords(List<String> mResultList) {

        if (mResultList.size()>0){
            Keywords = mResultList;
            scrollTextView.setText(mResultList.get(0));
            scrollTextView.setList(mResultList);
            scrollTextView.startScroll();
        }else {

            scrollTextView.setText(("搜索内容"));
        }


        // The listener is set in both cases. The clicked position indexes mResultList, and an
        // empty list opens search with no query.
        scrollTextView.setClickLisener(position -> {

            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                if (mResultList.size()>0){

                    ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, mResultList.get(position));
                }else {

                    ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, "");

                }
            } else {
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            }


        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Stops the keyword scroll when the view hierarchy goes, since scrollTextView belongs to it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scrollTextView.stopScroll();
    }





    /**
     * The last non-empty roll list, handed to the vertical carousel adapter.
     */
    List<HomeDataBean.HjjxRollBean> hjjxRollBean;

    /**
     * Loads home data for the stored area code. If none is stored, it falls back to "110100", the
     * same code setViewtop later saves.
     */
    public void HJhomeData() {

        String cityCod;
        if (StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))){
            cityCod = "110100";
        }else {
            cityCod = SharedPreferenceUtil.getAreaCode(mContext);
        }


        RequestService requestService = new RequestService(getContext());
        requestService.homeData(cityCod, new ResultCallback() {
            @Override
            public void requestFailure(Call request, String e) {

                // An error text containing "401" or the word for invalid sends the user to login
                // and closes the host activity. Any other failure falls back to homedateFill.
                if (e.contains("401")||e.contains("无效")) {

                    //未登录或者登录过期重新登录
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);

                    getActivity().finish();
                }else{

                    homedateFill();

                }

            }

            @Override
            public void requestSuccess(Call request, String data) {
                // Gson serializes the raw response string, so the log shows it quoted and escaped.
                LogLongUtil.PrintLongLog(Log.INFO,"=response=",new Gson().toJson(data));
                // The JSON is parsed into the wrapper HomeDateBean. Only its data part is
                // rendered.
                HomeDateBean dataBean = new Gson().fromJson(data, HomeDateBean.class);

                setViewtop(dataBean.getData());

            }
        });


    }



    /**
     * Each section follows one pattern: a null or empty list hides its container, and otherwise
     * the container is shown and a helper fills it. Calling it again redraws every section from
     * the new bean.
     */
    public void setViewtop(HomeDataBean bean) {
        //商家活动
        if (bean.getArticleType()!=null&&bean.getArticleType().size()>0){
            magicIndicator.setVisibility(View.VISIBLE);
            merchantInfoPager.setVisibility(View.VISIBLE);
            titlesbj =  bean.getArticleType();
            // Builds the tabs on the child fragment manager with the first tab selected.
            new MagicIndicatorUtils().initMagicIndicator6(getChildFragmentManager(), mContext, magicIndicator, merchantInfoPager, titlesbj, 0);

        }else {
            merchantInfoPager.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
        }



        if (!StringUtils.isNull(bean.getLogo())){
            iv_sy_logo.setVisibility(View.VISIBLE);
            GlideUtils.showImage(mContext,bean.getLogo(), iv_sy_logo);
        }else {
            iv_sy_logo.setVisibility(View.GONE);

        }

        if (!StringUtils.isNull(bean.getTitle())){

            tv_bj_title.setVisibility(View.VISIBLE);
            tv_bj_title.setText(bean.getTitle());
        }else {
            tv_bj_title.setVisibility(View.GONE);

        }

        if (!StringUtils.isNull(bean.getBgColor())){


            // bgColor must be in a format Color.parseColor accepts, such as #RRGGBB or #AARRGGBB,
            // or the call throws. The same color fills both backgrounds.
            rl_bg_color.setBackgroundColor(Color.parseColor(bean.getBgColor()));
            v_bg_color.setBackgroundColor(Color.parseColor(bean.getBgColor()));

        }else {

            // With no color in the payload, both backgrounds get a fixed default color.
            rl_bg_color.setBackgroundColor(Color.parseColor("#FF3CA674"));

            v_bg_color.setBackgroundColor(Color.parseColor("#FF3CA674"));
        }

        if (bean.getHjjx_roll()!=null){
            if (bean.getHjjx_roll().size()>0){

                hjjxRollBean = bean.getHjjx_roll();
                ll_hj_jx.setVisibility(View.VISIBLE);

                // Old children are removed before the new adapter is set, so items from an earlier
                // payload do not remain.
                iv_lunbo.removeAllViews();
                // 给竖向滚动控件加载适配器
                iv_lunbo.setAdapter(new VerticalAdapter(mContext, hjjxRollBean));

                // Auto-play starts only with two or more items. For example, a one-item list is
                // paused, so a single entry does not cycle.
                if (bean.getHjjx_roll().size()>1){
                    iv_lunbo.resumePlay();
                }else {
                    iv_lunbo.pausePlay();
                }

            }else {
                ll_hj_jx.setVisibility(View.GONE);

            }

        }else {
            ll_hj_jx.setVisibility(View.GONE);

        }



        if (bean.getHjjx_top3()!=null){

            if (bean.getHjjx_top3().size()>0){
                rl_jx.setVisibility(View.VISIBLE);
                // The trailing 3 is passed to the helper along with the top-three list.
                new SoldierHomeActivityRecycler().initjx(lr_jx,bean.getHjjx_top3(),getActivity(),mContext,3);
            }else {
                rl_jx.setVisibility(View.GONE);

            }

        }else {
            rl_jx.setVisibility(View.GONE);

        }


        if (StringUtils.isNull(bean.getSlogan())) {
            tv_title_hint.setVisibility(View.GONE);
        } else {
            tv_title_hint.setVisibility(View.VISIBLE);

            // Concatenating with "" turns the slogan into a String for setText.
            tv_title_hint.setText("" + bean.getSlogan());
        }


        if (rl_wd!=null){
            if (bean.getQA()!=null){
                if (bean.getQA().size()>0){
                    rl_wd.setVisibility(View.VISIBLE);
                    new SoldierHomeActivityRecycler().initFaq(homeView,  bean.getQA(), getActivity(), mContext, 2);
                }else {
                    rl_wd.setVisibility(View.GONE);
                }
            }else {
                rl_wd.setVisibility(View.GONE);
            }
        }


        if (ll_5!=null){
            if (bean.getSubStores()!=null){
                if (bean.getSubStores().size()>0){
                    ll_5.setVisibility(View.VISIBLE);
                    new SoldierHomeActivityRecycler().initSubStores(homeView,  bean.getSubStores(), getActivity(), mContext, 5,0);
                }else {
                    ll_5.setVisibility(View.GONE);
                }
            }else {
                ll_5.setVisibility(View.GONE);
            }
        }

        if (ll_linear_top!=null){
            if (bean.getServices()!=null){
                if (bean.getServices().size()>0){
                    ll_linear_top.setVisibility(View.VISIBLE);
                    new SoldierHomeActivityViewPage().initBanView(homeView, bean.getServices(), getActivity(), 10,getChildFragmentManager());
                }else {
                    ll_linear_top.setVisibility(View.GONE);
                }
            }else {
                ll_linear_top.setVisibility(View.GONE);
            }
        }

        // The divider is reset on every call. It becomes visible only when both service rows are
        // present.
        rl_line.setVisibility(View.GONE);

        if (bean.getSyServices()!=null){
            if (bean.getSyServices().size()>0){
                // isShown is true only if ll_linear_top and all its ancestors are visible. For
                // example, an empty services list made it GONE above, so the line stays hidden.
                if (ll_linear_top.isShown()){
                    rl_line.setVisibility(View.VISIBLE);
                }

                new SoldierHomeActivityRecycler().initMerListItem(homeView, bean.getSyServices(), getActivity(), mContext, 5);
                ll_bj_sy_type.setVisibility(View.VISIBLE);
            }else {
                ll_bj_sy_type.setVisibility(View.GONE);


            }
        }else {
            ll_bj_sy_type.setVisibility(View.GONE);


        }




        if (newTextBanner!=null){
            if (bean.getTopImg()!=null){
                if (bean.getTopImg().size()>0){
                    newTextBanner.setVisibility(View.VISIBLE);
                    // The top image list is handed to the banner helper, which fills
                    // newTextBanner.
                    new PersonalBannerView().setBanner(mContext,newTextBanner,bean.getTopImg());
                }else {
                    newTextBanner.setVisibility(View.GONE);
                }
            }else {
                newTextBanner.setVisibility(View.GONE);
            }
        }

        if (iv_banner1!=null){
            if (bean.getBanner1()!=null){
                if (bean.getBanner1().size()>0){
                    iv_banner1.setVisibility(View.VISIBLE);
                    // Only the first banner1 entry is used. Its image is loaded to fit the view
                    // width with the 0.250 argument.
                    GlideUtils.loadPicsFitWidth(mContext,""+bean.getBanner1().get(0).getScImg(), iv_banner1,0.250);

                    // The listener reads the captured bean. It records a page view under the
                    // banner's ID, then opens the link according to its link type.
                    iv_banner1.setOnClickListener(v -> {
                        PvUtils.pagePVPoint(bean.getBanner1().get(0).getId(),"cps.app","banner");
                        HomeActivitiesJump.JumpH5(mContext,bean.getBanner1().get(0).getScLink(),bean.getBanner1().get(0).getImgLinkType());

                    });

                }else {
                    iv_banner1.setVisibility(View.GONE);
                }
            }else {
                iv_banner1.setVisibility(View.GONE);
            }
        }

        if (bean.getBanner24()!=null){
            if (bean.getBanner24().size()>0){
                ly_3_linear.setVisibility(View.VISIBLE);
                // Fills the grouped banner row from banner24, passing 3 and 0 to the helper.
                new SoldierHomeActivityRecycler().initBannar2(homeView, bean.getBanner24(), getActivity(), mContext, 3,0);
            }else {
                ly_3_linear.setVisibility(View.GONE);
            }
        }else {
            ly_3_linear.setVisibility(View.GONE);
        }

        // Saves the fallback code when none is stored, so later reads match the code HJhomeData
        // used for the request.
        if (StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext)))
        {
            SharedPreferenceUtil.saveAreaCode(mContext,  "110100");
        }

        // Clears the shared bean so a later init fetches fresh data instead of reusing it.
        MainActivity.homeDateBean=null;

    }




    /**
     * Prompts only when a code is stored and it does not contain the located code. For example,
     * stored "110100" and located "310100" show the dialog. With nothing stored, there is no
     * prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusAdCodeEntity entity) {
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext)) &&
                !SharedPreferenceUtil.getAreaCode(mContext).contains(entity.getCityCode())) {
            String msg = "您阅览的城市" +SharedPreferenceUtil.getcityName(mContext) +"\n" +"当前定位城市是" +
                    entity.getCityName()+ "是否切换？";

            DialogUtil.showTwoButtonDialog(mContext,
                    "提示",
                    msg,
                    "取消",
                    "切换",
                    (dialog, which) -> dialog.dismiss(),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // Switching saves the new city, refetches, and updates the label. Cancel
                        // only closes the dialog.
                        SharedPreferenceUtil.saveCityName(mContext, entity.getCityName(),entity.getCityCode());
                        HJhomeData();
                        tv_city_name.setText(entity.getCityName());
                    });
        }
    }




    /**
     * Fallback loader through the Http service. It sends no area code and renders whatever data
     * the response carries.
     */
    public void homedateFill() {
        HomeAPi service = Http.createService(HomeAPi.class);
        Http.post(service.homeData(),
                new DefaultResponseObserver<BaseResponse<HomeDataBean>>() {
                    @Override
                    public String onFailure(String errorCode, String errorMsg) {
                        // Leaves failure handling to the base observer, so nothing changes on
                        // screen.
                        return super.onFailure(errorCode, errorMsg);
                    }


                    @Override
                    public void onSuccess(BaseResponse<HomeDataBean> response) {
                        super.onSuccess(response);

                        HomeDataBean homeData = response.getData();

                        setViewtop(homeData);

                    }
                });
    }



    /**
     * These HomeContract.View callbacks have empty bodies, so presenter results other than
     * searchHotKeywords leave the screen unchanged.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void homeData(HomeDataBean homeDateBean) {

    }

    @Override
    public void loadAllProvinceList(String homeDateBean) {

    }

    @Override
    public void homebjData(HomeDataBjBean homeDataBjBean) {

    }

    @Override
    public void nearMerchants(NearMerchantsBean nearMerchantsBean) {

    }

    @Override
    public void limitedTimeSale(LimitedTimeSaleBean limitedTimeSaleBean) {

    }




}
