/*
 * Hosts the app's bottom-tab home screen. init() builds four fragments and gives EasyNavigitionBar
 * five tab labels and icons; a click listener intercepts the QR tab and tabs that need login. A
 * tab can be chosen three ways: by the "fragment_type" intent extra (at creation and on each new
 * intent), by EvenBusHomeEntity events, or by the user. On devices whose manufacturer name does
 * not contain "huawei", an AMap location client is started after a permission check. After the bar
 * is built, it fetches popup notices and opens JgDialogActivity when the list is non-empty.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.next.easynavigition.constant.Anim;
import com.next.easynavigition.view.EasyNavigitionBar;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.model.home.UserPopupNoticeListBean;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.QRCordeFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.goodshop.HuiJunShopFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.home.NewHomeFrament;
import com.renrovo.hjsh.android.mvp.view.fragment.my.NewMyFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.ShopFragment;
import com.renrovo.hjsh.android.mvp.view.utlis.LocationPermissionUtil;
import com.renrovo.hjsh.android.receiver.JgDialogActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.CpsSearchUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    public static String lat = "";
    public static String lng = "";
    public static String lCityName;

    public static String GPSCityCode = "";
    public static String AdCode ;
    public static String GPSCityName = "";
    static public HomeDataBean homeDateBean;

    private static final String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";


    /**
     * Checked by switchToFragment; it stays null until init() looks it up.
     */
    private EasyNavigitionBar navigitionBar;
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Five labels against four fragments: the empty third label belongs to the centre QR-code tab,
     * which opens a popup instead of a page.
     */
    private final String[] tabText = {"首页", "惠军购", "", "惠军店", "我的"};
