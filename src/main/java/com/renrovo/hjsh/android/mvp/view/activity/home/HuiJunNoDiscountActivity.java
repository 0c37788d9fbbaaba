/*
 * A screen for users without the discount. Cancel closes it, and the auth button asks the server
 * for the user's current authentication status. On success it opens the page that matches the
 * status code and type, then closes. On failure it stays open, shows the message only when
 * ClickUtils.isFastClick allows, and logs it.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthSucessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthInActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * @Description:  惠军专享页面
 */
public class HuiJunNoDiscountActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_go_auth)
    TextView tvGoAuth;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "惠军专享");
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_hj_no_discount;
    }

    /**
     * Both ids go to this one method through ButterKnife and are told apart by view id.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_go_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_go_auth:
                junStatus();
                break;
        }
    }

    /**
     * 获取当前惠军认证状态
     */
    public void junStatus() {
        // Every tap sends a fresh request.
        Http.post(Http.createService(API.class).junStatus(), new DefaultResponseObserver<BaseResponse<JunStatusBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                // The toast appears only when ClickUtils.isFastClick returns true; the log line is
                // written either way.
                if(ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext,msg);
                }
                XLog.d("NetWork","版本号："+msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<JunStatusBean> response) {
                super.onSuccess(response);
                // Status 0 opens the benefits page. Status 2 opens one of two web pages, chosen by
                // whether the type is 6. Statuses 3 and 4 open a screen only for type 2 or 6. Any
                // other status, or any other type in those branches, opens nothing but still
                // reaches finish.
                if(response.getData().getJunStatus()==0){
                    //未认证
                    ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);
                }else if(response.getData().getJunStatus()==2){
                    //待审核
                    if(response.getData().getJunType()==6){
                        ActivityJumpUtils.jumpShareX5Webview(mContext,"https://h5.service.example/soldier-family");
                    }else {
                        ActivityJumpUtils.jumpShareX5Webview(mContext,"https://h5.service.example/soldier-own");
                    }
                }else if(response.getData().getJunStatus()==3){
                    //审核通过
                    if(response.getData().getJunType()==2){
                        // Type 2 passes the response's refuse-reason field as the first extra, the
                        // same way the status 4 branch does, while type 6 passes a fixed label;
                        // "1" is the second extra in all four calls.
                        ActivityJumpUtils.jumpToActivity(mContext,RetirementJunAuthInActivity.class, response.getData().getRefuseReason(), "1");
                    }else if(response.getData().getJunType()==6){
                        ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthSucessActivity.class, "军属亲友", "1");
                    }
                }else if(response.getData().getJunStatus()==4){
                    //审核不通过
                    if(response.getData().getJunType()==2){
                        ActivityJumpUtils.jumpToActivity(mContext,RetirementJunAuthfallActivity.class,
                                response.getData().getRefuseReason(), "1");
                    }else if(response.getData().getJunType()==6){
                        ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthfallActivity.class, "军属亲友", "1");
                    }
                }
                // Runs after every successful response, including cases that open no page, so a
                // success always closes this screen.
                finish();
            }

        });
    }
}
