/*
 * Lets the signed-in user submit an invite code or phone number as their referrer. init looks up
 * the input and submit views and builds the title bar; setListener attaches the submit handler,
 * which rejects blank input with a toast and otherwise calls setReferee. setReferee posts the
 * stored user id with the trimmed input as a JSON body, closes the screen on success and shows the
 * server's message on failure. onPause and onResume report the page to Umeng analytics.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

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
import com.renrovo.hjsh.android.model.request.my.SetRefereeRequest;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class InviteCodeActivity extends BaseActivity {
    /**
     * Holds the code typed by the user; it is read and trimmed both when validating and when
     * building the request.
     */
    private EditText ed_cdKey;
    private TextView tv_band_ed_cdKey;
    @Override
    protected void init() {
        ed_cdKey=findViewById(R.id.ed_cdKey);
        tv_band_ed_cdKey=findViewById(R.id.tv_band_ed_cdKey);
        initTitle();
    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);

        new TitleBarBuilder(titleBarRL)
                .setTitleText("邀请码")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_invite_code;
    }

    @Override
    protected void setListener() {
        tv_band_ed_cdKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces, such as "   ", counts as empty
                // and shows the prompt instead of sending a request.
                if(!TextUtils.isEmpty(ed_cdKey.getText().toString().trim())){

                    setReferee();

                }else{
                    ToastUtil.toast(InviteCodeActivity.this, "请输入邀请码或手机号");
                }
            }
        });

    }

    /**
     * The request is built from the same trimmed text the click handler checked, so leading or
     * trailing spaces never reach the server.
     */
    public void setReferee() {
        LoadDialogUtils.initDialog(this);
        SetRefereeRequest request = new SetRefereeRequest ();
        request.setUserId(SharedPreferenceUtil.getUserID(this));
        request.setInviteCode(ed_cdKey.getText().toString().trim());
        LoadDialogUtils.initDialog(this);

        // Both callbacks close the loading dialog before anything else so it does not stay on
        // screen after the call ends, and each still runs the superclass callback.
        Http.post(Http.createService(API .class).setReferee(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                XLog.d("NetWork","版本号："+message);
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                //加载完成，取消loading
                LoadDialogUtils.onAfter();
                // Closing the activity on success returns the user to the previous screen; no
                // success message is shown here.
                finish();

            }
        });

    }



    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume call below so Umeng analytics can measure time spent on this
        // page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
