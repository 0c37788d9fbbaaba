/*
 * Relatives of a soldier confirm the link by entering the soldier's phone number and an SMS code
 * sent to that number. setListener validates the inputs; sendCode asks for the SMS and starts a
 * 60-second countdown on success; familyJunAuth posts both values and opens the success or failure
 * screen. The static authActivity lets those result screens close this page, and onDestroy clears
 * it only when it still points here.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.SmsApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 军人亲友认证：亲友填写已认证军人的手机号和发到该号码的短信验证码，提交 API.familyJunAuth。
 * 成功后打开 FamilyJunAuthSucessActivity，失败打开 FamilyJunAuthfallActivity；这两个结果页
 * 通过静态的 authActivity 关闭本页。"jumpId" 为 "1"（从 OpenSoldierInterestsActivity 进入）时
 * 隐藏"跳过"，并原样作为结果页的 "jumpId_1" 传下去。
 */
public class SoldierFriendsAuthActivity extends BaseActivity {

    /**
     * Each view is looked up in init(), which runs before setListener() uses them.
     */
    private EditText ed_phone;//军人手机号
    private EditText ed_code;//验证码
    private TextView tv_get_sms;//发送验证码
    private TextView tv_submit;//提交
    private TextView tv_cancel;//清空

    /**
     * Holds the most recent instance, assigned at the start of init(); the Family* result screens
     * finish it.
     */
    public static SoldierFriendsAuthActivity authActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.a_soldier_friends_auth;
    }

    @Override
    protected void init() {
        // Assigned first so the result screens can finish this page even if a later step of init()
        // fails.
        authActivity = this;
        ed_phone = findViewById(R.id.ed_phone);
        ed_code = findViewById(R.id.ed_code);
        tv_get_sms = findViewById(R.id.tv_get_sms);
        tv_submit = findViewById(R.id.tv_submit);
        tv_cancel = findViewById(R.id.tv_cancel);
        initTitle();

        // The warning dialog appears every time init() runs, including each new opening of this
        // page.
        DialogUtil.showOneButtonDialog(mContext, "提示",
                "请填写真实的军人手机号，如填写虚假信息，我们依法保留法律追诉的权利。",
                "我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void setListener() {
        // Clears both inputs only; a running countdown on the send button is not stopped.
        tv_cancel.setOnClickListener(view -> {
            ed_phone.setText("");
            ed_code.setText("");
        });
        tv_get_sms.setOnClickListener(view -> {
            // Both click handlers read the number through getPhone(), so spaces typed between
            // digits do not break the 11-character check.
            String phone = getPhone();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.toast(mContext, "请输入军人手机号");
            } else if (phone.length() != 11) {
                ToastUtil.toast(mContext, "请输入正确的手机号");
            } else if (ClickUtils.isFastClick()) {
                sendCode(phone);
            }
        });
        tv_submit.setOnClickListener(view -> {
            String phone = getPhone();
            // The code is only trimmed; "123" fails the length check, while "1234" and "123456"
            // pass, since only a minimum of 4 is enforced.
            String code = ed_code.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.toast(mContext, "请输入军人手机号");
            } else if (phone.length() != 11) {
                ToastUtil.toast(mContext, "请输入正确的手机号");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtil.toast(mContext, "请输入验证码");
            } else if (code.length() < 4) {
                ToastUtil.toast(mContext, "请输入正确的验证码");
            } else {
                familyJunAuth(phone, code);
            }
        });
    }

    /**
     * 手机号去掉首尾和中间的空格。
     */
    private String getPhone() {
        // Example: " 138 0000 0000 " trims to "138 0000 0000", then loses its spaces to become
        // "13800000000", 11 characters. Only the space character is removed inside, so a tab
        // between digits stays and the length check then fails.
        return ed_phone.getText().toString().trim().replaceAll(" ", "");
    }

    /**
     * 初始化标题
     */
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        RelativeLayout rlRight = findViewById(R.id.bar_rl_right);
        // The right area is made visible first and hidden again below when jumpId is "1".
        rlRight.setVisibility(View.VISIBLE);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("实时开通")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightText("跳过")
                .setRightTextColor(UIUtils.getColor(R.color.color_ff17bd9c))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Skipping opens MainActivity without finishing this page here.
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                    }
                })
                .build();
        if ("1".equals(getJumpId())) {
            rlRight.setVisibility(View.GONE);
        }
    }

    /**
     * The "jumpId" extra: "1" from OpenSoldierInterestsActivity, "0" from UserIdentityActivity.
     */
    private String getJumpId() {
        String jumpId = getIntent().getStringExtra("jumpId");
        // A missing extra counts as "0", so the result screens always receive a non-null jumpId.
        return jumpId == null ? "0" : jumpId;
    }

    /**
     * 发送短信验证码到军人手机号
     */
    public void sendCode(String phone) {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(SmsApi.class).sendBandJunFamilyNoCode(phone),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // The 60-second countdown starts only after the server accepts the send;
                        // on failure the button stays tappable at once.
                        Countdown.getCountdown(60, tv_get_sms);
                    }

                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        // String concatenation turns a null message into the text "null" rather
                        // than passing null to the toast.
                        ToastUtil.toast(mContext, "" + message);
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }
                });
    }

    /**
     * 亲友认证
     */
    public void familyJunAuth(String phone, String code) {
        FamilyJunAuthRequest request = new FamilyJunAuthRequest();
        request.setJunPhoneNo(phone);
        request.setCode(code);
        LoadDialogUtils.initDialog(this);
        // The body is built from a FamilyJunAuthRequest holding the number and code that passed
        // validation.
        Http.post(Http.createService(API.class).familyJunAuth(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + message);
                        // On failure no toast is shown here: the message is only logged and the
                        // failure screen opens with the same title and jumpId as the success
                        // screen.
                        ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthfallActivity.class, "军属亲友", getJumpId());
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // The identity-choice screen under this one is closed; this screen stays
                        // until the result screen finishes it through authActivity.
                        ActivityManager.getInstance().finishActivity(UserIdentityActivity.class);
                        // This page is not finished here; it closes when the result screen
                        // finishes it through authActivity.
                        ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthSucessActivity.class, "军属亲友", getJumpId());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so destroying an older instance does not drop the
        // reference a newer one set in init().
        if (authActivity == this) {
            authActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired with the page's own lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Body of API.familyJunAuth: the soldier's phone number and the SMS code sent to it.
     */
    public static class FamilyJunAuthRequest {
        /**
         * Both values are the validated strings from setListener; getPhone has already removed
         * spaces from the number.
         */
        private String junPhoneNo;
        private String code;

        public String getJunPhoneNo() {
            return junPhoneNo;
        }

        public void setJunPhoneNo(String junPhoneNo) {
            this.junPhoneNo = junPhoneNo;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
