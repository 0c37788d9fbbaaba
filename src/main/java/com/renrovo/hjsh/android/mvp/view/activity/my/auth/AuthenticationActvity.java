/*
 * Lets a user start verification, skip it, open an app-store page, contact online support or
 * change the bound phone number. Views are looked up in init and listeners attached in
 * setListener. Tapping tv_auth requests the current verification status, and junStatus opens a
 * different screen for each status code. The "jumpId" intent extra decides how the user leaves:
 * when it is absent, skipping opens MainActivity while the close button and the back key open
 * LoginActivity; when it is present, each of these only finishes. onPause and onResume pass the
 * lifecycle on to the analytics agent.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.auth;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.ReplaceMobileActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierAuthfaildActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierDiscountsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierUnderReviewActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.meiqia.MQGlideImageLoader4;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.HashMap;

// 实名认证
public class AuthenticationActvity extends BaseActivity {
    private TextView tv_auth;
    private LinearLayout ll_text;
    private TextView tv_updata_phone;
    private TextView tv_kf;
    private TextView tv_jump_auth;
    private final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.a_authentication;
    }

    @Override
    protected void init() {
        initTitle();
        tv_auth = findViewById(R.id.tv_auth);
        ll_text = findViewById(R.id.ll_text);
        tv_updata_phone = findViewById(R.id.tv_updata_phone);
        tv_kf = findViewById(R.id.tv_kf);
        tv_jump_auth = findViewById(R.id.tv_jump_auth);   //跳过认证

    }

    @Override
    protected void setListener() {
        //跳过认证
        tv_jump_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The skip choice is saved as "0" before either branch below runs.
                SharedPreferenceUtil.setJumpUserType(mContext, "0");
                // With no "jumpId" extra, MainActivity opens with the extra "2" and this screen
                // closes; with one, this screen only closes.
                if (StringUtils.isNull(getIntent().getStringExtra("jumpId"))) {
                    ActivityJumpUtils.jumpToMainActivity(AuthenticationActvity.this, MainActivity.class, null, "2");
                    finish();
                } else {
                    finish();
                }
            }
        });
        tv_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a new status request and shows the loading dialog again.
                junStatus();
            }
        });

        ll_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the app-store URI first. resolveActivity returns null when no installed
                // app can handle it, and in that case the same package page opens through a web
                // URL instead.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=com.woniuyanglao"));
                if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
                    startActivity(intent);
                } else {//没有应用市场，通过浏览器跳转输出
                    Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.woniuyanglao");
                    Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(marketIntent);
                }
            }
        });
        //在线客服
        tv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image loader is set on each tap, before the support chat screen is built.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                conversationWrapper();
            }
        });
        // 跳转换绑手机号
        tv_updata_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpUtils.jumpToActivity(mContext, ReplaceMobileActivity.class);
            }
        });

    }

    /**
     * Asks the server for the verification status and routes on getJunStatus(): 0 opens
     * SoldierDiscountsActivity, 1 does nothing, 2 opens MainActivity with "2", 3 opens
     * SoldierUnderReviewActivity with getJunTypeDesc(), and 4 opens SoldierAuthfaildActivity with
     * the whole bean and true. Any other code, or null data, leaves the user on this screen.
     */
    public void junStatus() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(JunAPi.class).junStatus(), new DefaultResponseObserver<BaseResponse<JunStatusBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // A 401 code sends the user to LoginActivity and closes this screen; every
                // failure, 401 included, then closes the dialog and logs the message.
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    startActivity(new Intent(AuthenticationActvity.this, LoginActivity.class));
                    finish();
                }
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<JunStatusBean> junStatusBeanBaseResponse) {
                super.onSuccess(junStatusBeanBaseResponse);
                // The dialog is closed before any routing, so it does not stay over the next
                // screen.
                LoadDialogUtils.onAfter();
                if (junStatusBeanBaseResponse.getData() != null) {
                    // Example: a reply with junStatus 3 opens SoldierUnderReviewActivity carrying
                    // its type description, while junStatus 5 matches no branch and nothing
                    // happens.
                    if (junStatusBeanBaseResponse.getData().getJunStatus() == 0) {
                        // 去实名认证
                        ActivityJumpUtils.jumpToActivity(AuthenticationActvity.this, SoldierDiscountsActivity.class);
                    } else if (junStatusBeanBaseResponse.getData().getJunStatus() == 1) {
                        // 状态 1 不做处理
                    } else if (junStatusBeanBaseResponse.getData().getJunStatus() == 2) {
                        // 去首页
                        ActivityJumpUtils.jumpToMainActivity(AuthenticationActvity.this, MainActivity.class, null, "2");
                    } else if (junStatusBeanBaseResponse.getData().getJunStatus() == 3) {
                        // 去审核中页面
                        ActivityJumpUtils.jumpToActivity(AuthenticationActvity.this, SoldierUnderReviewActivity.class, junStatusBeanBaseResponse.getData().getJunTypeDesc());
                    } else if (junStatusBeanBaseResponse.getData().getJunStatus() == 4) {
                        // 审核失败跳转至惠军认证界面
                        ActivityJumpUtils.jumpToActivity(AuthenticationActvity.this, SoldierAuthfaildActivity.class, junStatusBeanBaseResponse.getData(), true);
                    }
                }
            }
        });
    }

    /*********************************************  美洽在线客服  ****************************************************/
    private void conversationWrapper() {
        // Forwards to conversation(), the method that opens the chat, and adds nothing else.
        conversation();
    }

    private void conversation() {
        // The stored nickname and user ID are sent as client info, and the user ID is also the
        // customized id, so the support chat is tied to the logged-in account.
        HashMap<String, String> clientInfo = new HashMap<>();
        clientInfo.put("name", SharedPreferenceUtil.getNickname(this));
        clientInfo.put("userid", SharedPreferenceUtil.getUserID(this));
        startActivity(new MQIntentBuilder(mContext).setCustomizedId(SharedPreferenceUtil.getUserID(mContext))
                .setClientInfo(clientInfo).build()
        );
    }

    /*********************************************  美洽在线客服  ****************************************************/

    public void initTitle() {
        // titleBarRL is not declared in this class, so it comes from the BaseActivity hierarchy;
        // the left button follows the same "jumpId" rule as onKeyDown.
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText(" ")
                .setLeftImage(R.mipmap.icon_left_close)

                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (StringUtils.isNull(getIntent().getStringExtra("jumpId"))) {
                            ActivityJumpUtils.jumpToActivity(AuthenticationActvity.this, LoginActivity.class);
                            finish();
                        } else {
                            finish();
                        }
                    }
                })
                .build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled, and returning true consumes it; the up event
        // and every other key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            /**以下是处理监听返回键，finish主窗口**/
            if (StringUtils.isNull(getIntent().getStringExtra("jumpId"))) {
                ActivityJumpUtils.jumpToActivity(this, LoginActivity.class);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports this page's pause to the analytics agent after the framework's own onPause.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page's resume to the analytics agent, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }
}
