/*
 * Builds the user's personal page: a grid of service entries, a fixed grid of job-seeking entries,
 * and many bound buttons that each send a user with no saved token to login or open a native
 * screen or web page. When the page becomes visible, or resumes after the last visibility hint was
 * true, and a token is saved, it starts several requests on the AsyncTask thread pool. Their
 * callbacks store results in the fields idBean, currentben and bopUserInfoBean and refresh views,
 * posting to the UI thread where the activity is checked. setServiceAdapter rebuilds the service
 * grid from both idBean and bopUserInfoBean, so whichever of those responses arrives last sets the
 * final list. Click handlers read these fields later, and junStatus routes its result by the isVip
 * flag, which each caller sets just before the request.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.my;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.databinding.FragmentMyBinding;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.my.AssetsCurrentBean;
import com.renrovo.hjsh.android.model.bean.latest.my.BopUserInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.my.GetManyMerchantsBean;
import com.renrovo.hjsh.android.model.bean.my.JobWantedBean;
import com.renrovo.hjsh.android.model.bean.my.MyBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.MyAllCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthInActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthInActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.MessageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.MyAllowanceActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SettingActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyAllOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.RefundListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.RetrieveOrderActvity;
import com.renrovo.hjsh.android.mvp.view.activity.my.wallet.WithdrawActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.ylj.AnnuityAccountActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.ylj.AnnuityOpenAccountFailActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.ylj.AnnuityOpenAccountSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawWaitingReplyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.teacher.TeacherReplyListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.wallet.AnnuityActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.JobWantedAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.MyFramentAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.my.datebind.MyUserModel;
import com.renrovo.hjsh.android.mvp.view.fragment.my.lRUtils.MylRviewUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.utils.base.BaseVmFragment;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses the inherited mDatebing binding and mContext for all view and navigation work; init builds
 * both grids and attaches every listener, and getLayoutId supplies the layout that the binding is
 * for.
 */
public class NewMyFragment extends BaseVmFragment<FragmentMyBinding> {
    /**
     * Wraps myFramentAdapter for the LRecyclerView; item clicks and notifyDataSetChanged go
     * through this wrapper, not through the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;       //我的
    /**
     * Same wrapper role for jobWantedAdapter; setJobWantedAdapter notifies through it after each
     * rebuild.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapterJobWanted;    //求职

    /**
     * Only used by the logout button, which hands it the current activity.
     */
    private MyUserModel userModel;
    /**
     * Holds the MyBean rows of the service grid; setServiceAdapter clears and refills it, and the
     * item click handler reads a row by the clicked position.
     */
    MyFramentAdapter myFramentAdapter;
    private JobWantedAdapter jobWantedAdapter;
    /**
     * Built once in init from the host activity; both shop-settlement buttons request their
     * permissions through it.
     */
    private RxPermissions rxPermissions;
    /**
     * Last user-info response, null until the first success; setServiceAdapter reads it to choose
     * grid entries, and the copy button reads the invite code from it.
     */
    private UserInfoByUserIdBean idBean;
    /**
     * Query string appended to the service-record page; empty until setServiceAdapter sees a
     * non-empty service group code, and it then keeps the last built value.
     */
    private String service_record = "";
    /**
     * Selects which branch the junStatus success callback takes; rlVip sets it true and the other
     * Jun entry points set it false right before calling junStatus, so overlapping requests both
     * read whichever value was set last.
     */
    private boolean isVip = false;
    /**
     * Last assets response, read by the withdraw and pension buttons; stays null until
     * getAssetsCurrent first succeeds.
     */
    private AssetsCurrentBean currentben;
    /**
     * Mirrors the latest visibility hint so that onResume reloads data only for the page the user
     * was last shown.
     */
    private boolean isChanged = false;
    /**
     * Last store/manager info response; setServiceAdapter adds the store and manager entries only
     * from this value.
     */
    private BopUserInfoBean bopUserInfoBean;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stored before the reload check so that a later onResume follows the same visible/hidden
        // decision.
        isChanged = getUserVisibleHint();

