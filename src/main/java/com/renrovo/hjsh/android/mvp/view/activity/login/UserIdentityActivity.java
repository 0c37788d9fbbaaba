/*
 * Lets the user pick one of several identity or opening routes, each of which opens its own
 * screen, or skip to the main screen. On init it binds the views, sets the title and asks the
 * server for an auth type string. That string decides whether the active-duty list option or the
 * bank-card option is visible. Each option opens its screen with "0" as the extra, and the skip
 * text opens MainActivity with "2".
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.soldier.BindBankCardActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class UserIdentityActivity extends BaseActivity {
    @BindView(R.id.tv_active_list)
    LinearLayout tvActiveList;
    //退伍军人
    @BindView(R.id.tv_ex_serviceman)
    LinearLayout tvExServiceman;
    //老兵战友
    @BindView(R.id.tv_soldiers_friends)
    LinearLayout tvSoldiersFriends;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    //稍后开通
    @BindView(R.id.tv_open_hy)
    TextView tv_open_hy;
    @BindView(R.id.ll_sskt_bank)
    LinearLayout ll_sskt_bank;
    /**
     * Set in init and cleared in onDestroy. SoldierYdzAuthActivity closes this screen through
     * ActivityManager, not through this field.
     */
    public static UserIdentityActivity activity;

    @Override
    protected void init() {
        // Binding happens here, before the text, the title and the request below use any bound
        // view.
        ButterKnife.bind(this);
        tv_open_hy.setText("跳过，稍后认证");
        TitleUtils.initTitle(this, "开通惠军权益");
        activity = this;
        getJunAuthType();
    }

    /**
     * The response data is a single string. Only the exact value "junNo" shows the active-duty
     * list option and hides the bank option; every other value does the reverse. After a success,
     * exactly one of the two is visible.
     */
    public void getJunAuthType() {
        LoadDialogUtils.initDialog(this);
        API api = Http.createService(API.class);
        Http.post(api.getJunAuthType(), new DefaultResponseObserver<BaseResponse<String>>() {

            @Override
            public String onFailure(String failureCode, String message) {
                LoadDialogUtils.onAfter();
                // A message that StringUtils.isNull rejects is not shown as a toast, but the
                // dialog still closes and the message is still logged.
                if (!StringUtils.isNull(message)) {
                    ToastUtil.toast(UserIdentityActivity.this.mContext, message);
                }
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(failureCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> BaseResponse) {
                super.onSuccess(BaseResponse);
                LoadDialogUtils.onAfter();
                if (BaseResponse.getData().equals("junNo")) {
                    ll_sskt_bank.setVisibility(View.GONE);
                    tvActiveList.setVisibility(View.VISIBLE);
                } else {
                    tvActiveList.setVisibility(View.GONE);
                    ll_sskt_bank.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this instance, so destroying an older
        // screen does not wipe out a newer screen's reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_open_soldier_interrests;
    }

    @Override
    protected void setListener() {

    }


    /**
     * Each branch navigates only when ClickUtils.isFastClick() returns true. This check runs in
     * addition to the debouncing listener that the binding installs.
     */
    @OnClick({R.id.ll_ydzkt, R.id.ll_sskt_bank, R.id.tv_active_list, R.id.tv_ex_serviceman, R.id.tv_soldiers_friends, R.id.tv_open_hy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ydzkt:
                if (ClickUtils.isFastClick()) {
                    // Passing "0" keeps the skip action visible on the auth screen, and that
                    // screen later passes "0" on to the review screen.
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierYdzAuthActivity.class, "0");
                }
                break;
            case R.id.ll_sskt_bank:
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, BindBankCardActivity.class, "0");
                }
                break;
            //现役开通
            case R.id.tv_active_list:
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierBankActivity.class, "0");
                }
                break;
            //退伍军人
            case R.id.tv_ex_serviceman:
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierUploadPhotoidActivity.class, "0");
                }
                break;
            case R.id.tv_soldiers_friends:
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierFriendsAuthActivity.class, "0");
                }
                break;
            case R.id.tv_open_hy:
                if (ClickUtils.isFastClick()) {
                    // Skips the identity setup and opens MainActivity with the same "2" that the
                    // auth screen's skip action uses.
                    ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                }
                break;
        }
    }
}
