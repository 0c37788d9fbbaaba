/*
 * Screen for applying to change the phone number through WalletApi, in two modes chosen by the
 * spinner. In mode 0 the user requests codes for the old and the new number, then submits one JSON
 * request with both codes and the URL-encoded trade password, and the screen closes on success. In
 * mode 1 the old-number rows are hidden, the new-number code comes from a separate endpoint, and
 * the entered values are passed to MsReplenishIdentityActivity instead of being posted. The field
 * index holds the mode, and onViewClicked reads it to pick both the code request and the submit
 * path. Each network call opens a loading dialog with LoadDialogUtils and closes it in both the
 * success and the failure callback.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.ForMsgRequest;
import com.renrovo.hjsh.android.model.request.minsheng.PhoneCodeRequest;
import com.renrovo.hjsh.android.model.request.minsheng.WithoutMsgRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * @description: 民生改手机号申请页
 */
public class MsChangePhoneNumberActvitiy extends BaseActivity {
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ed_old_phone)
    EditText edOldPhone;
    @BindView(R.id.rl_old_phone)
    LinearLayout rlOldPhone;
    @BindView(R.id.iv_left)
    TextView ivLeft;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.rl_old_code)
    RelativeLayout rlOldCode;
    @BindView(R.id.ed_new_phone)
    EditText edNewPhone;
    @BindView(R.id.iv_new_left)
    TextView ivNewLeft;
    @BindView(R.id.ed_new_code)
    EditText edNewCode;
    @BindView(R.id.tv_sms_new_code)
    TextView tvSmsNewCode;
    @BindView(R.id.tv_read_conditions)
    TextView tvReadConditions;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Current mode: 1 when spinner position 1 is selected, 0 for any other position. Only the
     * spinner listener sets it, and onViewClicked reads it.
     */
    private int index = 0;
    /**
     * Password input from the PassGuard library, found with findViewById in init rather than bound
     * with the other views; its getOutput1 value is what goes into requests.
     */
    private PassGuardEdit edPwd;
    /**
     * Set to the latest instance each time init runs; cleared when that instance is destroyed.
     */
    public  static MsChangePhoneNumberActvitiy actvitiy;
    @Override
    protected void init() {

        ButterKnife.bind(this);
        actvitiy=this;
        // The old number arrives in the intent extra jumpId and the field is made read-only, so
        // the old-code request sends the number that was passed in.
        edOldPhone.setText(getIntent().getStringExtra("jumpId"));
        edOldPhone.setEnabled(false);
        TitleUtils.initTitle(this,"变更手机号申请");
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 1 selects the mode without the old phone and hides both old-number
                // rows; any other position shows them again. Hidden fields keep their text, but
                // the mode 1 submit path never reads edOldPhone or edCode.
                if(i==1){
                    index=1;
                    rlOldCode.setVisibility(View.GONE);
                    rlOldPhone.setVisibility(View.GONE);
                }else{
                    index=0;
                    rlOldCode.setVisibility(View.VISIBLE);
                    rlOldPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        edPwd =  findViewById(R.id.ed_pwd);
        // MsPwdUtils configures the password field, with this activity passed in, once edPwd has
        // been looked up.
        new MsPwdUtils().initPwd(this,edPwd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_change_phone_number_actvitiy;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here: if screen A runs init and then
        // screen B runs init, destroying A must not set it to null while B is alive.
        if (actvitiy == this) {
            actvitiy = null;
        }
        super.onDestroy();
    }

    /**
     * One handler for the three buttons. The code buttons check only that the relevant phone field
     * is non-empty, and they run only when ClickUtils.isFastClick() returns true. The next button
     * checks each field the current mode needs in order and stops at the first empty one with a
     * toast.
     */
    @OnClick({R.id.tv_sms_code, R.id.tv_sms_new_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_code:
                if (ClickUtils.isFastClick()) {
                    if(StringUtils.isNull(edOldPhone.getText().toString())){
                        ToastUtil.toast(mContext,"请输入手机号");
                        return;
                    }
                    oldCodeGet();
                }
                break;
            case R.id.tv_sms_new_code:
                if (ClickUtils.isFastClick()) {
                    if(StringUtils.isNull(edNewPhone.getText().toString())){
                        ToastUtil.toast(mContext,"请输入新手机号");
                        return;
                    }
                    // Mode 0 gets the new-number code from newCodeGet; mode 1 gets it from
                    // withoutMsgCode, which calls a different endpoint with the same number.
                    if(index==0){
                        newCodeGet();
                    }else{
                        withoutMsgCode();
                    }
                }
                break;
            case R.id.tv_next:
                if (index == 0) {
                    if (StringUtils.isNull(edOldPhone.getText().toString())) {
                        ToastUtil.toast(mContext, "请输入原手机号");
                        return;
                    }
                    if (StringUtils.isNull(edCode.getText().toString())) {
                        ToastUtil.toast(mContext, "请输入原手机号验证码");
                        return;
                    }
                    if (StringUtils.isNull(edNewPhone.getText().toString())) {
                        ToastUtil.toast(mContext, "请输入新手机号");
                        return;
                    }
                    if (StringUtils.isNull(edNewCode.getText().toString())) {
                        ToastUtil.toast(mContext, "请输入新手机号验证码");
                        return;
                    }
                // Mode 0 checks the password by whether getOutput3 is positive, while mode 1
                // checks getText. An entry passes here only when getOutput3 returns 1 or more.
                int pwdLength=edPwd.getOutput3();
                if(pwdLength<=0){
                    ToastUtil.toast(mContext,"请输入交易密码");
                    return;
                }
                    forMsg();
                } else {
                    if (StringUtils.isNull(edNewPhone.getText().toString())) {
                        ToastUtil.toast(mContext, "请输入新手机号");
                        return;
                    }
                    if (StringUtils.isNull(edNewCode.getText().toString())) {
                        ToastUtil.toast(mContext, "请输入新手机号验证码");
                        return;
                    }
                    if (StringUtils.isNull(edPwd.getText().toString())) {
                        ToastUtil.toast(mContext, "请输入交易密码");
                        return;
                    }
                    // Mode 1 makes no network call here. The new number and code are set
                    // untrimmed, the password output is trimmed but not URL-encoded, and the
                    // object is handed to MsReplenishIdentityActivity together with the argument
                    // "0".
                    WithoutMsgRequest withoutMsgRequest=new WithoutMsgRequest();
                    withoutMsgRequest.setNewMsgCode(edNewCode.getText().toString());
                    withoutMsgRequest.setNewMobilePhone(edNewPhone.getText().toString());
                    withoutMsgRequest.setTradePwd(edPwd.getOutput1().toString().trim());
                    ActivityJumpUtils.jumpToActivity(mContext, MsReplenishIdentityActivity.class,withoutMsgRequest,"0");
                }

                break;
        }
    }

    /**
     * 原手机验证码获取
     */
    public  void oldCodeGet(){
        PhoneCodeRequest phoneCodeRequest=new PhoneCodeRequest();
        phoneCodeRequest.setPhoneNo(edOldPhone.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        // The old number is sent as a trimmed string argument to WalletApi.oldCodeGet.
        Http.post(Http.createService(WalletApi.class).oldCodeGet(edOldPhone.getText().toString().trim()), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                // The failure toast appears only when ClickUtils.isFastClick() returns true. The
                // message is logged and passed to the base observer either way.
                if (ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext,msg);
                }
                XLog.d("NetWork", "版本号："+msg);
                return super.onFailure(code, msg);
            }
            @Override
            public void onSuccess(BaseResponse<NoResponsBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                if(data!=null){
                    // A non-null response starts a Countdown of 60 on the old-number send button
                    // tvSmsCode.
                    Countdown.getCountdown(60, tvSmsCode);
                }else{
                    ToastUtil.toast(mContext,data.getMessage());
                }
            }
        });
    }

    /**
     * 新手机验证码获取
     */
    public  void newCodeGet(){
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).newCodeGet(edNewPhone.getText().toString().trim()), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext,msg);
                }
                XLog.d("NetWork", "版本号："+msg);
                return super.onFailure(code, msg);
            }
            @Override
            public void onSuccess(BaseResponse<NoResponsBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                if(data!=null){
                    // Same flow as oldCodeGet, but the countdown runs on tvSmsNewCode.
                    Countdown.getCountdown(60, tvSmsNewCode);
                }else{
                    ToastUtil.toast(mContext,data.getMessage());
                }
            }
        });
    }

    /**
     * 无需原手机验证获取新手机验证码
     */
    public  void withoutMsgCode(){
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).withoutMsg(edNewPhone.getText().toString().trim()), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext,msg);
                }
                XLog.d("NetWork", "版本号："+msg);
                return super.onFailure(code, msg);
            }
            @Override
            public void onSuccess(BaseResponse<NoResponsBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                if(data!=null){
                    // Uses tvSmsNewCode like newCodeGet, so both modes show the countdown on the
                    // same new-number send button.
                    Countdown.getCountdown(60, tvSmsNewCode);
                }else{
                    ToastUtil.toast(mContext,data.getMessage());
                }
            }
        });
    }
    /**
     * Submits the mode 0 change. Both codes and the new number are trimmed, the password output is
     * trimmed and URL-encoded as UTF-8, and RequestJsonBody turns the bean into the body for
     * WalletApi.forMsg. On success the server message is shown and the activity finishes; on
     * failure the screen stays open with its input, so the user can try again.
     */
    public  void forMsg(){
        ForMsgRequest forMsgRequest=new ForMsgRequest();
        forMsgRequest.setMsgCode(edCode.getText().toString().trim());
        forMsgRequest.setNewMobilePhone(edNewPhone.getText().toString().trim());
        forMsgRequest.setNewMsgCode(edNewCode.getText().toString().trim());
        try {
            forMsgRequest.setTradePwd(URLEncoder.encode(edPwd.getOutput1().toString().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).forMsg( RequestJsonBody.getInstance().getRequest(forMsgRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext,msg);
                }
                XLog.d("NetWork", "版本号："+msg);
                return super.onFailure(code, msg);
            }
            @Override
            public void onSuccess(BaseResponse<NoResponsBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext,data.getMessage());
                finish();
            }
        });
    }

}
