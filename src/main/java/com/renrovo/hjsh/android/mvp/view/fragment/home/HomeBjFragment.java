/*
 * Builds a home screen from two network requests started in init: hot search keywords feed the
 * scrolling search text, and the home data for the stored area code fills each page section. Views
 * are bound before the requests go out, because both callbacks write straight into those fields.
 * Sections are made visible or GONE depending on whether the response carries items for them. All
 * registered clicks pass through one onClick switch that checks for a stored token and sends
 * guests to the login screen. An EventBus event reloads the home data for one area code, and
 * lifecycle hooks start and pause the banner and the keyword scroller.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.WoNiuApplication;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.ArticleTypeBean;
import com.renrovo.hjsh.android.model.bean.home.BjHomeDataBean;
import com.renrovo.hjsh.android.model.bean.home.HomeDataBjBean;
import com.renrovo.hjsh.android.model.bean.home.RightBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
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
import com.renrovo.hjsh.android.ui.view.AutoScrollTextView;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.widget.SaturationView;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.vertical.VerticalScrollView2;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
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

public class HomeBjFragment extends BaseFragment {
    private TextView tv_city_bj, tv_city_name, tv_bj_title, tv_more_shop_bj, tv_scan_bj, tv_message_bj;
    private VerticalScrollView2 iv_lunbo;
    private LRecyclerView lr_jx;
    private ImageView iv_banner1_bj, iv_ss_logo, iv_sy_logo;
    private LinearLayout ll_5_bj, ly_sy3_linear, ll_bj_text, ll_bj_search, ll_hj_jx;
    private RelativeLayout ll_bj_sy_type, rl_jx;
    MZBannerView newTextBannersy;
    private ViewPager bjInfoPager;
    private MagicIndicator bjIndicator;
    public List<String> titles;
    public List<Fragment> fragment = new ArrayList<>();
    /**
     * Holds the article type list handed to the tab indicator; it is set only when the tabs are
     * built.
     */
    public List<ArticleTypeBean> titlesbj;
    /**
     * Stays null until a keyword response arrives with at least one entry; onResume uses this to
     * decide whether to restart scrolling.
     */
    List<String> Keywords;
    /**
     * Kept so setViewtopSy can pass the root view to the SoldierHomeActivityRecycler helpers,
     * which look up their own child views in it.
     */
    private View homeView;
    /**
     * Becomes true the first time article tabs are built, so later reloads neither rebuild the
     * pager nor change its visibility.
     */
    private boolean isShowNew = false;
    List<HomeDataBjBean.HjjxRollBean> hjjxRollBean;
    AutoScrollTextView sr_tv_bj;
    private RelativeLayout bjLayout;
    AppBarLayout cbj_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_bj_home;
    }

    /**
     * Binds every view, applies saturation, then starts the keyword and home data requests and
     * registers click listeners last. The requests must follow the view lookups, since their
     * callbacks write to the bound fields.
     */
    @Override
    protected void init(View homeView) {
        this.homeView = homeView;
        //设置饱和度
        if (WoNiuApplication.getApplication().isGrey()) {
            SaturationView.getInstance().saturationView(rootView, 0);
        } else {
            SaturationView.getInstance().saturationView(rootView, 1);
        }
        iv_ss_logo = homeView.findViewById(R.id.iv_ss_logo);
        iv_sy_logo = homeView.findViewById(R.id.iv_sy_logo);
        tv_bj_title = homeView.findViewById(R.id.tv_bj_title);
        tv_city_bj = homeView.findViewById(R.id.tv_city_bj);
        // Shows the city name stored in preferences; when StringUtils.isNull reports it as null,
        // the fixed name "北京市" is used. homebj repeats this after each successful load.
        if (!StringUtils.isNull(SharedPreferenceUtil.getcityName(mContext)))
            tv_city_bj.setText(SharedPreferenceUtil.getcityName(mContext));
        else
            tv_city_bj.setText("北京市");
        iv_lunbo = homeView.findViewById(R.id.iv_lunbo);
        sr_tv_bj = homeView.findViewById(R.id.sr_tv_bj);
        lr_jx = homeView.findViewById(R.id.lr_jx);
        rl_jx = homeView.findViewById(R.id.rl_jx);
        ll_5_bj = homeView.findViewById(R.id.ll_5_bj);
        iv_banner1_bj = homeView.findViewById(R.id.iv_banner1_bj);
        ly_sy3_linear = homeView.findViewById(R.id.ly_sy3_linear);
        ll_bj_sy_type = homeView.findViewById(R.id.ll_bj_sy_type);
        tv_city_name = homeView.findViewById(R.id.tv_city_name);
        ll_bj_text = homeView.findViewById(R.id.ll_bj_text);
        ll_hj_jx = homeView.findViewById(R.id.ll_hj_jx);
        ll_bj_search = homeView.findViewById(R.id.ll_bj_search);
        tv_scan_bj = homeView.findViewById(R.id.tv_scan_bj);
        tv_message_bj = homeView.findViewById(R.id.tv_message_bj);
        bjInfoPager = homeView.findViewById(R.id.pager_homebj);
        bjIndicator = homeView.findViewById(R.id.magic_indicatorbj);
        tv_more_shop_bj = homeView.findViewById(R.id.tv_more_shop_bj);
        newTextBannersy = homeView.findViewById(R.id.new_text_banner_sy);
        bjLayout=homeView.findViewById(R.id.ll_bj);
        bjLayout.setVisibility(View.VISIBLE);
        cbj_layout=homeView.findViewById(R.id.bj_alayout);
        // The cast requires the app bar's parent to be a CoordinatorLayout, or a
        // ClassCastException is thrown here. The behavior can be null when none is attached, hence
        // the check before installing the callback.
        CoordinatorLayout.LayoutParams lp=(CoordinatorLayout.LayoutParams)cbj_layout.getLayoutParams();
        AppBarLayout.Behavior behavior=(AppBarLayout.Behavior)lp.getBehavior();
        if(behavior!=null){
            // Returning true for every state lets the user drag the app bar by touching the bar
            // itself.
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
        searchHotKeywords();
        homebj();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, before the keyword response, Keywords is null and nothing starts.
        // After an empty response it also stays null, so scrolling never restarts.
        if (sr_tv_bj != null && Keywords != null && sr_tv_bj.getList().size() > 0) {
            sr_tv_bj.startScroll();
        }
        if (newTextBannersy!=null){
            newTextBannersy.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the vertical scroller and the top banner while the fragment is hidden; onResume
        // restarts only the banner and the keyword text.
        if (iv_lunbo != null)
            iv_lunbo.pausePlay();
        if (newTextBannersy!=null){
            newTextBannersy.pause();
        }
    }

    /**
     * Sends the stored area code to the home data endpoint. A failure shows a toast, and a success
     * parses the JSON with Gson and hands its data object to setViewtopSy.
     */
    public void homebj() {
        new RequestService(mContext).homeDataBj(SharedPreferenceUtil.getAreaCode(mContext), new ResultCallback() {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.showToast(mContext, "接口请求失败");
            }

            @Override
            public void requestSuccess(Call call, String response) {
                // The response can arrive after the fragment has left its activity; returning here
                // avoids touching views and a null activity.
                if (getActivity() == null)
                    return;
                BjHomeDataBean bjHomeDataBean = new Gson().fromJson(response, BjHomeDataBean.class);
                setViewtopSy(bjHomeDataBean.getData());
//                设置城市
                if (!StringUtils.isNull(SharedPreferenceUtil.getcityName(mContext)))
                    tv_city_bj.setText(SharedPreferenceUtil.getcityName(mContext));
                else
                    tv_city_bj.setText("北京市");
            }
        });
    }

    /**
     * Fills each section from the parsed data and sets its visibility. The right-hand logo,
     * banner1, banner24, services and article types are null-checked before their size is read.
     * The top image and sub-store lists are only size-checked.
     */
    public void setViewtopSy(HomeDataBjBean homeDataBeanBJ) {
        if (homeDataBeanBJ.getRight() != null)
            setSS(homeDataBeanBJ.getRight());
        else {
            // Logs a fixed marker and hides the right-hand logo when the response has no right
            // entry.
            Log.e("right=", "444444");
            iv_ss_logo.setVisibility(View.GONE);
        }
        if (homeDataBeanBJ.getLogo() != null) {
            // Logo rendering is delegated to a new SoldierHomeActivityRecycler, which receives the
            // root view, the activity and the context.
            new SoldierHomeActivityRecycler().initLogoView(homeView, homeDataBeanBJ.getLogo(), getActivity(), mContext);
        }
        if (homeDataBeanBJ.getTitle() != null) {
            tv_bj_title.setText(homeDataBeanBJ.getTitle());
        }
        if (homeDataBeanBJ.getTopImg().size() > 0) {
            newTextBannersy.setVisibility(View.VISIBLE);
            PersonalBannerView bjBannerView = new PersonalBannerView();
            bjBannerView.setBanner(mContext, newTextBannersy, homeDataBeanBJ.getTopImg());
        } else {
            newTextBannersy.setVisibility(View.GONE);
        }
        // With one or more sub-stores the row is shown and filled by the helper, called with the
        // arguments 5 and 0. With an empty list the whole row is hidden.
        if (homeDataBeanBJ.getSubStores().size() > 0) {
            ll_5_bj.setVisibility(View.VISIBLE);
            new SoldierHomeActivityRecycler().initSubStoresY(homeView, homeDataBeanBJ.getSubStores(),
                    getActivity(), mContext, 5, 0);
        } else
            ll_5_bj.setVisibility(View.GONE);
        if (homeDataBeanBJ.getServices() != null) {
            if (homeDataBeanBJ.getServices().size() > 0) {
                new SoldierHomeActivityRecycler().initMerListItem(homeView, homeDataBeanBJ.getServices(),
                        getActivity(), mContext, 5);
                ll_bj_sy_type.setVisibility(View.VISIBLE);
            } else
                ll_bj_sy_type.setVisibility(View.GONE);
        } else
            ll_bj_sy_type.setVisibility(View.GONE);
        // 设置Banner
        if (homeDataBeanBJ.getBanner1() != null) {
            if (homeDataBeanBJ.getBanner1().size() > 0) {
                iv_banner1_bj.setVisibility(View.VISIBLE);
                // Only the first banner1 entry is used: for a list of three items, items two and
                // three are never shown or clickable.
                GlideUtils.loadPicsFitWidth(mContext, homeDataBeanBJ.getBanner1().get(0).getScImg(), iv_banner1_bj, 0.17);
                // The listener reads the first entry again from the captured response bean when
                // clicked, records a page view for its id, then opens its link with its link type.
                iv_banner1_bj.setOnClickListener(v -> {
                    PvUtils.pagePVPoint(homeDataBeanBJ.getBanner1().get(0).getId(), "cps.app", "banner");
                    HomeActivitiesJump.JumpH5(mContext, homeDataBeanBJ.getBanner1().get(0).getScLink()
                            , homeDataBeanBJ.getBanner1().get(0).getImgLinkType());
                });
            } else {
                iv_banner1_bj.setVisibility(View.GONE);
            }
        } else
            iv_banner1_bj.setVisibility(View.GONE);

        if (homeDataBeanBJ.getBanner24() != null) {
            if (homeDataBeanBJ.getBanner24().size() > 0) {
                ly_sy3_linear.setVisibility(View.VISIBLE);
                new SoldierHomeActivityRecycler().initBannar2(homeView, homeDataBeanBJ.getBanner24(), getActivity(), mContext, 3,
                        1);
            } else {
                ly_sy3_linear.setVisibility(View.GONE);
            }
        } else
            ly_sy3_linear.setVisibility(View.GONE);

        // Checked once per fragment instance: a reload from the area event skips this block, so
        // tabs built from the first response stay in place.
        if (!isShowNew) {
            if (homeDataBeanBJ.getArticleType() != null) {
                if (homeDataBeanBJ.getArticleType().size() > 0) {
                    isShowNew = true;
                    bjInfoPager.setVisibility(View.VISIBLE);
                    bjIndicator.setVisibility(View.VISIBLE);
                    // Stores the article type list before the indicator is built, so the tabs and
                    // this field refer to the same list.
                    titlesbj = homeDataBeanBJ.getArticleType();
                    MagicIndicatorUtils Magic = new MagicIndicatorUtils();
                    // Uses the child manager, so the page fragments belong to this fragment and not
                    // to the activity.
                    Magic.initMagicIndicator6(getChildFragmentManager(), mContext,
                            bjIndicator, bjInfoPager, titlesbj,0);
                } else {
                    bjInfoPager.setVisibility(View.GONE);
                    bjIndicator.setVisibility(View.GONE);
                }
            } else {
                bjInfoPager.setVisibility(View.GONE);
                bjIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setListener() {
        ll_bj_search.setOnClickListener(this);
        ll_bj_text.setOnClickListener(this);
        tv_scan_bj.setOnClickListener(this);
        tv_message_bj.setOnClickListener(this);
        tv_more_shop_bj.setOnClickListener(this);
    }

    /**
     * Every case except scan first tests for a stored token. With a non-empty token it records a
     * page view where shown and opens its target. Without one it opens the guest login screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bj_search:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToActivity(getActivity(), HomeSearchActivity.class, "");
                else
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                break;
            case R.id.tv_wd_more:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-你问我答-更多问题");
                    ActivityJumpUtils.jumpToActivity(mContext, QuestionsListActivity.class);
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.ll_bj_text:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-搜索框");
                    // Opens the city picker with the fixed city "北京市" and the argument "1",
                    // whatever city is currently stored.
                    ActivityJumpUtils.jumpToCityActivity(mContext, "北京市", "1");
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_scan_bj:
                //扫一扫
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-扫一扫");
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    // The permission flow runs only when ClickUtils.isFastClick returns true;
                    // otherwise the tap does nothing.
                    if (ClickUtils.isFastClick()) {
                        // The explanation dialog is shown before the camera permission request and
                        // dismissed on both the granted and the denied path.
                        final PermissionInfoDialog dialog = new PermissionInfoDialog(mContext, "扫码需要相机权限，请点击允许，我们将调用相机功能为您提供扫码服务。");
                        dialog.show();
                        AndPermission.with(mContext)
                                .permission(Manifest.permission.CAMERA)
                                .onGranted(permissions -> {
                                    dialog.dismiss();
                                    // On grant, the scanner screen is started with a ZxingConfig
                                    // passed as the "zxingConfig" extra.
                                    Intent intent = new Intent(mContext, ScanActivity.class);
                                    ZxingConfig config = new ZxingConfig();
                                    config.setDecodeBarCode(false);//是否支持识别条形码
                                    config.setFullScreenScan(true);//是否全屏扫描
                                    intent.putExtra("zxingConfig", config);
                                    mContext.startActivity(intent);
                                }).onDenied(permissions -> {
                            dialog.dismiss();
                            // On denial, opens this app's system settings page through a
                            // "package:" URI. FLAG_ACTIVITY_NEW_TASK lets the context start it
                            // even when that context is not an activity.
                            Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                            Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent1);
                            Toast.makeText(mContext, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                        }).start();
                    }
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_more_shop:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-限时购-更多好物");
                    // Posts an EvenBusHomeEntity with index 1 on the default bus instead of
                    // starting an activity; the subscribers decide what to show.
                    EvenBusHomeEntity evenBusHomeEntity = new EvenBusHomeEntity();
                    evenBusHomeEntity.setIndex(1);
                    EventBus.getDefault().post(evenBusHomeEntity);
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_more_shop_bj:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToActivity(mContext, HomeAllServiceActivity.class);
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_message_bj:
                //消息
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-消息");
                    ActivityJumpUtils.jumpToActivity(mContext, MessageActivity.class);
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because homebj's callback updates views. Home data reloads only when
     * the stored area code is empty or equals "110100"; any other code is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity evenBusHomeEntity) {
        XLog.e("切换22");
        if (StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext)) ||
                SharedPreferenceUtil.getAreaCode(mContext).equals("110100"))
            homebj();
    }

    //    热词
    public void searchHotKeywords() {
        // Requests hot keywords with the key "HOME_SEARCH". Success feeds the list to the
        // auto-scrolling text and wires its click handling.
        Http.post(Http.createService(HomeAPi.class).searchHotKeywords("HOME_SEARCH")
                , new DefaultResponseObserver<BaseResponse<List<String>>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        // The error message is toasted only when ClickUtils.isFastClick returns
                        // true. The failure is then handed to the default observer either way.
                        if (ClickUtils.isFastClick())
                            ToastUtils.showToast(mContext, message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        super.onSuccess(response);
                        // With one or more keywords the first one is shown at once and the list
                        // starts scrolling. Keywords is set here, and onResume depends on it.
                        if (response.getData().size() > 0) {
                            Keywords = response.getData();
                            sr_tv_bj.setText(response.getData().get(0).toString());
                            sr_tv_bj.setList(response.getData());
                            sr_tv_bj.setText(response.getData().get(0).toString());
                            sr_tv_bj.setList(response.getData());
                            sr_tv_bj.startScroll();
                        } else {
                            // With an empty list a placeholder text is shown, and Keywords stays
                            // null.
                            sr_tv_bj.setText("搜索内容");
                        }
                        // keyPosition indexes the response list: for keywords ["a","b"] and
                        // position 1, the search screen opens with "b". For an empty list it opens
                        // with an empty query. Guests are sent to login instead.
                        sr_tv_bj.setClickLisener(keyPosition -> {
                            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                if (response.getData().size() > 0)
                                    ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class,
                                            response.getData().get(keyPosition).toString());
                                else
                                    ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, "");
                            } else {
                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            }
                        });
                    }
                });
    }

    /**
     * Makes the right-hand logo visible, then hides it again if the image URL is empty. Otherwise
     * it loads the image with the GIF loader and makes a click open the entry's link with its link
     * type.
     */
    public void setSS(RightBean right) {
        iv_ss_logo.setVisibility(View.VISIBLE);
        if (!StringUtils.isNull(right.getScImg())) {
            iv_ss_logo.setVisibility(View.VISIBLE);
            iv_ss_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeActivitiesJump.JumpH5(mContext, right.getScLink(), right.getImgLinkType());
                }
            });
            GlideUtils.showImageGif(mContext, right.getScImg(), iv_ss_logo);
        } else {
            iv_ss_logo.setVisibility(View.GONE);
        }
    }

}
