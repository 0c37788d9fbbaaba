/*
 * Shows the account settings screen. On start it labels three switches kept in
 * SharedPreferenceUtil (push, personalized push, copy) and the app version, then asks the server
 * for the user's info to label the certification row. Taps reach onClick, which either opens
 * another screen, flips a switch, or starts a server call. junStatus chooses a follow-up screen
 * from the returned status and type, and logout wipes the stored login data. Every server callback
 * closes the LoadDialogUtils dialog on both success and failure. A 401 from the user-info or
 * status query opens LoginActivity and closes this screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.databinding.ActivitySetting1Binding;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NoRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthSucessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthInActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.set.AccountAutorizationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.set.AccountSecurityActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.set.PrivacyAgreementBaseActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShippingAddressActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.ui.util.UserInfo;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.base.BaseVmActivity;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.AppTools;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * Each switch's label is computed from its stored flag in init, and it is rewritten together with
 * every save in onClick, so the label and the flag stay in step.
 */
public class SettingActivity extends BaseVmActivity<ActivitySetting1Binding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting1;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "设置");
        // A missing push flag counts as on. Only the stored value "1" means push was turned off,
        // so any other value also shows as on.
        if (StringUtils.isNull(SharedPreferenceUtil.getOpenPush(mContext))) {
            mDatebing.tvGbMessage.setText("已开启");
        } else {
            if (SharedPreferenceUtil.getOpenPush(mContext).equals("1")) {
                mDatebing.tvGbMessage.setText("已关闭");
            } else {
                mDatebing.tvGbMessage.setText("已开启");
            }
        }

        // Personalized push is stored under its own key but uses the same encoding as push: "1" is
        // off, and null or anything else is on.
        if (StringUtils.isNull(SharedPreferenceUtil.getGeOpenPush(mContext))) {
            mDatebing.tvPush.setText("已开启");
        } else {
            if (SharedPreferenceUtil.getGeOpenPush(mContext).equals("1")) {
                mDatebing.tvPush.setText("已关闭");
            } else {
                mDatebing.tvPush.setText("已开启");
            }
        }

        // The copy flag uses the opposite encoding from the push flags: "0" means off, and null or
        // any other value shows as on.
        if (StringUtils.isNull(SharedPreferenceUtil.getGeOpenCopy(mContext))) {
            mDatebing.tvGbCopy.setText("已开启");
        } else {
            if (SharedPreferenceUtil.getGeOpenCopy(mContext).equals("0")) {
                mDatebing.tvGbCopy.setText("已关闭");
            } else {
                mDatebing.tvGbCopy.setText("已开启");
            }
        }

        // The version name comes from the installed package through AppTools.
        mDatebing.tvVCode.setText(AppTools.getVersionName(getApplicationContext()));

        //查询用户信息
        getUserByNickname();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_authorization:
                //授权
                ActivityJumpUtils.jumpToActivity(mContext, AccountAutorizationActivity.class);
                break;
            case R.id.ll_replace_mobile:
                //替换手机
                ActivityJumpUtils.jumpToActivity(mContext, AccountSecurityActivity.class);
                break;
            // This row does not open a fixed screen. The destination depends on the server's
            // answer, which junStatus handles.
            case R.id.ll_hj_certification:
                //认证
                junStatus();
                break;

            case R.id.tv_gb_message: //关闭推送
                if ("1".equals(SharedPreferenceUtil.getOpenPush(mContext))) {//已关闭
                    // Push is currently off. Confirming resumes JPush, stores "0" and relabels;
                    // cancelling only dismisses the dialog. The personalized push flag is left as
                    // it is, so if an earlier master-off turned it off, it stays off.
                    DialogUtil.showTwoButtonDialog(mContext, "提示", "是否开启推送功能", "取消", "继续开启", (dialog, which) -> dialog.cancel(), (dialog, id) -> {
                        dialog.cancel();
                        //开启推送
                        JPushInterface.resumePush(getApplicationContext());
                        SharedPreferenceUtil.saveOpenPush(mContext, "0");
                        mDatebing.tvGbMessage.setText("已开启");
                    });
                } else { //未关闭
                    // Turning push off stops JPush and also forces the personalized push flag and
                    // label to off. Both flags end up stored as "1" together.
                    DialogUtil.showTwoButtonDialog(mContext, "提示", "是否关闭推送功能", "取消", "继续关闭", (dialog, which) -> dialog.cancel(), (dialog, id) -> {
                        dialog.cancel();
                        //关闭推送
                        JPushInterface.stopPush(getApplicationContext());
                        mDatebing.tvGbMessage.setText("已关闭");
                        mDatebing.tvPush.setText("已关闭");
                        SharedPreferenceUtil.saveOpenPush(mContext, "1");

                        SharedPreferenceUtil.saveGeOpenPush(mContext, "1");
                    });
                }


                break;
            case R.id.tv_push: //个性化关闭推送
                // This switch makes no JPush call; it only updates the stored flag and the label.
                // It can be turned on even while master push is off.
                if ("1".equals(SharedPreferenceUtil.getGeOpenPush(mContext))) {//个性化推送已关闭
                    DialogUtil.showTwoButtonDialog(mContext, "提示", "是否开启个性化推送功能", "取消", "继续开启", (dialog, which) -> dialog.cancel(), (dialog, id) -> {
                        dialog.cancel();
                        mDatebing.tvPush.setText("已开启");
                        SharedPreferenceUtil.saveGeOpenPush(mContext, "0");

                    });
                } else { //个性化推送未关闭
                    DialogUtil.showTwoButtonDialog(mContext, "提示", "是否关闭个性化推送功能", "取消", "继续关闭", (dialog, which) -> dialog.cancel(), (dialog, id) -> {
                        dialog.cancel();
                        mDatebing.tvPush.setText("已关闭");
                        SharedPreferenceUtil.saveGeOpenPush(mContext, "1");
                    });
                }
                break;
            case R.id.tv_gb_copy: //关闭复制
                // The copy switch flips at once, with no confirmation dialog. A null value counts
                // as on, matching init, so the first tap writes "0" and shows off. After that, "1"
                // becomes "0", and any other value becomes "1".
                if (StringUtils.isNull(SharedPreferenceUtil.getGeOpenCopy(mContext))) {
                    mDatebing.tvGbCopy.setText("已关闭");
                    SharedPreferenceUtil.setOpenCopy(mContext, "0");

                } else {
                    if (SharedPreferenceUtil.getGeOpenCopy(mContext).equals("1")) {
                        SharedPreferenceUtil.setOpenCopy(mContext, "0");
                        mDatebing.tvGbCopy.setText("已关闭");

                    } else {
                        mDatebing.tvGbCopy.setText("已开启");
                        SharedPreferenceUtil.setOpenCopy(mContext, "1");

                    }

                }


                break;
            case R.id.ll_yyzz:
                ActivityJumpUtils.jumpToActivity(mContext, CertificateActivity.class);
                break;
            case R.id.tv_open_merchant:
                // The web page opens only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    //商家认证
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/add-merchant-aptitude/0");
                }
                break;
            case R.id.logout_button: //退出登录
                // Navigation happens only after the server accepts the logout, inside the logout
                // callbacks.
                logout();
                break;
            case R.id.ll_ysxy:
                ActivityJumpUtils.jumpToActivity(mContext, PrivacyAgreementBaseActivity.class);
                break;

            case R.id.ll_delivery_address:
                ActivityJumpUtils.jumpToActivity(mContext, ShippingAddressActivity.class);
                break;


        }
    }

    /**
     * Fetches the info for the stored user ID and sets the certification label. The label says
     * certified only if all of these hold: the code is "0", data and its junStatus are non-null,
     * and the user's junType is non-empty and not "0". For example, a junType of "2" gives
     * certified, while "0" or an empty value gives not certified. A non-"0" code shows the server
     * message. Null data leaves the label unchanged. No loading dialog is opened here, but onAfter
     * is still called.
     */
    public void getUserByNickname() {
        Http.post(Http.createService(API.class).getUserInfoByUserId(SharedPreferenceUtil.getUserID(mContext))
                , new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {

                    @Override
                    public String onFailure(String errorCode, String msg) {
                        // After a 401 redirect the method carries on: it still closes the dialog,
                        // shows the message, logs it and defers to the parent observer.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, msg);
                        XLog.d("NetWork", "版本号：" + msg);
                        return super.onFailure(errorCode, msg);
                    }


                    @Override
                    public void onSuccess(BaseResponse<UserInfoByUserIdBean> o) {
                        super.onSuccess(o);
                        LoadDialogUtils.onAfter();
                        if (o.getCode().equals("0")) {
                            if (o.getData() != null) {
                                if (o.getData().getJunStatus() != null) {
                                    if (!StringUtils.isNull(o.getData().getUser().getJunType())) {
                                        if (!o.getData().getUser().getJunType().equals("0")) {//已认证
                                            mDatebing.tvHjAuthentication.setText("已认证");
                                        } else {
                                            mDatebing.tvHjAuthentication.setText("未认证");
                                        }
                                    } else {
                                        //未认证
                                        mDatebing.tvHjAuthentication.setText("未认证");
                                    }
                                } else {
                                    mDatebing.tvHjAuthentication.setText("未认证");

                                }
                            }

                        } else {
                            ToastUtil.toast(mContext, o.getMessage());
                        }
                    }
                });
    }

    /**
     * Opens the loading dialog, fetches the status, and routes on status and junType. Status 0
     * opens OpenSoldierInterestsActivity. Status 2 opens one of two web pages, with junType 6
     * choosing the first. Statuses 3 and 4 open native screens only for junType 2 or 6. Any other
     * combination, such as status 1 or status 3 with type 1, only closes the dialog.
     */
    public void junStatus() {

        LoadDialogUtils.initDialog(SettingActivity.this);
        Http.post(Http.createService(API.class).junStatus()
                , new DefaultResponseObserver<BaseResponse<JunStatusBean>>() {

                    @Override
                    public String onFailure(String errorCode, String msg) {
                        // On a 401 the user is sent to log in and this screen is finished before
                        // the dialog is closed and the rest of the failure handling runs.
                        if (errorCode.equals(HttpCode.BACK_ERROR_CODE_401)) {
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        // The error toast appears only when ClickUtils.isFastClick() returns true;
                        // the log line is written either way.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                        }
                        XLog.d("NetWork", "版本号：" + msg);
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<JunStatusBean> o) {
                        super.onSuccess(o);
                        LoadDialogUtils.onAfter();
                        if (o.getCode().equals("0")) {
                            if (o.getData().getJunStatus() == 0) {
                                //未认证
                                ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);
                            } else if (o.getData().getJunStatus() == 2) {
                                // The web page chosen for status 2 depends only on whether junType
                                // is 6; every other type gets the second page.
                                if (o.getData().getJunType() == 6) {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-family");
                                } else {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-own");
                                }
                            } else if (o.getData().getJunStatus() == 3) {
                                if (o.getData().getJunType() == 2) {
                                    // For type 2 the server's refuse reason is passed as the first
                                    // extra, even at status 3. Type 6 receives a fixed label
                                    // instead. Both pass "1" as the second extra.
                                    ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthInActivity.class, o.getData().getRefuseReason(), "1");
                                } else if (o.getData().getJunType() == 6) {
                                    ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthSucessActivity.class, "军属亲友", "1");
                                }
                            } else if (o.getData().getJunStatus() == 4) {
                                //认证未通过
                                if (o.getData().getJunType() == 2) {
                                    // The not-passed case mirrors status 3: the refuse reason goes
                                    // to the type 2 screen, and a fixed label goes to the type 6
                                    // screen.
                                    ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, o.getData().getRefuseReason(), "1");
                                } else if (o.getData().getJunType() == 6) {
                                    ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthfallActivity.class, "军属亲友", "1");
                                }

                            }
                        } else {
                            ToastUtil.toast(SettingActivity.this, o.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts an empty NoRequest as the JSON body. The local session is cleared only when the code
     * is "0". On failure the dialog closes and the message is logged, but no toast is shown and
     * the user stays on this screen.
     */
    public void logout() {
        NoRequest noRequest = new NoRequest();
        LoadDialogUtils.initDialog(SettingActivity.this);
        Http.post(Http.createService(API.class).logout(RequestJsonBody.getInstance().getRequest(noRequest))
                , new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

                    @Override
                    public String onFailure(String errorCode, String msg) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + msg);
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> o) {
                        super.onSuccess(o);
                        LoadDialogUtils.onAfter();
                        if (o.getCode().equals("0")) {
                            // The cached user bean is cleared first. Then the nickname, user ID,
                            // token and invite code are overwritten with empty values, and the
                            // order flag is reset with "0".
                            UserInfo.clearUserBean(mContext);//清除登录信息
                            SharedPreferenceUtil.saveNickname(SettingActivity.this, "");
                            SharedPreferenceUtil.saveUserID(SettingActivity.this, "");
                            SharedPreferenceUtil.saveToken(SettingActivity.this, "");
                            SharedPreferenceUtil.setInviteCode(SettingActivity.this, "");
                            SharedPreferenceUtil.invalidateOrderV1(SettingActivity.this, "0");
                            // MainActivity is finished before LoginActivity starts, so backing out
                            // of login cannot return to the signed-in main screen. This screen
                            // then finishes itself.
                            ActivityManager.getInstance().finishActivity(MainActivity.class);
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtil.toast(mContext, o.getMessage());
                        }
                    }
                });

    }


}