//默认未选中
    private final int[] normalIcon = {R.mipmap.index, R.mipmap.shop, R.mipmap.icon_home_code, R.mipmap.up_recommend, R.mipmap.me};
    /**
     * Parallel to normalIcon and tabText by index; the QR tab uses the same icon in both states.
     */
    private final int[] selectIcon = {R.mipmap.index1, R.mipmap.shop1, R.mipmap.icon_home_code, R.mipmap.on_recommend, R.mipmap.me1};
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The superclass call is skipped and the support fragment state key is stripped, so no
     * fragment state goes into the bundle; on recreation init() adds fresh fragment instances
     * instead.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.remove("android:support:fragments");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls, such as the one in init(), see this newer
        // intent rather than the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 处理可能的 fragment 跳转
        handleIntent(getIntent());
        // AMap requires the privacy prompt and consent to be reported before an AMapLocationClient
        // is constructed, so these calls must run before initLocation can be called.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);

        // On Huawei devices no permission check runs here, so no location client is started from
        // onCreate.
        if ( !Build.MANUFACTURER.toLowerCase().contains("huawei")) {

            // initLocation is passed as the callback, so the location client exists only if
            // LocationPermissionUtil invokes it.
            LocationPermissionUtil.INSTANCE.check(thisActivity(), false, this::initLocation);
        }


    }

    /**
     * Does nothing when the extra is absent, so a plain launch keeps the bar's default tab.
     */
    private void handleIntent(Intent intent) {
        String fragmentToShow = intent.getStringExtra("fragment_type");
        if (fragmentToShow != null) {
            switchToFragment(fragmentToShow);
        }
    }

    private void switchToFragment(String fragmentType) {
        Log.d("MainActivity", "Switching to fragment: " + fragmentType);
        // handleIntent can run before init() has looked up the bar; this guard turns that call
        // into a logged no-op, and the later call in init() applies the extra.
        if (navigitionBar == null) {
            Log.e("MainActivity", "navigitionBar is null");
            return;
        }

        // Only two names are recognised: "HomeFragment" selects index 0 and "NewMyFragment"
        // selects index 3; any other value is only logged.
        switch (fragmentType) {
            case "HomeFragment":
                navigitionBar.selectTab(0);
                break;

            case "NewMyFragment":
                navigitionBar.selectTab(3);
                break;
            default:
                Log.w("MainActivity", "Unknown fragment type: " + fragmentType);
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Time of the last back press that showed the exit toast. Its starting value of 0 makes the
     * first press always show the toast.
     */
    private long exitTime = 0;

    @Override
    protected void init() {

        // Paired with the unregister in onDestroy; onEventMainThread receives events only while
        // registered.
        EventBus.getDefault().register(this);
        homeDateBean = (HomeDataBean) getIntent().getSerializableExtra("data");

        navigitionBar = findViewById(R.id.navigitionBar);
         // Kept in a static field so the QR popup can be anchored to this view.
         t_pop = findViewById(R.id.t_pop);


        fragments.add(new NewHomeFrament());
        fragments.add(new ShopFragment());
        fragments.add(new HuiJunShopFragment());
        fragments.add(new NewMyFragment());

        navigitionBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .canScroll(false)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener((view, position) -> {
                    // The QR tab never switches pages: it always returns true. It records a page
                    // view, then sends a user without a token to the guest login screen, or shows
                    // the QR popup anchored to t_pop.
                    if (position == 2) {
                        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "身份码");
                        if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {

                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);

                        } else {
                            //弹窗提示二维码
                            new QRCordeFragment().init(this, this,t_pop);
                        }
                        return true;
                    }
                    // Position 3 asks for location permission if missing but does not block the
                    // tab on it. Only a missing token intercepts the click, and this position
                    // records no page view.
                    if (position == 3) {
                        if (!LocationPermissionUtil.INSTANCE.haveLocationPermission(thisActivity())) {
                            LocationPermissionUtil.INSTANCE.check(thisActivity(), true, null);
                        }
                        if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {

                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            return true;

                        }
                    } else {
                        // Positions 0, 1 and 4 log a page view using their label as the page name.
                        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", tabText[position]);
                    }



                    // Returning false lets the bar perform the normal tab switch.
                    return false;
                })//返回true可拦截点击事件
                .mode(1)
                .addIconSize(36)
                .addLayoutHeight(60)
                .addLayoutRule(0)
                .addAsFragment(false)
                .anim(Anim.ZoomIn)
                .build();


        // 在 fragment 加载完成后再处理跳转
        handleIntent(getIntent());







        userPopupNoticeList();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 re-runs the permission check with no callback, so no location client is
        // started from here.
        if (requestCode == 1) {
            LocationPermissionUtil.INSTANCE.check(thisActivity(), false, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否按下两次返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Double-press exit with a 2000 ms window. For example, a first press at 10000 ms
            // gives 10000 − 0 > 2000, which shows the toast and sets exitTime to 10000; a press at
            // 11500 gives 1500 ≤ 2000 and exits the app; a press at 12500 gives 2500 > 2000 and
            // shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.toast(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().appExit(mContext);
            }
            // Back-key down events are always consumed here, so the superclass never handles them.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread because it touches the navigation bar view. The event's index
     * is passed to selectTab unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusHomeEntity entity) {
        navigitionBar.selectTab(entity.getIndex());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        //在不使用定位的时候，可以调用 stopLocation()方法停止定位。
        if (null != locationClient) {
            locationClient.stopLocation();
        }
        //销毁定位客户端
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Cleared so no later code uses a destroyed client.
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume to be reported in pairs for each
        // activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        CpsSearchUtils.cpsUtils(this);
    }



    public static TextView t_pop;

    /**
     * 初始化定位
     */

    private void initLocation() {
        try {
            // Built with the application context so the client does not hold a reference to this
            // activity.
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
            Log.d("MainActivity", "Location initialization started");
        } catch (Exception e) {
            // A failure is only logged; locationClient may then stay null, which onDestroy
            // tolerates.
            Log.e("MainActivity", "Location initialization failed", e);
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        // Together with setOnceLocation(false) below, this makes the client report continuously,
        // every 2000 ms, until stopped in onDestroy.
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static on AMapLocationClientOption, so it applies to every client, not
        // only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

/**
 * Requests popup notices for the stored user ID. On success it opens JgDialogActivity with tag "2"
 * only if the returned list has at least one item. The list is cast to Serializable to fit in the
 * intent extra.
 */
public void userPopupNoticeList() {
    XLog.e("jump===44444");

        Http.post(Http.createService(HomeAPi.class).
                userPopupNoticeList(SharedPreferenceUtil.getUserID(mContext)), new DefaultResponseObserver<BaseResponse<List<UserPopupNoticeListBean>>>() {
            @Override
            public String onFailure(String errcode, String message) {
                // A failure is left to DefaultResponseObserver's default handling, and no popup is
                // shown.
                return super.onFailure(errcode, message);

            }

            @Override
            public void onSuccess(BaseResponse<List<UserPopupNoticeListBean>> data) {
                super.onSuccess(data);
                if (data.getData().size() > 0) {
                Intent intent = new Intent();
                intent.setClass(mContext, JgDialogActivity.class);
                intent.putExtra("data", (Serializable) data.getData());
                intent.putExtra("tag", "2");
                startActivity(intent);
                }

            }
        });
    }

}
