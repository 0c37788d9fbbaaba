/*
 * Shows the entry points for opening soldier benefits and sends each tapped entry to its own
 * screen. On init it binds views, sets the title, stores itself in the static field and at once
 * requests the account's auth type. The reply decides which of two entries, tvActiveList or
 * ll_sskt_bank, is visible. Until that reply arrives, or if it carries no data, both keep the
 * visibility the layout gives them, and a failed request opens JunAuthfallActivity instead. Every
 * tap reaches onViewClicked through the @OnClick binding, so setListener registers nothing.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth;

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
import com.renrovo.hjsh.android.mvp.view.activity.login.JunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierBankActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierFriendsAuthActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierUploadPhotoidActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierYdzAuthActivity;
import com.renrovo.hjsh.android.mvp.view.activity.soldier.BindBankCardActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

/**
 * 开通惠军权益页面，提供各认证方式入口
 */
public class OpenSoldierInterestsActivity extends BaseActivity {
    /**
     * Filled in when init calls ButterKnife.bind; tvActiveList and ll_sskt_bank are the two
     * entries whose visibility getJunAuthType switches.
     */
    @BindView(R.id.tv_active_list)
    LinearLayout tvActiveList;
    @BindView(R.id.tv_ex_serviceman)
    LinearLayout tvExServiceman;
    @BindView(R.id.tv_soldiers_friends)
    LinearLayout tvSoldiersFriends;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_open_hy)
    TextView tv_open_hy;
    @BindView(R.id.ll_sskt_bank)
    LinearLayout ll_sskt_bank;
    /**
     * Assigned in init to the instance being initialised. A later instance overwrites it, and it is
     * cleared in onDestroy when it still refers to the instance being destroyed.
     */
    public static OpenSoldierInterestsActivity OpenSoldierInterestsActivity;



    @Override
    protected int getLayoutId() {
        return R.layout.a_3_open_soldier_interrests;
    }

    @Override
    protected void init() {
        // Binding has to come first: the callbacks of getJunAuthType write to tvActiveList and
        // ll_sskt_bank, which are null until this runs.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "开通惠军权益");
        OpenSoldierInterestsActivity = this;
        // The request is sent on every init, and the loading dialog it opens is closed in both of
        // its callbacks.
        getJunAuthType();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's reference in place when an older instance is
        // destroyed after it.
        if (OpenSoldierInterestsActivity == this) {
            OpenSoldierInterestsActivity = null;
        }
        super.onDestroy();
    }


    /**
     * Six ids lead here, and iv_image is not among them. Each navigation except tv_open_hy runs
     * only when ClickUtils.isFastClick() returns true, and each passes the extra "1" to its target
     * screen.
     */
    @OnClick({R.id.tv_ex_serviceman, R.id.tv_active_list, R.id.tv_soldiers_friends, R.id.tv_open_hy,R.id.ll_sskt_bank,R.id.ll_ydzkt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_active_list:

                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierBankActivity.class, "1");
                }
                break;
            case R.id.tv_ex_serviceman:
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierUploadPhotoidActivity.class, "1");
                }
                break;
            case R.id.tv_soldiers_friends:
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierFriendsAuthActivity.class, "1");
                }
                break;
            case R.id.ll_sskt_bank:
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, BindBankCardActivity.class, "1");
                }
                break;
            case R.id.ll_ydzkt:
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierYdzAuthActivity.class, "1");
                }
                break;
            // Opens the fixed page in the web view with no click check, so each tap opens it
            // again.
            case R.id.tv_open_hy:
                String url = "https://h5.app-host.example/soldier-unauthorized";
                ActivityJumpUtils.jumpShareX5Webview(mContext, url);
                break;
        }
    }

    //根据惠军真实状态来判断显示  实时开通和绑定银行卡开通
    public void getJunAuthType() {
        // The dialog is shown before the request is sent; both callbacks call
        // LoadDialogUtils.onAfter to close it.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).getJunAuthType(), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                // On failure the user goes to JunAuthfallActivity with the extras "实时开通" and "1",
                // but only when isFastClick() returns true; the super result is returned either
                // way.
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, JunAuthfallActivity.class, "实时开通", "1");
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                super.onSuccess(stringBaseResponse);
                LoadDialogUtils.onAfter();
                // Example: data "junNo" hides ll_sskt_bank and shows tvActiveList, and any other
                // value (equals is case-sensitive) does the reverse. When StringUtils.isNull
                // reports the data as absent, neither entry changes.
                if (!StringUtils.isNull(stringBaseResponse.getData())){
                    if (stringBaseResponse.getData().equals("junNo")) {
                        ll_sskt_bank.setVisibility(View.GONE);
                        tvActiveList.setVisibility(View.VISIBLE);
                    } else {
                        tvActiveList.setVisibility(View.GONE);
                        ll_sskt_bank.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

}
