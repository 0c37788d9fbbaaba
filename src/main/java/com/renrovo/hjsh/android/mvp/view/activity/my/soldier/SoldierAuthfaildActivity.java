/*
 * Shows why the user's military certification was rejected, using the JunStatusBean passed in the
 * "data" extra. The confirm button tells the server that the user accepts the rejection. On
 * success it opens SoldierDiscountsActivity and closes this screen. On a 401 it opens the login
 * screen instead.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.soldier;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class SoldierAuthfaildActivity extends BaseActivity {

    private TextView tv_describe;
    private TextView tv_faild;//失败原因
    private TextView tv_success;
    /**
     * Read once in init from the intent and used only to fill the two text views.
     */
    private JunStatusBean statusBean;


    @Override
    protected int getLayoutId() {
        return R.layout.a_soldier_auth_faild;
    }

    @Override
    protected void init() {
        //绑定控件id
        initTitle();
        tv_describe = findViewById(R.id.tv_describe);
        tv_faild = findViewById(R.id.tv_faild);//失败原因
        tv_success = findViewById(R.id.tv_success);

        // Null when the caller passed no "data" extra; then both text views keep whatever text the
        // layout gives them.
        statusBean = (JunStatusBean) getIntent().getSerializableExtra("data");
        if (statusBean != null) {
            if (!StringUtils.isNull(statusBean.getJunTypeDesc())) {
                // The certification type description gets the fixed suffix "认证审核失败"; an empty
                // description leaves the view unchanged.
                tv_describe.setText(statusBean.getJunTypeDesc() + "认证审核失败");//describe认证审核失败
            }
            if (!StringUtils.isNull(statusBean.getRefuseReason())) {
                // The server's refusal reason is shown as is, only when it is not empty.
                tv_faild.setText(statusBean.getRefuseReason());//失败原因
            }
        }
    }

    @Override
    protected void setListener() {
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new confirmation request; nothing here blocks repeat taps.
                userConfirmJunRefuse();    //已确定不通过
            }
        });
    }

    /**
     * 告知后台用户已确定不通过
     */
    public void userConfirmJunRefuse() {
        Http.post(Http.createService(JunAPi.class).userConfirmJunRefuse(),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        // Dismisses the loading dialog before leaving, then finish removes this
                        // page so Back does not return to the rejection notice.
                        LoadDialogUtils.onAfter();
                        //跳转会员特权——军人
                        ActivityJumpUtils.jumpToActivity(mContext, SoldierDiscountsActivity.class);
                        finish();
                    }

                    @Override
                    public String onFailure(@HttpCode.BackErrorCode String code, String message) {
                        // A 401 opens the login screen and closes this one; the server message is
                        // shown as a toast for every failure, including 401.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, message);
                        return super.onFailure(code, message);
                    }
                });
    }

    //标题
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("惠军权益")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
