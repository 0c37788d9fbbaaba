/*
 * Collects a card number and submits it for verification. init finds the views and shows a warning
 * dialog. setListener wires a clear button and a submit button that checks the number before
 * junAuth posts it. On success the screen hands over to JunAuthSucessActivity, and on failure it
 * may open JunAuthfallActivity. A static field exposes the live instance to other classes until it
 * is destroyed, and Umeng session tracking follows onResume and onPause.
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
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.JunRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 军人保障卡
 */
public class SoldierBankActivity extends BaseActivity {
    private TextView tv_cancel, tv_band_ed_cdKey;
    private EditText ed_cdKey;

    /**
     * Static handle to the running screen for other classes. It keeps this activity reachable
     * until onDestroy clears it.
     */
    public static SoldierBankActivity soldierBankActivity;

    @Override
    protected void init() {
        soldierBankActivity = this;
        ed_cdKey = findViewById(R.id.ed_cdKey);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_band_ed_cdKey = findViewById(R.id.tv_band_ed_cdKey);

        initTitle();

        // The warning dialog appears on every init, and its single button only dismisses it.
        DialogUtil.showOneButtonDialog(mContext,"提示",
                "请填写真实的军人保障卡信息，如填写虚假信息，将涉嫌伪造国家证件，我们依法保留法律追诉的权利。",
                "我知道了",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void setListener() {
        // Relies on init having already assigned tv_cancel, tv_band_ed_cdKey and ed_cdKey, since
        // both lambdas dereference them.
        tv_cancel.setOnClickListener(view -> ed_cdKey.setText(""));
        tv_band_ed_cdKey.setOnClickListener(view -> {
            // The number is trimmed before both checks. Empty input and input under 15 characters
            // get the same toast: 14 digits are rejected, while 15 or more call junAuth. No upper
            // bound or digit check is made here.
            if (!TextUtils.isEmpty(ed_cdKey.getText().toString().trim())) {
                if (ed_cdKey.getText().toString().trim().length() >= 15) {
                    junAuth();
                } else {
                    ToastUtil.toast(SoldierBankActivity.this, "请输入正确的保障卡卡号");
                }
            } else {
                ToastUtil.toast(SoldierBankActivity.this, "请输入正确的保障卡卡号");
            }
        });
    }

    /**
     * 初始化标题
     */
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);

        RelativeLayout rlRight = findViewById(R.id.bar_rl_right);
        // The right action is made visible here and hidden again below when jumpId is "1", so a
        // caller removes the skip option by passing that value.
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
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null,"2");
                    }
                })
                .build();
        // getStringExtra returns null when jumpId is missing, and equals on null would throw, so
        // every caller must pass this extra.
        if(getIntent().getStringExtra("jumpId").equals("1") ){
            rlRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_soldier_bank;
    }


    /**
     * 保障卡认证
     */
    public void junAuth() {
        LoadDialogUtils.initDialog(this);
        JunRequest request = new JunRequest();
        // The trimmed text is what gets sent, matching what setListener validated.
        request.setBankNo(ed_cdKey.getText().toString().trim());

        LoadDialogUtils.initDialog(this);
        // The request object is wrapped by RequestJsonBody and posted through API.junAuth, and one
        // of the two callbacks below receives the outcome.
        Http.post(
                Http.createService(API.class).junAuth(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

                    @Override
                    public String onFailure(String errorCode, String message) {
                        // The loading dialog is closed first, so it does not stay up after an
                        // error.
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, message);
                        XLog.d("NetWork", "版本号：" + message);
                        // The failure screen opens only when ClickUtils.isFastClick returns true;
                        // otherwise the user stays here with just the toast.
                        if (ClickUtils.isFastClick()) {
                            ActivityJumpUtils.jumpToActivity(mContext, JunAuthfallActivity.class, "实时开通", "1");
                        }
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // UserIdentityActivity.activity is another screen's static reference.
                        // Finishing it here removes that screen once verification passes, and the
                        // null check covers it being absent.
                        if(UserIdentityActivity.activity!=null){
                            UserIdentityActivity.activity.finish();
                        }
                        ActivityJumpUtils.jumpToActivity(mContext, JunAuthSucessActivity.class, "现役人员保障卡验证", "1");
                        // Finishing after starting the success screen means back does not return
                        // to the form.
                        finish();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng's MobclickAgent pairs this call with onResume below to time how long the page is
        // shown.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Compared before clearing, so that if another instance has since run init, that
        // instance's reference survives.
        if (soldierBankActivity == this) {
            soldierBankActivity = null;
        }
        super.onDestroy();
    }
}
