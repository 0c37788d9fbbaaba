/*
 * Lets the user pick an identity type and a home region, then submits both as a retired-soldier
 * authentication request. init builds a two-column grid of types and starts two requests. One
 * request fills the grid and seeds the static JunType with the first returned type. The other
 * loads the province tree that the region picker needs. JunType can later be replaced by an
 * EvenBusSoldierTypeEntity event, and the picker callback stores the province, city and area names
 * and codes. Submitting is refused until a province is chosen; on success the identity screen and
 * this one close and the in-review screen opens.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusSoldierTypeEntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.login.ApplyJunTypeBean;
import com.renrovo.hjsh.android.model.bean.servicetent.AuthRetiredBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.jun.JunAuthRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierInReviewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.UserIdentityActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.SoldierTypePapersAdapter;
import com.renrovo.hjsh.android.ui.dialog.ProgressDialog;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.citypicker.citypicker.CityPicker;
import com.renrovo.hjsh.android.widget.citypicker.citypicker.Province;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 上传资料界面
 */
public class SoldierUploadPapersActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Despite its prefix this is a TextView; tapping it runs the province check and then junAuth.
     */
    private TextView ll_submit;
    private LRecyclerView mRecyclerView;
    private SoldierTypePapersAdapter orderAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int content = 0;
    /**
     * Static, so the value is shared by every instance and outlives this screen; junAuth reads it
     * at submit time, and whichever of applyJunType or the type event wrote last decides what is
     * sent.
     */
    public static String JunType;
    private LinearLayout ll_city;
    private CityPicker mCityPicker;
    private TextView tv_select_city, tv_user_name;
    /**
     * Province tree for the picker; stays null until getLevelAllCity succeeds with code "0", and
     * the picker button does nothing while it is null.
     */
    List<Province> list;
    private ProgressDialog.Builder dialogBuilder;
    private ProgressDialog progressDialog;
    /**
     * province, city, area and their codes are written together by the picker callback and sent by
     * junAuth.
     */
    private String province, provinceCode, cityCode, city, areaCode, area, cover, page1, page2, page3;
    public static boolean isFwzx = false;
    private TextView tv_soldier_type;
    private JunAuthRequest junAuthRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.a_soldier_upload_phontoid_center;
    }

    @Override
    protected void init() {
        initTitle();
        // Registered here and unregistered in onDestroy, so type-selection events reach
        // onEventMainThread only while this screen exists.
        EventBus.getDefault().register(this);
        mRecyclerView = findViewById(R.id.lr_juntype);
        ll_city = findViewById(R.id.ll_city);
        tv_select_city = findViewById(R.id.tv_select_city);
        ll_city.setVisibility(View.VISIBLE);
        orderAdapter = new SoldierTypePapersAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.color_f3f3f3)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Two columns stacked vertically, so the types appear as a grid rather than a single list.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // 加载更多的进度样式
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // applyJunType adds the whole list from one response, so paging is switched off.
        mRecyclerView.setLoadMoreEnabled(false);
        tv_user_name = findViewById(R.id.tv_user_name);
        ll_submit = findViewById(R.id.ll_submit);
        // The two requests are independent: the grid and the picker data are each filled by their
        // own callback.
        applyJunType();
        getLevelAllCity();
    }


    @Override
    protected void setListener() {
        ll_submit.setOnClickListener(this);
        tv_select_city.setOnClickListener(this);
    }

    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        RelativeLayout rightRelativeLayout = findViewById(R.id.bar_rl_right);
        rightRelativeLayout.setVisibility(View.VISIBLE);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("选择身份类型")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightTextColor(UIUtils.getColor(R.color.color_ff17bd9c))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                    }
                })
                .build();
        // When the launching intent's jumpId extra is "1", the right-hand title action that jumps
        // to the main screen is hidden.
        if (getIntent().getStringExtra("jumpId").equals("1")) {
            rightRelativeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_submit:
                // Only the province is checked, because the picker callback sets province, city
                // and area in one go.
                if (StringUtils.isNull(province)) {
                    ToastUtil.toast(mContext, "请选择您所属的区退役服务中心所在地区");
                    return;
                }
                junAuth();
                break;
            case R.id.tv_select_city:
                // Tapping before the province tree has loaded is silently ignored.
                if (list == null) {
                    return;
                }
                // The picker is built once, anchored to the title bar, and reused on later taps,
                // so it keeps the same list and listener.
                if (mCityPicker == null) {
                    mCityPicker = new CityPicker(this, titleBarRL, list).setOnCitySelectListener(new CityPicker.OnCitySelectListener() {
                        @Override
                        public void onCitySelect(String province, String provinceCode, String city, String cityCode, String area, String areaCode) {
                            SoldierUploadPapersActivity.this.provinceCode = provinceCode;
                            SoldierUploadPapersActivity.this.province = province;
                            SoldierUploadPapersActivity.this.cityCode = cityCode;
                            SoldierUploadPapersActivity.this.city = city;
                            SoldierUploadPapersActivity.this.areaCode = areaCode;
                            SoldierUploadPapersActivity.this.area = area;
                            // For example, a pick of province A, city B and area C shows "A/B/C".
                            tv_select_city.setText(province + "/" + city + "/" + SoldierUploadPapersActivity.this.area);
                        }

                        @Override
                        public void onCitySelect(String province, String provinceCode, String city, String cityCode) {

                        }
                    });
                }
                mCityPicker.show();
                break;
            default:
                break;
        }
    }

    public void junAuth() {
        junAuthRequest = new JunAuthRequest();
        junAuthRequest.setPage1(page1);
        junAuthRequest.setPage2(page2);
        junAuthRequest.setPage3(page3);
        junAuthRequest.setCover(cover);
        junAuthRequest.setJunType(JunType);
        junAuthRequest.setArea(area);
        junAuthRequest.setAreaCode(areaCode);
        junAuthRequest.setCity(city);
        junAuthRequest.setCityCode(cityCode);
        junAuthRequest.setProvince(province);
        junAuthRequest.setProvinceCode(provinceCode);
        // The loading dialog shown here is dismissed by onAfter in both callbacks.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(JunAPi.class).authRetired(RequestJsonBody.getInstance().getRequest(junAuthRequest)), new DefaultResponseObserver<BaseResponse<AuthRetiredBean>>() {

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<AuthRetiredBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Closes the identity-selection screen and, with the finish below, this one too,
                // so neither remains behind the in-review screen.
                ActivityManager.getInstance().finishActivity(UserIdentityActivity.class);
                ToastUtils.showToast(mContext, "提交成功");
                ActivityJumpUtils.jumpToActivity(mContext, SoldierInReviewActivity.class, "2");
                finish();
            }
        });
    }


    public void applyJunType() {
        Http.post(Http.createService(JunAPi.class).authApplyJunType(), new DefaultResponseObserver<BaseResponse<List<ApplyJunTypeBean>>>() {

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<ApplyJunTypeBean>> response) {
                super.onSuccess(response);
                // Defaults the type to the first returned entry, converted to text, until a type
                // event replaces it.
                JunType = "" + response.getData().get(0).getJunType();
                orderAdapter.addAll(response.getData());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Matches the onResume call so the analytics session for this screen is timed.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*
     * @Subscribe(threadMode = ThreadMode.MAIN) 后面MAIN代表以下面的方法运行再主线程
     * 如果换成了POSTING或者ASYNC等等都不是再主线程
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusSoldierTypeEntity entity) {
        // Overwrites the static JunType; the latest event wins and is what junAuth sends.
        JunType = entity.getType();
    }

    public void getLevelAllCity() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).getLevelAllCity(), new DefaultResponseObserver<BaseResponse<List<Province>>>() {

            @Override
            public String onFailure(String code, String message) {
                // A 401 code sends the user to the login screen and closes this one before the
                // dialog is dismissed.
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    startActivity(new Intent(SoldierUploadPapersActivity.this, LoginActivity.class));
                    finish();
                }
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<Province>> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Only code "0" counts as success; any other code keeps list null, so the picker
                // stays unavailable.
                if (response.getCode().equals("0")) {
                    list = response.getData();
                } else {
                    ToastUtil.toast(SoldierUploadPapersActivity.this, "获取城市列表错误");
                }
            }
        });
    }
}
