/*
 * Shows the entry screen for military-benefit verification and sends each of five option rows to
 * its matching verification screen. Each time the screen resumes, junStatus posts a status query.
 * Its success callback stores the returned status code and hint text in JunType and JunTypeDesc,
 * which onClick then reads. When JunType is "3", tapping any row opens the under-review screen
 * with the hint text and closes this one instead of starting a new verification. A 401 failure
 * sends the user to login.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.soldier;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.my.IdCardIsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierBankActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierUploadPhotoidActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

/**
 * 惠军权益首页
 */
public class SoldierDiscountsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_soldier_1, ll_soldier_2, ll_soldier_3, ll_soldier_4, ll_soldier_5;

    private IdCardIsBean idCardIsBean;
    private String status = "0";
    /**
     * Status code from the last successful query, held as text. It stays "0" until a response
     * arrives, so taps made before then go straight to the verification screens.
     */
    private String JunType = "0";
    private String JunTypeDesc = "";	//我的权益认证中的提示文本
    /**
     * Static handle to the latest instance, set in init and cleared in onDestroy.
     */
    public static SoldierDiscountsActivity activity;
    @Override
    protected int getLayoutId() {
        return R.layout.a_soldier_discounts;
    }

    @Override
    protected void init() {
        initTitle();
        activity = this;
        ll_soldier_1 = (LinearLayout) findViewById(R.id.ll_soldier_1);
        ll_soldier_2 = (LinearLayout) findViewById(R.id.ll_soldier_2);
        ll_soldier_3 = (LinearLayout) findViewById(R.id.ll_soldier_3);
        ll_soldier_4 = (LinearLayout) findViewById(R.id.ll_soldier_4);
        ll_soldier_5 = (LinearLayout) findViewById(R.id.ll_soldier_5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The query runs on every resume rather than once in init, so coming back from a
        // verification screen refreshes JunType before the next tap.
        junStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points to this instance, so destroying an
        // older copy does not wipe out a newer instance that init has already stored.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        ll_soldier_1.setOnClickListener(this);
        ll_soldier_2.setOnClickListener(this);
        ll_soldier_3.setOnClickListener(this);
        ll_soldier_4.setOnClickListener(this);
        ll_soldier_5.setOnClickListener(this);
    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("惠军权益")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }

    @Override
    public void onClick(View v) {
        //判断跳转审核中界面
        if (JunType.equals("3")) {
            // Status "3" blocks every row, whichever one was tapped. This screen is closed so that
            // going back does not return to the option list.
            ActivityJumpUtils.jumpToActivity(this, SoldierUnderReviewActivity.class, JunTypeDesc);
            finish();
        } else {
            switch (v.getId()) {
                case R.id.ll_soldier_1:

                    // Each row passes a title and a type code from "1" to "5". Only the
                    // serving-soldier row goes to the bank screen; the other four share the photo
                    // upload screen.
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierBankActivity.class, "现役军人认证", "1");

                    break;
                case R.id.ll_soldier_2:

                    ActivityJumpUtils.jumpToActivity(mContext, SoldierUploadPhotoidActivity.class, "退役士兵认证", "2");

                    break;
                case R.id.ll_soldier_3:

                    ActivityJumpUtils.jumpToActivity(mContext, SoldierUploadPhotoidActivity.class, "退役军官认证", "3");

                    break;
                case R.id.ll_soldier_4:

                    ActivityJumpUtils.jumpToActivity(mContext, SoldierUploadPhotoidActivity.class, "军队离退休人员认证", "4");

                    break;
                case R.id.ll_soldier_5:

                    ActivityJumpUtils.jumpToActivity(mContext, SoldierUploadPhotoidActivity.class, "军人遗属认证", "5");

                    break;
            }
        }
    }

    //查询惠军认证状态

    public void junStatus() {
        Http.post(Http.createService(JunAPi.class)
                        .junStatus(),
                new DefaultResponseObserver<BaseResponse<JunStatusBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        // A 401 code starts login and closes this screen. The loading dialog is
                        // still dismissed and the base failure handling still runs afterwards.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<JunStatusBean> junStatusBeanBaseResponse) {
                        super.onSuccess(junStatusBeanBaseResponse);
                        LoadDialogUtils.onAfter();
                        // The "" + concatenation turns whatever getJunStatus returns into a
                        // string. A null becomes the text "null", which does not equal "3", so the
                        // rows stay open.
                        JunType = "" + junStatusBeanBaseResponse.getData().getJunStatus();
                        JunTypeDesc = "" + junStatusBeanBaseResponse.getData().getJunTypeDesc();
                    }
                });
    }
}
