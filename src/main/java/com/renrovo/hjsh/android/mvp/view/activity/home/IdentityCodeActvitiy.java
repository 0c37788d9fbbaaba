/*
 * Shows the signed-in user's identity QR code and styles the screen by the user's organisation
 * type. Each resume cancels any pending countdown and fires two requests. The user-info request
 * picks backgrounds and a label, and the code request renders a 400x400 QR bitmap and starts a
 * countdown of the returned expiry seconds. When the countdown finishes it requests a new code,
 * which starts the next countdown, so the code keeps refreshing while the screen lives. A 401 from
 * either request opens login and closes this screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.AuthenticationCodeBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.zing.encode.CodeCreator;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 身份码
 */
public class IdentityCodeActvitiy extends BaseActivity {

    private MZBannerView mMZBannerView;
    private RelativeLayout ll_identity, rl_title;
    private ImageView iv_code, iv_b_icon;
    private TextView tv_tiem, tv_user_status, tv_code;
    private Bitmap mBitMap;
     /**
      * Static, so every instance of this screen shares it; getCountdown overwrites it, and
      * onResume and onDestroy cancel whatever it holds.
      */
     static CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.a_identitiy_code;
    }

    @Override
    protected void init() {
        // Runs before the lookups below and assigns titleBarRL, which the user-info response later
        // recolours to match the organisation type.
        initTitle();
        mMZBannerView = findViewById(R.id.new_text_banner);
        ll_identity = findViewById(R.id.ll_identity);
        rl_title = findViewById(R.id.rl_title);
        iv_code = findViewById(R.id.iv_code);
        iv_b_icon = findViewById(R.id.iv_b_icon);
        tv_tiem = findViewById(R.id.tv_tiem);
        tv_user_status = findViewById(R.id.tv_user_status);
        tv_code = findViewById(R.id.tv_code);
    }


    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        titleBarRL.setBackgroundColor(UIUtils.getColor(R.color.color_f4f7fd));
        new TitleBarBuilder(titleBarRL)
                .setTitleText("身份码")
                .setLeftImage(R.mipmap.icon_left_close)
                .setDividerHide(false)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Any pending countdown is cancelled; the request made below fetches a new code.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        // Both requests open the loading dialog, and each callback closes it through
        // LoadDialogUtils.onAfter.
        getUserByNickname();
        getAuthenticationCode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from requesting a new code after the screen is gone.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    //获取用户信息
    public void getUserByNickname() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).getUserInfoByUserId(SharedPreferenceUtil.getUserID(mContext)), new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                // An expired or invalid session (401) sends the user to login and finishes this
                // screen; the dialog is still closed below.
                if (HttpCode.BACK_ERROR_CODE_401.equals(errCode)) {
                    startActivity(new Intent(IdentityCodeActvitiy.this, LoginActivity.class));
                    finish();
                }
                // The error toast appears only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick())
                    ToastUtil.toast(mContext, errMsg);
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + errMsg);
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<UserInfoByUserIdBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                // Only response code "0" restyles the screen; any other code leaves the layout's
                // default look.
                if (data.getCode().equals("0")) {
                    // The ID shown comes from the invite code stored in preferences, not from this
                    // response.
                    tv_code.setText("ID : " + SharedPreferenceUtil.getInviteCode(mContext));
                    // Type "2" and type "1" each hide the status label and use their own images
                    // and colour; any other value, such as "0", shows the "普通用户" label with the
                    // normal-user style.
                    if (data.getData().getUserOrgType().equals("2")) {
                        tv_user_status.setVisibility(View.GONE);
                        rl_title.setBackgroundResource(R.mipmap.icon_user_j_t);
                        iv_b_icon.setBackgroundResource(R.mipmap.iocn_user_j_b);
                        ll_identity.setBackgroundColor(UIUtils.getColor(R.color.color_fff0f6f3));
                        titleBarRL.setBackgroundColor(UIUtils.getColor(R.color.color_fff0f6f3));
                    } else if (data.getData().getUserOrgType().equals("1")) {
                        tv_user_status.setVisibility(View.GONE);
                        ll_identity.setBackgroundColor(UIUtils.getColor(R.color.color_fff8f3ec));
                        titleBarRL.setBackgroundColor(UIUtils.getColor(R.color.color_fff8f3ec));
                        rl_title.setBackgroundResource(R.mipmap.icon_user_q);
                        iv_b_icon.setBackgroundResource(R.mipmap.icon_user_q_b);
                    }else {
                        tv_user_status.setText("普通用户");
                        tv_user_status.setVisibility(View.VISIBLE);
                        rl_title.setBackgroundResource(R.mipmap.icon_user_normal);
                        iv_b_icon.setBackgroundResource(R.mipmap.icon_user_p_b);
                        ll_identity.setBackgroundColor(UIUtils.getColor(R.color.color_fff4f7fd));
                        titleBarRL.setBackgroundColor(UIUtils.getColor(R.color.color_fff4f7fd));
                    }
                }
            }
        });
    }

    public void getCountdown(int lengh) {
        // lengh is in seconds and becomes milliseconds, e.g. 300 gives a 300000 ms countdown that
        // ticks every 1000 ms with nothing done per tick.
        timer = new CountDownTimer(lengh * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Requesting a new code here starts the next countdown on success, which keeps the
                // refresh loop going.
                getAuthenticationCode();

            }
        };
        timer.start();
    }

    //获取身份码
    public void getAuthenticationCode() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).getAuthenticationCode(), new DefaultResponseObserver<BaseResponse<AuthenticationCodeBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {

                // Unlike the user-info request, a failure here shows no toast.
                if (HttpCode.BACK_ERROR_CODE_401.equals(errCode)) {
                    startActivity(new Intent(IdentityCodeActvitiy.this, LoginActivity.class));
                    finish();
                }
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + errMsg);
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<AuthenticationCodeBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                if (data.getCode().equals("0")) {
                    // A missing field or a non-numeric expiry is swallowed here, so no countdown
                    // starts and the code is not refreshed until the next resume.
                    try {
                        tv_tiem.setText("更新时间：" + data.getData().getCreateAt());
                        Bitmap mBitMap = CodeCreator.createQRCode(data.getData().getCode(), 400, 400, null);
                        if (mBitMap != null)
                            iv_code.setImageBitmap(mBitMap);
                        // The expiry arrives as a string, e.g. "300", which is parsed to 300
                        // seconds before the next refresh.
                        getCountdown(Integer.parseInt(data.getData().getExpireSeconds()));
                    }catch (Exception e){

                    }

                }
            }
        });
    }

}
