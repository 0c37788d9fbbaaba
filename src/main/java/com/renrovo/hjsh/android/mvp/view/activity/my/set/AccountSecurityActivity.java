/*
 * Shows the account security settings: bound phone, inviter, real-name status, plus rows that open
 * related screens. Each onResume reloads the user info and the real-name status, so changes made
 * on screens opened from here appear on return. idCardIsExist stores its result in idCardIsBean,
 * and the certification row in onClick reads that field to choose a screen. Until that response
 * arrives the field is null and tapping the certification row does nothing. Status "1", "0" and
 * anything else map to the same three cases both in the label text and in the click routing.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.set;

import android.content.Intent;
import android.view.View;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.databinding.ActivityAccountSecurityBinding;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.my.IdCardIsBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.CertificationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.CertificationSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.InAuthenticationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.ReplaceMobileActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.CertificateActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.InviteCodeActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.LogoutActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.base.BaseVmActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * The activity itself is the click listener, and onClick dispatches by view id.
 */
public class AccountSecurityActivity extends BaseVmActivity<ActivityAccountSecurityBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "账号安全");
    }


    /**
     * Left empty; no listeners are registered here.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume. Only idCardIsExist opens the loading dialog, but both
        // callbacks call onAfter.
        getUserByNickname();
        idCardIsExist();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The business-license row is the only one that also finishes this screen after
            // opening its target.
            case R.id.ll_yyzz://营业执照
                ActivityJumpUtils.jumpToActivity(mContext, CertificateActivity.class);
                finish();
                break;
            case R.id.ll_replace_mobile:

                ActivityJumpUtils.jumpToActivity(this, ReplaceMobileActivity.class);

                break;
            case R.id.ll_certification: //认证信息
                // idCardIsBean stays null until idCardIsExist succeeds with code "0", so early
                // taps are ignored.
                if (idCardIsBean!=null) {

                    // "1" opens the success screen with the bean passed as extra "data", "0" opens
                    // the in-progress screen, and any other status opens the certification form.
                    if (idCardIsBean.getStatus().equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(this, CertificationSuccessActivity.class);
                        intent.putExtra("data", idCardIsBean);
                        startActivity(intent);
                    } else if(idCardIsBean.getStatus().equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(this, InAuthenticationActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(this, CertificationActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.ll_add_invite: //邀请码
                ActivityJumpUtils.jumpToActivity(this, InviteCodeActivity.class);

                break;

            case R.id.ll_zhuxiao: //注销
                ActivityJumpUtils.jumpToActivity(this, LogoutActivity.class);


                break;
        }
    }

    /**
     * 会员基本信息
     */
    public void getUserByNickname() {
        Http.post(
                Http.createService(API.class).getUserInfoByUserId(SharedPreferenceUtil.getUserID(mContext)),
                new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        // A 401 code sends the user to login and finishes this screen; the toast
                        // and log below still run.
                        if(HttpCode.BACK_ERROR_CODE_401.equals(code)){
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, message);
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoByUserIdBean> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        // Only response code "0" updates the views; other codes fall through with
                        // no message.
                        if (data.getCode().equals("0")) {

                            if (data.getData() != null) {
                                // When an inviter exists, the invite row and label are disabled,
                                // show the inviter's phone, and lose their compound drawables.
                                if (data.getData().getRefereeUserInfo() != null) {
                                    mDatebing.tvInviterPeople.setEnabled(false);
                                    mDatebing.llAddInvite.setEnabled(false);
                                    mDatebing.tvInviterPeople.setText(data.getData().getRefereeUserInfo().getPhoneNo());
                                    mDatebing.tvInviterPeople.setCompoundDrawables(null, null, null, null);
                                }


                                if (data.getData().getUser() != null) {
                                    // Concatenating with an empty string turns the phone value
                                    // into text for the label.
                                    mDatebing.tvUpdataPhone.setText("" + data.getData().getUser().getPhoneNo());
                                }

                                data.getData().getJunStatus();
                            } else {
                                // A "0" response with no data shows the server message instead.
                                ToastUtil.toast(mContext, data.getMessage());
                            }


                        }
                    }
                });
    }

    /**
     * 判断指定的用户是否提交实名认证
     */
    private IdCardIsBean idCardIsBean;
    /**
     * Fetches the real-name record for the stored user id, keeps it in idCardIsBean for onClick,
     * and sets the status label.
     */
    public void idCardIsExist() {
        LoadDialogUtils.initDialog(this);
        Http.post(
                Http.createService(API.class).idCardIsExist(SharedPreferenceUtil.getUserID(this)),
                new DefaultResponseObserver<BaseResponse<IdCardIsBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();

                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<IdCardIsBean> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        if (data.getCode().equals("0")) {
                            // Stored before the label is set so the certification row can route by
                            // the same status.
                            idCardIsBean = data.getData();

                            // Same mapping as onClick: "1" is certified, "0" is pending, and any
                            // other value is not yet certified.
                            if (data.getData().getStatus().equals("1")) {
                                mDatebing.tvRealNameAuthentication.setText("已实名认证");
                            } else if (data.getData().getStatus().equals("0")) {
                                mDatebing.tvRealNameAuthentication.setText("认证中");
                            }else {
                                mDatebing.tvRealNameAuthentication.setText("尚未实名认证");

                            }


                        } else {
                            // A non-"0" code shows the server message and leaves idCardIsBean
                            // unchanged.
                            ToastUtil.toast(AccountSecurityActivity.this, data.getMessage());
                        }
                    }
                });
    }

}
