/*
 * Shows and changes three authorization states on the "我的授权" screen: the tv_open_pdd row, the
 * Taobao row and the Alipay row. Each time the screen resumes it re-queries all three from the
 * server: isAuthority sets the tv_open_pdd label, getPids the Taobao label and getUserByNickname
 * the Alipay label. onClick starts the matching flow: a server authorization that opens a web
 * view, a Taobao login or cancel, or an Alipay signing request. The isLoging field holds the
 * Taobao state; getPids and deauthorization write it, and the Taobao click handler reads it to
 * choose between cancel and login.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.set;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.databinding.ActivityAccountAuthorizationBinding;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.bean.ZfbBean;
import com.renrovo.hjsh.android.model.bean.my.IdCardIsBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.request.BaseRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.tb.TbAuthRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.ui.util.tb.Aliblishow;
import com.renrovo.hjsh.android.ui.util.tb.AlipayUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.base.BaseVmActivity;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class AccountAutorizationActivity extends BaseVmActivity<ActivityAccountAuthorizationBinding> implements View.OnClickListener {

    private IdCardIsBean idCardIsBean;
    /**
     * Is true only after getPids receives code "0" with a non-empty cpsTbPid. Every getPids
     * failure, and a successful deauthorization, sets it back to false.
     */
    boolean isLoging = false;

    @Override
    protected void onResume() {
        super.onResume();
        // All three statuses are fetched again on every resume, so the labels update after
        // returning from the web view or login screens this activity opens.
        isAuthority();
        getUserByNickname();
        getPids();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_pdd:
                // Acts only while the label reads "未授权". Once isAuthority sees true, it also
                // disables this row, so further taps do nothing.
                if (mDatebing.tvOpenPdd.getText().toString().equals("未授权")) {
                    authority();
                }
                break;
            case R.id.tv_open_tb:
                // The whole Taobao branch, both cancel and login, runs only when
                // ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // If Taobao is authorized, the user must confirm a cancel in a dialog.
                    // Otherwise the Taobao login UI is shown, and the next resume's getPids picks
                    // up the result.
                    if (isLoging) {
                        DialogUtil.showTwoButtonDialog(this, "提示", "是否取消淘宝授权", "取消", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //点击确定
                                dialogInterface.dismiss();
                                // The server-side cancel is sent once, before the Taobao SDK
                                // logout and regardless of its result.
                                deauthorization(AccountAutorizationActivity.this);
                                // The SDK logout's success only resets the label. isLoging is
                                // cleared by the server-side deauthorization callback instead, and
                                // a logout failure is only logged.
                                AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                                    @Override
                                    public void onSuccess(int loginResult, String openId, String nickName) {
                                        XLog.e("TB", "获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                                        mDatebing.tvOpenTb.setText("未授权");

                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        XLog.e("TB", "获取淘宝用户信息: " + msg);
                                    }
                                });
                            }
                        });

                    } else {
                        Aliblishow.showLogin(this);
                    }

                }

                break;
            case R.id.tv_open_zfb:
                zfb();
                break;
        }
    }

    /**
     * Sets the Taobao state from the server's pid data. Only code "0" with a non-empty cpsTbPid
     * counts as authorized. A non-zero code, an empty pid or a request failure all set isLoging to
     * false and the label to "未授权".
     */
    public void getPids() {
        LoadDialogUtils.initDialog(AccountAutorizationActivity.this);
        Http.post(Http.createService(CpsAPi.class).getPid(), new DefaultResponseObserver<BaseResponse<PidSBean>>() {
            @Override
            public String onFailure(String code, String errorMessage) {
                LoadDialogUtils.onAfter();
                isLoging = false;
                mDatebing.tvOpenTb.setText("未授权");
                return super.onFailure(code, errorMessage);
            }

            @Override
            public void onSuccess(BaseResponse<PidSBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                if (response.getCode().equals("0")) {
                    if (!StringUtils.isNull(response.getData().getCpsTbPid())) {
                        isLoging = true;
                        mDatebing.tvOpenTb.setText("已授权");
                    } else {
                        isLoging = false;
                        mDatebing.tvOpenTb.setText("未授权");
                    }
                } else {
                    isLoging = false;
                    mDatebing.tvOpenTb.setText("未授权");
                }
            }
        });
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "我的授权");
        isAuthority();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_authorization;
    }

    @Override
    protected void setListener() {

    }

    public void isAuthority() {
        LoadDialogUtils.initDialog(AccountAutorizationActivity.this);
        Http.post(Http.createService(CpsAPi.class).isAuthority(),
                new DefaultResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public String onFailure(String code, String errorMessage) {
                        // A 401 opens the login screen and finishes this activity. The dialog is
                        // still closed and the error may still be toasted afterwards.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            startActivity(new Intent(AccountAutorizationActivity.this, LoginActivity.class));
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMessage);
                        }
                        XLog.d("NetWork", "版本号：" + errorMessage);
                        return super.onFailure(code, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Boolean.TRUE.equals treats null data the same as false, so a missing
                        // value shows "未授权". This method never re-enables the row after disabling
                        // it.
                        if (Boolean.TRUE.equals(response.getData())) {
                            mDatebing.tvOpenPdd.setEnabled(false);
                            mDatebing.tvOpenPdd.setText("已授权");
                        } else {
                            mDatebing.tvOpenPdd.setText("未授权");
                        }
                    }
                });
    }

    /**
     * Asks the server for signed Alipay authorization parameters, then hands them and the Alipay
     * label view to AlipayUtils.aliPay. On failure the server message is toasted.
     */
    public void zfb() {
        LoadDialogUtils.initDialog(AccountAutorizationActivity.this);
        TbAuthRequest request = new TbAuthRequest();
        request.setAppId("YOUR_ALIPAY_APP_ID");
        Http.post(Http.createService(CpsAPi.class).getAlipayAuthSignedParams(RequestJsonBody.getInstance().
                        getRequest(request)),
                new DefaultResponseObserver<BaseResponse<ZfbBean>>() {
                    @Override
                    public String onFailure(String code, String errorMessage) {
                        LoadDialogUtils.onAfter();
                        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                        return super.onFailure(code, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ZfbBean> response) {
                        super.onSuccess(response);
                        // The loading dialog is closed here on success and also in the failure
                        // path above.
                        LoadDialogUtils.onAfter();
                        AlipayUtils alipayUtils = new AlipayUtils(AccountAutorizationActivity.this);
                        alipayUtils.aliPay(response.getData().getSignedParams(), mDatebing.tvOpenZfb);
                    }
                });
    }

    /**
     * Cancels the Taobao authorization on the server for the stored user id. Only a successful
     * response clears the stored car id, resets isLoging and sets the label to "未授权". A failure
     * only closes the loading dialog and leaves the state as it was.
     */
    public void deauthorization(Activity activity) {
        LoadDialogUtils.initDialog(activity);
        TbAuthRequest request = new TbAuthRequest();
        request.setUserId(SharedPreferenceUtil.getUserID(activity));
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(CpsAPi.class).deauthorization(
                RequestJsonBody.getInstance().
                        getRequest(request)),
                new DefaultResponseObserver<BaseResponse<String>>() {
                    @Override
                    public String onFailure(String code, String errorMessage) {
                        LoadDialogUtils.onAfter();
                        return super.onFailure(code, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(activity, "取消成功");
                        SharedPreferenceUtil.setCarId(mContext, "");
                        isLoging = false;
                        mDatebing.tvOpenTb.setText("未授权");
                    }
                });
    }

    /**
     * Sends the stored user id to the server. On success it opens the returned string in the X5
     * web view, where the authorization itself takes place.
     */
    public void authority() {
        LoadDialogUtils.initDialog(AccountAutorizationActivity.this);
        BaseRequest request = new BaseRequest();
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));
        Http.post(Http.createService(CpsAPi.class).authority(
                RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<String>>() {
                    @Override
                    public String onFailure(String code, String errorMessage) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            startActivity(new Intent(AccountAutorizationActivity.this, LoginActivity.class));
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMessage);
                        }
                        XLog.d("NetWork", "版本号：" + errorMessage);
                        return super.onFailure(code, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        ActivityJumpUtils.jumpX5Webview(mContext, response.getData().toString());
                    }
                });
    }

    /**
     * Reads the user's profile to set the Alipay row. A non-empty alipayUserId marks the row "已授权"
     * and disables it. Any other successful result leaves the label as it was, and a non-zero code
     * toasts the server message.
     */
    public void getUserByNickname() {
        Http.post(Http.createService(API.class).getUserInfoByUserId(SharedPreferenceUtil.getUserID(mContext)),
                new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {
                    @Override
                    public String onFailure(String code, String errorMessage) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, errorMessage);
                        XLog.d("NetWork", "版本号：" + errorMessage);
                        return super.onFailure(code, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoByUserIdBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        if (response.getCode().equals("0")) {
                            if (response.getData() != null) {
                                // Only the authorized case is handled. There is no branch here
                                // that sets the label back to "未授权" or re-enables the row.
                                if (!StringUtils.isNull(response.getData().getAlipayUserId())) {
                                    mDatebing.tvOpenZfb.setText("已授权");
                                    mDatebing.tvOpenZfb.setEnabled(false);
                                }
                            }
                        } else {
                            ToastUtil.toast(mContext, response.getMessage());
                        }
                    }
                });
    }
}
