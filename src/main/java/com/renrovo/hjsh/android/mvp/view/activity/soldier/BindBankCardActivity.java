/*
 * Collects a bank card number, a real name and an ID card number, and checks that each one is
 * non-blank. It then posts all three in one request to the three-element bank check endpoint. On
 * success it closes the identity screen if one is held, opens the success screen and finishes. On
 * failure it shows the server message and may open the failure screen. The title bar offers close
 * and a skip to the main screen, and the skip is hidden when the launching intent's "jumpId" extra
 * is "1".
 */
package com.renrovo.hjsh.android.mvp.view.activity.soldier;

import android.view.View;
import android.widget.RelativeLayout;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.databinding.ActivityBindSoldierBankCardBinding;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.jun.JunAuthByBankThreeCheckRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.JunAuthSucessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.JunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.UserIdentityActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.utils.base.BaseVmActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 银行卡验证
 */
public class BindBankCardActivity extends BaseVmActivity<ActivityBindSoldierBankCardBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_soldier_bank_card;
    }

    @Override
    protected void init() {
        initTitle();
        // Fields are checked in order: card number, then the edBankName field, then ID number. The
        // first blank one stops the submit with its own toast, so one tap shows at most one
        // message and sends nothing.
        mDatebing.tvBandEdCdKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed before the check, so a field holding only spaces is tested as
                // an empty string.
                if (StringUtils.isNull(mDatebing.edCdKey.getText().toString().trim())){
                    ToastUtils.showToast(mContext, "请输入输入保障卡背面的银行卡号");
                }else if (StringUtils.isNull(mDatebing.edBankName.getText().toString().trim())){
                    ToastUtils.showToast(mContext, "请输入身份证号");
                }else if (StringUtils.isNull(mDatebing.edIdCardNum.getText().toString().trim())){
                    ToastUtils.showToast(mContext, "请输入身份证号");
                }else {
                    junAuthByBankThreeCheck();
                }

            }
        });
        // Cancel only clears the three inputs; the screen stays open and nothing is sent.
        mDatebing.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatebing.edBankName.setText("");
                mDatebing.edCdKey.setText("");
                mDatebing.edIdCardNum.setText("");
            }
        });
    }

    @Override
    protected void setListener() {

    }

    public void initTitle() {
        // titleBarRL is inherited from the base activity and is what TitleBarBuilder decorates
        // below.
        titleBarRL = findViewById(R.id.rl_title_bar);
        RelativeLayout rl_right = findViewById(R.id.bar_rl_right);
        // The right-hand skip area starts visible and is hidden further down only for jumpId "1".
        rl_right.setVisibility(View.VISIBLE);
        new TitleBarBuilder(titleBarRL).setTitleText("实时开通").setLeftImage(R.mipmap.icon_left_close).setRightText("跳过")
                .setRightTextColor(UIUtils.getColor(R.color.color_ff17bd9c))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BindBankCardActivity.this.finish();
                    }
                }).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
            }
        }).build();
        // The launching intent is expected to carry a "jumpId" string extra, because equals is
        // called on its value directly.
        if (getIntent().getStringExtra("jumpId").equals("1")) {
            rl_right.setVisibility(View.GONE);
        }
    }



    /**
     * 军人三要素验证
     */
    public void junAuthByBankThreeCheck() {
        LoadDialogUtils.initDialog(this);
        JunAuthByBankThreeCheckRequest request = new JunAuthByBankThreeCheckRequest();
        // The card number goes to bankNo, the ID field to idCard, and the edBankName field to
        // realName.
        request.setBankNo(mDatebing.edCdKey.getText().toString().trim());
        request.setIdCard(mDatebing.edIdCardNum.getText().toString().trim());
        request.setRealName(mDatebing.edBankName.getText().toString().trim());

        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).junAuthByBankThreeCheck(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                        super.onSuccess(baseResponse);
                        LoadDialogUtils.onAfter();

                        // UserIdentityActivity keeps a static reference to itself; finishing it
                        // here means going back from the success screen does not return to it.
                        if (UserIdentityActivity.activity != null) {
                            UserIdentityActivity.activity.finish();
                        }
                        ActivityJumpUtils.jumpToActivity(mContext, JunAuthSucessActivity.class, "现役人员保障卡验证", "1");
                        BindBankCardActivity.this.finish();
                    }

                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, msg);
                        XLog.d("NetWork", "版本号：" + msg);
                        // The failure screen opens only when ClickUtils.isFastClick returns true;
                        // the toast and log run on every failure.
                        if (ClickUtils.isFastClick()) {
                            ActivityJumpUtils.jumpToActivity(mContext, JunAuthfallActivity.class, "实时开通", "1");
                        }
                        return super.onFailure(code, msg);
                    }
                });

    }


}