        if (getUserVisibleHint()) {
            // With a saved token the data is reloaded; with none, the else branch opens the guest
            // login screen instead.
            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                // User info gets its own task so it runs in parallel with the other four requests,
                // which share one task and are started one after another on that thread.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        getUserInfoByUserId();
                    }
                });

                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        getAssetsCurrent();
                        getManyMerchants();
                        getUserScore();
                        getBopUserInfo();
                    }
                });
            } else ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the visible-page reload, but with an empty token nothing happens here, and
        // unlike setUserVisibleHint it also rebuilds the job grid.
        if (isChanged) {
            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        getUserInfoByUserId();
                    }
                });

                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        getAssetsCurrent();
                        getManyMerchants();
                        getUserScore();
                        getBopUserInfo();
                    }
                });
                // Runs on the UI thread right after the two tasks are queued, so the fixed job
                // entries are redrawn without waiting for any response.
                setJobWantedAdapter();
            }
        }
    }

    @Override
    protected void init(View view) {
        // Created before any listener is attached, because the logout handler in setListener calls
        // it.
        userModel = new MyUserModel();

        //我的
        LRecyclerView myRecyclerView = view.findViewById(R.id.rl_my_view);
        myFramentAdapter = new MyFramentAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(myFramentAdapter);
        myRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Lays the service grid out with 5 columns; for example 8 entries fill one full row and 3
        // cells of a second row.
        LRecyclerViewInItUtils.GridLayoutNodivierManager(myRecyclerView,
                mLRecyclerViewAdapter, getActivity(), 5);
        // The list is not focusable and, below, nested scrolling is off, so it scrolls with the
        // surrounding page.
        myRecyclerView.setFocusable(false);
        rxPermissions = new RxPermissions(getActivity());
        myRecyclerView.setNestedScrollingEnabled(false);//对应的布局要根据情况设置
        //这两句是不显示加载更多和下拉刷新
        myRecyclerView.setLoadMoreEnabled(false);
        myRecyclerView.setPullRefreshEnabled(false);
        // Every tap is checked in order: token first (no token opens login), then network (offline
        // shows a toast), and only then the title decides the target.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the inner adapter's data list directly, so it must match
                // the rows that setServiceAdapter last added.
                MyBean body = myFramentAdapter.getDataList().get(position);
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(getActivity()))) {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(getActivity(), "请检查网络连接");
                    } else {
                        // Cases match the exact title strings set in setServiceAdapter; a title
                        // without a case does nothing, and each title must be non-null because a
                        // switch on a null String throws.
                        switch (body.getTitle()) {
                            case "优惠券":
                                // Here and in other cases guarded the same way, the jump only runs
                                // when ClickUtils.isFastClick() returns true.
                                if (ClickUtils.isFastClick())
                                    ActivityJumpUtils.jumpToActivity(mContext, MyAllCouponActivity.class, "1");
                                break;

                            case "周账单":
                                if (ClickUtils.isFastClick())
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/week-bill", false);
                                break;

                            case "心理咨询":
                                SharedPreferenceUtil.getString(mContext, "cityNumber");
                                // The consult-list address is built by joining two literal parts.
                                String url = "https://h5.app.example/" + "experts-consult-list";
                                ActivityJumpUtils.jumpShareX5Webview(mContext, url, false);
                                break;

                            case "法律援助":
                                ActivityJumpUtils.jumpToActivity(mContext, LawWaitingReplyActivity.class);
                                break;

                            case "服务商":
                                if (ClickUtils.isFastClick())
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/service-record" + service_record, false);
                                break;

                            case "联系客服":
                                if (ClickUtils.isFastClick()) {
                                    // Opens customer service through the singleton helper bound to
                                    // the current activity.
                                    CustomerServiceUtils.getInstance(getActivity()).conversationWrapper();
                                }
                                break;

                            case "创业就业":
                                ActivityJumpUtils.jumpToActivity(mContext, TeacherReplyListActivity.class);
                                break;

                            case "找回订单":
                                ActivityJumpUtils.jumpToActivity(mContext, RetrieveOrderActvity.class);
                                break;
                            case "合伙人":
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/partner-record", false);
                                break;
                            case "我的红包":
                                if (ClickUtils.isFastClick())
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/my-redPacks", false);
                                break;
                            case "邀请有礼":
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/invitation-friend", false);
                                break;
                            case "惠军权益":
                                if (ClickUtils.isFastClick()) {
                                    // The non-VIP routing is chosen before the request, and the
                                    // loading dialog shown next is closed by onAfter in either
                                    // junStatus callback.
                                    isVip = false;
                                    LoadDialogUtils.initDialog(getActivity());
                                    junStatus();
                                }
                                break;
                            case "收货地址":
                                if (ClickUtils.isFastClick()) {
                                    // Passes token, invite code and user id as query parameters
                                    // and uses the overload without the trailing false that the
                                    // other web jumps pass.
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/zy-address-list" + "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext));
                                }
                                break;
                            case "我是店铺":
                            case "我是驻店经理":
                                // Both store entries open the address stored on the row, which
                                // setServiceAdapter copies from the merchant or manager URL of
                                // bopUserInfoBean.
                                ActivityJumpUtils.jumpShareX5Webview(mContext, body.getUrl(), false);
                                break;
                        }
                    }
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
            }
        });

        //求职
        LRecyclerView jobWantedRecyclerView = view.findViewById(R.id.rl_my_job_wanted_r);
        jobWantedAdapter = new JobWantedAdapter(getActivity());
        mLRecyclerViewAdapterJobWanted = new LRecyclerViewAdapter(jobWantedAdapter);
        jobWantedRecyclerView.setAdapter(mLRecyclerViewAdapterJobWanted);
        // Same 5-column layout as the service grid; the five fixed job entries fill exactly one
        // row.
        LRecyclerViewInItUtils.GridLayoutNodivierManager(jobWantedRecyclerView,
                mLRecyclerViewAdapterJobWanted, getActivity(), 5);
        jobWantedRecyclerView.setFocusable(false);
        jobWantedRecyclerView.setNestedScrollingEnabled(false);//对应的布局要根据情况设置
        //这两句是不显示加载更多和下拉刷新
        jobWantedRecyclerView.setLoadMoreEnabled(false);
        jobWantedRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapterJobWanted.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JobWantedBean body = jobWantedAdapter.getDataList().get(position);
                // The tapped row is serialized with Gson only to write it to the long-message log
                // before any checks.
                String s = new Gson().toJson(body);
                LogLongUtil.PrintLongLog(Log.INFO, "求职内容:", s);
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(getActivity()))) {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(getActivity(), "请检查网络连接");
                    } else {
                        // Titles here must match those created in setJobWantedAdapter; any other
                        // title hits default and does nothing.
                        switch (body.getTitle()) {
                            case "招聘会":
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/active-list", false);
                                break;

                            case "录用职位":
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/user-occupation?operateType=2", false);
                                break;

                            case "投递职位":
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/user-occupation?operateType=0", false);
                                break;

                            case "我的简历":
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/my-resume", false);
                                break;

                            case "收藏职位":
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/collection", false);
                                break;

                            default:
                                break;
                        }
                    }
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
            }
        });
        // Fills the job grid once at creation; later rebuilds happen only in onResume.
        setJobWantedAdapter();
        // Attaches all button listeners after both grids exist.
        setListener();
    }

    //点击事件
    @Override
    protected void setListener() {
        //入驻商家
        mDatebing.rlSettledShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog explaining why the permissions are needed is shown before the request
                // and dismissed in the subscriber whatever the answer.
                PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(mContext, "店铺入驻需要上传店铺相关资质照片，请您先开启拍照权限，以及读写权限");
                permissionInfoDialog.show();
                // RxPermissions emits one boolean for the three permissions together, true only
                // when all of them are granted.
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            permissionInfoDialog.dismiss();
                            if (granted) {
                                // Granted opens the merchant-aptitude form; the second settlement
                                // button below differs only in the page it opens.
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/add-merchant-aptitude/0");

                            } else {
                                ToastUtil.toast(mContext, "店铺入驻需要上传店铺相关资质照片，请您先开启拍照权限，以及读写权限");
                            }
                        });
            }
        });

        //入驻商家
        mDatebing.rlSettledShopSy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission flow as the button above, with the same explanation text.
                PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(mContext, "店铺入驻需要上传店铺相关资质照片，请您先开启拍照权限，以及读写权限");
                permissionInfoDialog.show();
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            permissionInfoDialog.dismiss();
                            if (granted) {
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/add-sy-company");
                            } else {
                                ToastUtil.toast(mContext, "店铺入驻需要上传店铺相关资质照片，请您先开启拍照权限，以及读写权限");
                            }
                        });
            }
        });

        //优惠券
        mDatebing.llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coupon header opens the coupon list with no extra argument, unlike the
                // grid's coupon case, which passes "1".
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else
                    ActivityJumpUtils.jumpToActivity(mContext, MyAllCouponActivity.class);
            }
        });
        //津贴补助
        mDatebing.llJintie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else {
                    // Allowance opens only when ClickUtils.isFastClick() returns true.
                    if (ClickUtils.isFastClick())
                        ActivityJumpUtils.jumpToActivity(mContext, MyAllowanceActivity.class);
                }
            }
        });
        //惠军积分===提现按钮
        mDatebing.llHjjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the pension status only when assets data has arrived, so the log line
                // cannot dereference null.
                if (currentben != null) {
                    Log.d("当前用户的养老金状态是==", String.valueOf(currentben.getPensionStatus()));
                }
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else {
                    if (ClickUtils.isFastClick()) {
                        if (currentben != null) {
                            // Pension status 1, 2 or 3 passes "1" to the withdraw screen; any
                            // other status, or no assets data yet, passes "0". For example status
                            // 4 gives "0".
                            if ((currentben.getPensionStatus() == 1) || (currentben.getPensionStatus() == 2) || (currentben.getPensionStatus() == 3)) {
                                ActivityJumpUtils.jumpToActivity(getActivity(), WithdrawActivity.class, "1");
                            } else {
                                ActivityJumpUtils.jumpToActivity(getActivity(), WithdrawActivity.class, "0");
                            }
                        } else {
                            ActivityJumpUtils.jumpToActivity(getActivity(), WithdrawActivity.class, "0");
                        }
                    }
                }
            }
        });
        //养老金
        mDatebing.llYkjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gson writes the value out as "null" when assets data has not arrived yet.
                LogLongUtil.PrintLongLog(Log.INFO, "currentben=====", new Gson().toJson(currentben));
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    if (ClickUtils.isFastClick()) {
                        // With no assets data yet the tap opens nothing at all.
                        if (currentben != null) {
                            // Status 2 opens the open-success screen, 3 the account screen, 4 the
                            // open-fail screen, and any other status the annuity screen; each
                            // receives the status as text, for example 3 becomes "3".
                            if (currentben.getPensionStatus() == 2) {
                                ActivityJumpUtils.jumpToActivity(getActivity(), AnnuityOpenAccountSuccessActivity.class, currentben.getPensionStatus() + "");
                            } else if (currentben.getPensionStatus() == 3) {
                                ActivityJumpUtils.jumpToActivity(getActivity(), AnnuityAccountActivity.class, currentben.getPensionStatus() + "");
                            } else if (currentben.getPensionStatus() == 4) {
                                ActivityJumpUtils.jumpToActivity(getActivity(), AnnuityOpenAccountFailActivity.class, currentben.getPensionStatus() + "");
                            } else {
                                ActivityJumpUtils.jumpToActivity(getActivity(), AnnuityActivity.class, currentben.getPensionStatus() + "");
                            }
                        }
                    }
                }
            }
        });
        //待付款
        mDatebing.rlDf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order list with "2"; the sibling buttons below pass "3", "0" and "1",
                // and refunds open their own list.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else
                    ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class, "2");
            }
        });
        //免邮高抵
        mDatebing.rlMxGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else {
                    if (ClickUtils.isFastClick()) {
                        // The gold-return page opens only when ClickUtils.isFastClick() returns
                        // true.
                        ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/my-gold-return");
                    }
                }
            }
        });
        //待收货
        mDatebing.rlDs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else
                    ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class, "3");
            }
        });
        //售后
        mDatebing.rlSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else
                    ActivityJumpUtils.jumpToActivity(mContext, RefundListActivity.class);
            }
        });
        //全部
        mDatebing.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else
                    ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class, "0");
            }
        });
        mDatebing.rlFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else
                    ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class, "1");
            }
        });
        mDatebing.rlVip.setOnClickListener(new View.OnClickListener() {
            // This button skips the token check, sets isVip so junStatus uses its VIP branch, and
            // shows no loading dialog.
            @Override
            public void onClick(View view) {
                Log.d("当前用户的养老金状态是==", "11111");
                isVip = true;
                junStatus();
            }
        });
        //惠军认证
        mDatebing.rlHjqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("当前用户的养老金状态是==", "222222");
                // The Jun-rights row uses the non-VIP routing and, like rlVip, does not check the
                // token first.
                isVip = false;
                junStatus();
            }
        });
        //惠军认证====去开通
        mDatebing.tvHjrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else {
                    Log.d("当前用户的养老金状态是==", "3333");
                    // After the token check this entry uses the same non-VIP routing as rlHjqy.
                    isVip = false;
                    junStatus();
                }
            }
        });
        //消息
        mDatebing.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else
                    ActivityJumpUtils.jumpToActivity(mContext, MessageActivity.class);
            }
        });
        //设置
        mDatebing.ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else
                    ActivityJumpUtils.jumpToActivity(mContext, SettingActivity.class);
            }
        });
        //复制邀请码
        mDatebing.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else {
                    // Copy needs loaded user info; if idBean or its user is still null the tap
                    // does nothing, and an empty invite code shows a toast instead.
                    if ((idBean != null) && (idBean.getUser() != null)) {
                        if (!StringUtils.isNull(idBean.getUser().getInviteCode())) {
                            // Puts the invite code on the system clipboard through the activity's
                            // ClipboardManager.
                            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(idBean.getUser().getInviteCode());
                            ToastUtil.toast(mContext, "复制成功");
                        } else ToastUtil.toast(mContext, "请联系客服");
                    }
                }
            }
        });
        //我的创业
        mDatebing.llCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else {
                    // The active tab is marked by text size 16 and a visible underline; this tab
                    // shows lrMyShop and hides lrAdminShop.
                    mDatebing.rlMyCreate.setTextSize(16);
                    mDatebing.vCreate.setVisibility(View.VISIBLE);
                    mDatebing.rlMyManageShop.setTextSize(14);
                    mDatebing.v2Manage.setVisibility(View.INVISIBLE);
                    mDatebing.lrAdminShop.setVisibility(View.GONE);
                    mDatebing.lrMyShop.setVisibility(View.VISIBLE);
                }
            }
        });
        //店铺管理
        mDatebing.llManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else {
                    // Mirror of the tab above: the shop-management tab gets size 16 and its
                    // underline, and the two lists swap visibility.
                    mDatebing.rlMyCreate.setTextSize(14);
                    mDatebing.vCreate.setVisibility(View.INVISIBLE);
                    mDatebing.rlMyManageShop.setTextSize(16);
                    mDatebing.v2Manage.setVisibility(View.VISIBLE);
                    mDatebing.lrAdminShop.setVisibility(View.VISIBLE);
                    mDatebing.lrMyShop.setVisibility(View.GONE);
                }
            }
        });
        //退出登录
        mDatebing.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext)))
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                else
                    userModel.logout(getActivity());
            }
        });
    }

    //获取余额
    public void getAssetsCurrent() {
        // Both callbacks close the loading dialog through onAfter or update views; success stores
        // currentben before the activity check, so the field is kept even when the fragment is
        // detached.
        Http.post(Http.createService(WalletApi.class).getAssetsCurrent(),
                new DefaultResponseObserver<BaseResponse<AssetsCurrentBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        // The failure toast shows only when ClickUtils.isFastClick() returns true,
                        // while onAfter always runs so a pending loading dialog is closed.
                        if (ClickUtils.isFastClick()) {
                            ToastUtils.showToast(getActivity(), msg);
                        }
                        LoadDialogUtils.onAfter();
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AssetsCurrentBean> data) {
                        super.onSuccess(data);
                        currentben = data.getData();
                        Activity activity = getActivity();
                        // A detached fragment has no activity, so view updates are skipped while
                        // the stored data remains.
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty value shows "0.00"; otherwise the value is shown as
                                // returned, with no reformatting, so "12.5" stays "12.5".
                                if (StringUtils.isNull(data.getData().getJunIntegral())) {
                                    mDatebing.tvWithdraw.setText("0.00");
                                } else {
                                    mDatebing.tvWithdraw.setText("" + data.getData().getJunIntegral());
                                }

                                if (StringUtils.isNull(data.getData().getPension())) {
                                    mDatebing.tvYlj.setText("0.00");
                                } else {
                                    mDatebing.tvYlj.setText("" + data.getData().getPension());
                                }

                                // An empty deduction value leaves the previous text in place
                                // instead of writing a default.
                                if (!StringUtils.isNull(data.getData().getDeductionIntegral())) {
                                    mDatebing.tvDeduction.setText(data.getData().getDeductionIntegral());
                                }

                                // A zero count hides the badge; a count such as 3 makes it visible
                                // with the text "3".
                                if (data.getData().getSendNum() == 0) {
                                    mDatebing.tvSendNum.setVisibility(View.GONE);
                                } else {
                                    mDatebing.tvSendNum.setVisibility(View.VISIBLE);
                                    mDatebing.tvSendNum.setText("" + data.getData().getSendNum());
                                }

                                if (data.getData().getReceiveNum() == 0) {
                                    mDatebing.tvReceiveNum.setVisibility(View.GONE);
                                } else {
                                    mDatebing.tvReceiveNum.setVisibility(View.VISIBLE);
                                    mDatebing.tvReceiveNum.setText("" + data.getData().getReceiveNum());
                                }
                                // An empty total shows "¥0.00" with no space, while a returned
                                // value gets "¥ " with a space, for example "¥ 8.00".
                                if (StringUtils.isNull(data.getData().getTotalGrants())) {
                                    mDatebing.tvWdzj.setText("¥0.00");
                                } else {
                                    mDatebing.tvWdzj.setText("¥ " + data.getData().getTotalGrants());
                                }
                                if (StringUtils.isNull(data.getData().getWillGrants())) {
                                    mDatebing.tvJjdz.setText("¥0.00");
                                } else {
                                    mDatebing.tvJjdz.setText("¥ " + data.getData().getWillGrants());
                                }

                            }
                        });
                    }
                });
    }

    //获取优选积分
    public void getUserScore() {
        // The response is an untyped map; success reads its "balance" and "id" keys and rebinds
        // the two score buttons each time.
        Http.get(Http.createService(WalletApi.class).getUserScore(),
                new DefaultResponseObserver<BaseResponse<HashMap<String, Object>>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        if (ClickUtils.isFastClick()) {
                            ToastUtils.showToast(getActivity(), msg);
                        }
                        LoadDialogUtils.onAfter();
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HashMap<String, Object>> result) {
                        super.onSuccess(result);
                        Log.i("getUserRewardPoint", "result:" + result.getData());
                        // Any exception while binding is printed and swallowed, leaving the score
                        // views as they were.
                        try {
                            HashMap<String, Object> pointData = result.getData();
                            if (pointData != null) {
                                // String concatenation turns a missing balance key into the text
                                // "null".
                                mDatebing.tvScore.setText("" + pointData.get("balance"));
                                mDatebing.tvScoreDetails.setOnClickListener(view -> {
                                    // The points list opens in the non-X5 web view with the map's
                                    // "id" as pointUserId.
                                    ActivityJumpUtils.jumpToNoX5Webview(mContext, "https://h5.app.example/points-list?pointUserId=" + pointData.get("id"));
                                });
                                mDatebing.tvScoreExchange.setOnClickListener(view -> {
                                    // The id is turned into text first, so a missing key passes
                                    // "null" to the exchange request.
                                    toExchangeScore("" + pointData.get("id"));
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取新的用户信息，获取店铺信息
    public void getBopUserInfo() {
        // Success stores bopUserInfoBean and rebuilds the service grid; a null payload leaves both
        // the field and the grid unchanged.
        Http.get(Http.createService(WalletApi.class).getBopUserInfo(),
                new DefaultResponseObserver<BaseResponse<BopUserInfoBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        if (ClickUtils.isFastClick()) {
                            ToastUtils.showToast(getActivity(), msg);
                        }
                        LoadDialogUtils.onAfter();
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BopUserInfoBean> result) {
                        super.onSuccess(result);
                        try {
                            bopUserInfoBean = result.getData();
                            if (bopUserInfoBean != null) {
                                // Runs inside the network callback itself, not through
                                // runOnUiThread as the user-info path does.
                                setServiceAdapter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //跳小程序兑换优选积分
    private void toExchangeScore(String pointUserId) {
        // requireActivity throws IllegalStateException when the fragment is detached, before any
        // request starts.
        LoadDialogUtils.initDialog(requireActivity());
        // First step of a two-request chain: exchanges the points user id for a token, which
        // toMiniProgram then uses.
        Http.post(Http.createService(WalletApi.class).getLoginTokenFromThirdParty(pointUserId),
                new DefaultResponseObserver<BaseResponse<String>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        if (ClickUtils.isFastClick()) {
                            ToastUtils.showToast(getActivity(), msg);
                        }
                        LoadDialogUtils.onAfter();
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        super.onSuccess(result);
                        Log.i("getLoginTokenFromThirdParty", "result:" + result.getData());
                        try {
                            if (result.getData() != null) {
                                // A null token ends the chain here without fetching the mini
                                // program config.
                                toMiniProgram(result.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取小程序配置并拉起小程序
    private void toMiniProgram(String token) {
        // Second step of the exchange chain: fetches the mini program config and launches it
        // through the WeChat SDK.
        Http.get(Http.createService(WalletApi.class).getMiniProgramConfig(),
                new DefaultResponseObserver<BaseResponse<HashMap<String, Object>>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        if (ClickUtils.isFastClick()) {
                            ToastUtils.showToast(getActivity(), msg);
                        }
                        LoadDialogUtils.onAfter();
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HashMap<String, Object>> result) {
                        super.onSuccess(result);
                        // The dialog opened in toExchangeScore is closed here, before the launch
                        // is attempted.
                        LoadDialogUtils.onAfter();
                        Log.i("getMiniProgramConfig", "result:" + result.getData());
                        try {
                            HashMap<String, Object> miniProgramData = result.getData();
                            if (miniProgramData != null) {
                                // An API instance is created for each launch, using the app id
                                // literal given here.
                                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                // The map's "originalId" becomes the target user name; a missing
                                // key becomes the text "null".
                                req.userName = miniProgramData.get("originalId") + ""; // 填小程序原始id
                                // The exchange URL and token are joined and then URL-encoded as
                                // one value for src; for an address "a?x=" and token "t" the
                                // parameter becomes "a%3Fx%3Dt".
                                req.path = "pages/index/index?src=" + URLEncoder.encode(miniProgramData.get("memberPointsExchangeUrl") + token); // 拉起小程序页面的可带参路径
                                // Targets the release build of the mini program.
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                                api.sendReq(req);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //查询用户信息
    public void getUserInfoByUserId() {
        XLog.d("NetWork", "开始走了==：getUserInfoByUserId");
        // Sends the user id saved in preferences; success stores idBean, fills the header views
        // and rebuilds the service grid.
        Http.post(Http.createService(API.class).getUserInfoByUserId(SharedPreferenceUtil.getUserID(getActivity())),
                new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        // Unlike the other requests this failure shows no toast; it only closes
                        // the dialog and logs the message.
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + msg);
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoByUserIdBean> data) {
                        super.onSuccess(data);
                        // Stored before the activity check, so the copy button and
                        // setServiceAdapter can use it even if no views are updated.
                        idBean = data.getData();
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (idBean != null) {
                                    // A null, empty or "0" voucher count shows "0"; any other
                                    // value is shown as returned.
                                    if (StringUtils.isNull(data.getData().getMerVoucherCount()) || data.getData().getMerVoucherCount().equals("0") || data.getData().getMerVoucherCount().equals("0")) {
                                        mDatebing.tvCouponNum.setText("0");
                                    } else
                                        mDatebing.tvCouponNum.setText("" + data.getData().getMerVoucherCount());

                                    // The firm name is shown only when org info has a display
                                    // name; when org info itself is null the view keeps its
                                    // current visibility.
                                    if (data.getData().getBelongToOrgInfo() != null) {
                                        if (!StringUtils.isNull(data.getData().getBelongToOrgInfo().getDisplayName())) {
                                            mDatebing.tvFirmName.setVisibility(View.VISIBLE);
                                            mDatebing.tvFirmName.setText("" + data.getData().getBelongToOrgInfo().getDisplayName());
                                        } else {
                                            mDatebing.tvFirmName.setVisibility(View.GONE);
                                        }
                                    }

                                    // Without a user object, the nickname, invite code and head
                                    // photo keep whatever they showed before.
                                    if (idBean.getUser() != null) {
                                        if (!StringUtils.isNull(idBean.getUser().getUsername())) {
                                            mDatebing.tvNickName.setText(idBean.getUser().getUsername());
                                        } else {
                                            // An empty username falls back to the fixed member
                                            // label.
                                            mDatebing.tvNickName.setText("示例会员");
                                        }

                                        // The invite code is shown with an "ID:" prefix; an empty
                                        // code leaves the old text.
                                        if (!StringUtils.isNull(idBean.getUser().getInviteCode())) {
                                            mDatebing.tvInvitationCode.setText("ID:" + idBean.getUser().getInviteCode());
                                        }

                                        if (!StringUtils.isNull(idBean.getUser().getInviteCode()))
                                            mDatebing.tvInvitationCode.setText("ID:" + idBean.getUser().getInviteCode());

                                        // An empty photo sets the placeholder as background;
                                        // otherwise Glide loads the photo with the same
                                        // placeholder.
                                        if (StringUtils.isNull(idBean.getUser().getHeadPhoto()))
                                            mDatebing.ivHeadPortrait.setBackgroundResource(R.mipmap.icon_placeholder_figure);
                                        else
                                            GlideUtils.showImage(getActivity(), idBean.getUser().getHeadPhoto(), R.mipmap.icon_placeholder_figure, mDatebing.ivHeadPortrait);
                                    }

                                    if (idBean.getUser() != null && idBean.getUser().getUserLevel() != null) {
                                        // The VIP button's label is the text of the user's level
                                        // when one is present.
                                        mDatebing.rlVip.setText(idBean.getUser().getUserLevel().getText());
                                    }

                                    if (idBean.getJunStatus() != null) {
                                        SharedPreferenceUtil.invalidateOrderV1(getActivity(), idBean.getUserOrgType());
                                    }

                                    // A non-null Jun status shows the rights row and stores the
                                    // org type; the label reads "已开通" only when junType is
                                    // non-empty and not "0", so "2" opens it and "0" or empty does
                                    // not.
                                    if (idBean.getJunStatus() != null) {
                                        mDatebing.rlHjqy.setVisibility(View.VISIBLE);
                                        SharedPreferenceUtil.invalidateOrderV1(getContext(), idBean.getUserOrgType());
                                        if (idBean.getUser() != null && !StringUtils.isNull(idBean.getUser().getJunType())) {
                                            if (!idBean.getUser().getJunType().equals("0")) {
                                                mDatebing.tvHjrz.setText("已开通");
                                            } else {
                                                mDatebing.tvHjrz.setText("尚未开通");
                                            }
                                        } else {
                                            mDatebing.tvHjrz.setText("尚未开通");
                                        }
                                    } else {
                                        mDatebing.tvHjrz.setText("尚未开通");
                                    }

                                    // Rebuilt here on the UI thread because idBean decides most of
                                    // the grid entries.
                                    setServiceAdapter();

                                    // The service flag is saved in preferences as "1" or "0".
                                    if (idBean.isIzService()) {
                                        SharedPreferenceUtil.setIzService(mContext, "1");
                                    } else SharedPreferenceUtil.setIzService(mContext, "0");
                                }
                            }
                        });
                    }
                });
    }

    //服务
    public void setServiceAdapter() {
        // Clears and refills the grid in a fixed order: four entries always, then entries enabled
        // by idBean, then store entries from bopUserInfoBean; it reads both fields at call time,
        // so each response's rebuild includes whatever the other has already stored.
        myFramentAdapter.clear();
        List<MyBean> list = new ArrayList<>();
        MyBean bean = new MyBean();
        bean.setTitle("惠军权益");
        MyBean bean1 = new MyBean();
        bean1.setTitle("优惠券");
        MyBean bean2 = new MyBean();
        bean2.setTitle("我的红包");
        MyBean bean3 = new MyBean();
        bean3.setTitle("邀请有礼");
        MyBean bean4 = new MyBean();
        bean4.setTitle("周账单");
        MyBean bean5 = new MyBean();
        bean5.setTitle("联系客服");
        MyBean bean6 = new MyBean();
        bean6.setTitle("服务商");
        MyBean bean7 = new MyBean();
        bean7.setTitle("合伙人");
        MyBean bean8 = new MyBean();
        bean8.setTitle("创业就业");
        MyBean bean9 = new MyBean();
        bean9.setTitle("法律援助");
        MyBean bean10 = new MyBean();
        bean10.setTitle("找回订单");
        MyBean bean11 = new MyBean();
        bean11.setTitle("工作人员");
        MyBean bean12 = new MyBean();
        bean12.setTitle("心理咨询");
        MyBean bean13 = new MyBean();
        bean13.setTitle("我是店铺");

        MyBean bean15 = new MyBean();
        bean15.setTitle("我是驻店经理");

        // These four always come first in this order: customer service, invitation, weekly bill,
        // red packets.
        list.add(bean5);
        list.add(bean3);
        list.add(bean4);
        list.add(bean2);

        if (idBean != null) {

            // The unread count is attached to the customer-service entry.
            bean5.setNoReadNum(idBean.getNoReadNum());

            // Builds the query string used by the service-record case and adds that entry; for
            // example, code "G1" gives "?serviceGroupCode=G1&userId=…&token=…".
            if ((idBean.getServiceGroupCode() != null) && (!StringUtils.isNull(idBean.getServiceGroupCode()))) {
                service_record = "?serviceGroupCode=" + idBean.getServiceGroupCode() + "&userId=" + SharedPreferenceUtil.getUserID(mContext) + "&token=" + SharedPreferenceUtil.getToken(mContext);
                list.add(bean6);
            }

            // The partner entry appears only when a presenter code is present.
            if ((idBean.getServiceGroupPresenterCode() != null) && (!StringUtils.isNull(idBean.getServiceGroupPresenterCode())))
                list.add(bean7);

            if (idBean.isBizGuideSwitch()) list.add(bean8);

            if (idBean.isLawHelpSwitch()) list.add(bean9);

            // Order retrieval is added whenever user info exists, between the legal-aid and
            // counselling entries.
            list.add(bean10);

            if (idBean.isPsychologistSwitch()) list.add(bean12);
        }

        if (bopUserInfoBean != null) {

            // The store entry carries the merchant URL that the click handler opens.
            if (bopUserInfoBean.getMerchantFlag()) {
                bean13.setUrl(bopUserInfoBean.getMerchantUrl());
                list.add(bean13);
            }

            if (bopUserInfoBean.getManagerFlag()) {
                bean15.setUrl(bopUserInfoBean.getManagerUrl());
                list.add(bean15);
            }
        }
        // Example: user info with only a service group code and the law switch on, plus the
        // merchant flag, gives 8 rows: the fixed four, 服务商, 法律援助, 找回订单, 我是店铺.
        myFramentAdapter.addAll(list);

        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    private void setJobWantedAdapter() {
        // Always rebuilds the same five entries with their icons; their titles must match the job
        // grid's click cases.
        jobWantedAdapter.clear();
        List<JobWantedBean> list = new ArrayList<>();
        list.add(new JobWantedBean("我的简历", R.mipmap.ic_resume));

        list.add(new JobWantedBean("投递职位", R.mipmap.ic_apply));

        list.add(new JobWantedBean("录用职位", R.mipmap.ic_record));

        list.add(new JobWantedBean("收藏职位", R.mipmap.ic_collect));

        list.add(new JobWantedBean("招聘会", R.mipmap.ic_job_fair));

        jobWantedAdapter.addAll(list);

        mLRecyclerViewAdapterJobWanted.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        // The layout behind the FragmentMyBinding used as mDatebing.
        return R.layout.fragment_my;
    }

    /**
     * Routes by Jun status and type. With isVip set, status 2 opens the family page for type 6 or
     * the own page otherwise, and any other status opens the unauthorized page. Without it, status
     * 0 opens the rights screen, 2 goes to the same pages, and 3 or 4 open the in-review or failed
     * screens for types 2 or 6; other combinations open nothing.
     */
    public void junStatus() {
        Http.post(Http.createService(API.class).junStatus(),
                new DefaultResponseObserver<BaseResponse<JunStatusBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        // A failure toast shows only when ClickUtils.isFastClick() returns true;
                        // the loading dialog is closed either way.
                        if (ClickUtils.isFastClick()) {
                            ToastUtils.showToast(mContext, msg);
                        }
                        XLog.d("NetWork", "版本号：" + msg);
                        LoadDialogUtils.onAfter();
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<JunStatusBean> data) {
                        super.onSuccess(data);
                        // The dialog is closed before routing so it never stays over the next
                        // screen.
                        LoadDialogUtils.onAfter();
                        if (isVip) {
                            if (data.getData().getJunStatus() == 2) {
                                if (data.getData().getJunType() == 6) {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-family");
                                } else {
                                    Log.d("当前用户的养222222老金状态是==", "https://h5.app.example/soldier-family");
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-own");
                                }
                            } else {
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-unauthorized");
                            }
                        } else {
                            // Example: isVip false, status 3, type 6 opens the family in-review
                            // screen with the Jun phone number and "1".
                            if (data.getData().getJunStatus() == 0) {
                                ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);
                            } else if (data.getData().getJunStatus() == 2) {
                                if (data.getData().getJunType() == 6) {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-family");
                                } else {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-own");
                                }
                            } else if (data.getData().getJunStatus() == 3) {
                                // Type 2 passes the refusal reason as the first extra; type 6
                                // passes the phone number in review and a fixed label on failure.
                                if (data.getData().getJunType() == 2) {
                                    ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthInActivity.class, data.getData().getRefuseReason(), "1");
                                } else if (data.getData().getJunType() == 6) {
                                    ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthInActivity.class, data.getData().getJunPhoneNo(), "1");
                                }
                            } else if (data.getData().getJunStatus() == 4) {
                                if (data.getData().getJunType() == 2) {
                                    ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, data.getData().getRefuseReason(), "1");
                                } else if (data.getData().getJunType() == 6) {
                                    ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthfallActivity.class, "军属亲友", "1");
                                }
                            }
                        }
                    }
                });
    }

    //获取店铺信息
    public void getManyMerchants() {
        XLog.d("NetWork", "开始走了==：getManyMerchants");
        // Unlike the other requests this failure does not call onAfter; it logs and may toast.
        Http.post(Http.createService(WalletApi.class).getManyMerchants(),
                new DefaultResponseObserver<BaseResponse<GetManyMerchantsBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        XLog.d("NetWork", "版本号：" + msg);
                        if (ClickUtils.isFastClick()) {
                            ToastUtils.showToast(mContext, msg);
                        }
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetManyMerchantsBean> data) {
                        super.onSuccess(data);
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When both merchant lists are null or empty the whole shop block
                                // is hidden; this branch does not change its visibility otherwise.
                                if ((data.getData().getMyMer() == null || data.getData().getMyMer().size() == 0)
                                        && (data.getData().getOtherMer() == null || data.getData().getOtherMer().size() == 0)) {
                                    mDatebing.rlShopItem.setVisibility(View.GONE);
                                } else {
                                    if ((data.getData().getMyMer() != null) && (data.getData().getMyMer().size() > 0)) {
                                        // The user's own merchants are filled into the layout
                                        // through MylRviewUtils.merchantInfo.
                                        MylRviewUtils.merchantInfo(mDatebing.getRoot(), getActivity(), data.getData().getMyMer());
                                    }

                                    if ((data.getData().getOtherMer() != null) && (data.getData().getOtherMer().size() > 0)) {
                                        // Merchants the user manages for others are filled through
                                        // MylRviewUtils.merchantAdmin; either list may be filled
                                        // alone.
                                        MylRviewUtils.merchantAdmin(mDatebing.getRoot(), getActivity(), data.getData().getOtherMer());
                                    }
                                }
                            }
                        });
                    }
                });
    }
}
