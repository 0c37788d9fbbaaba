/*
 * Shows the user's bound phone number and the tail of the bound card, and routes taps on four rows
 * to the screens that change the phone, change the card, manage the password or cancel the
 * account. ButterKnife.bind in onCreate fills the view fields. On every onResume, settingCurrent
 * reloads both text fields from WalletApi, so returning from a change screen shows fresh values.
 * The static activity field lets other screens reach the live instance.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.merchants.SettingCurrentBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class MsSettingActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.rl_bind_card)
    RelativeLayout rlBindCard;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;

    /**
     * This class assigns it in init and clears it in onDestroy when it still points at that
     * instance, so it points at the last live instance whose init ran.
     */
    public static MsSettingActivity activity;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding right after super.onCreate fills the @BindView fields before onResume can call
        // settingCurrent, whose callback writes to tvPhone and tvCardNum.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only the first, so edits made on the screens opened from
        // onViewClicked appear once the user comes back.
        settingCurrent();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance that is destroyed after a newer one ran init
        // from clearing the newer one's reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this,"设置");
        activity = this;
    }

    @OnClick({R.id.rl_phone, R.id.rl_bind_card, R.id.rl_logout,R.id.rl_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone://手机号
                // The phone row passes the currently shown number as the extra; before
                // settingCurrent has answered, that is whatever text the layout gives tvPhone.
                ActivityJumpUtils.jumpToActivity(mContext, MsChangePhoneNumberActvitiy.class,tvPhone.getText().toString());
                break;
            case R.id.rl_bind_card://换绑银行卡
                ActivityJumpUtils.jumpToActivity(mContext, MsChangeBankCardActivity.class);
                break;
            case R.id.rl_logout://注销账号
                ActivityJumpUtils.jumpToActivity(mContext, MsAccountCancellationActivity.class);
                break;
            case R.id.rl_pwd:
                ActivityJumpUtils.jumpToActivity(mContext, MsPwdManageActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_setting;
    }

    @Override
    protected void setListener() {

    }

    public void settingCurrent() {
        //loading...
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).settingCurrent(), new DefaultResponseObserver<BaseResponse<SettingCurrentBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                // The failure message is toasted only when ClickUtils.isFastClick() returns true;
                // the log and the dialog close happen regardless.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<SettingCurrentBean> response) {
                super.onSuccess(response);
                // Both text fields come from the same SettingCurrentBean: getCardTailNo for the
                // card row and getMobilePhone for the phone row.
                tvCardNum.setText(response.getData().getCardTailNo());
                tvPhone.setText(response.getData().getMobilePhone());
                LoadDialogUtils.onAfter();
            }
        });
    }
}
