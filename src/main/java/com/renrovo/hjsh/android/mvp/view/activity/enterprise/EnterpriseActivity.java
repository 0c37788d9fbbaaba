/*
 * Lets a user bind a welfare card key. The screen has a title bar whose close icon finishes the
 * activity, a key field, and a bind button. The button posts the trimmed key and the stored user
 * id through Http to API.writeCardNoByUser. On success the activity finishes; on failure the
 * server message is shown as a toast. onResume and onPause report the page to MobclickAgent
 * analytics.
 */
package com.renrovo.hjsh.android.mvp.view.activity.enterprise;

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
import com.renrovo.hjsh.android.model.request.my.WriteCardNoByUserRequest;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

//TODO 企业用户认证
public class EnterpriseActivity extends BaseActivity {

    private EditText ed_cdKey;
    private TextView tv_band_ed_cdKey;

    @Override
    protected void init() {
        // Views are looked up before initTitle and before setListener uses tv_band_ed_cdKey.
        ed_cdKey = findViewById(R.id.ed_cdKey);
        tv_band_ed_cdKey = findViewById(R.id.tv_band_ed_cdKey);
        initTitle();
    }

    public void initTitle() {

        // titleBarRL is not declared in this class, so it comes from BaseActivity.
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("企业用户")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EnterpriseActivity.this.finish();
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {
        tv_band_ed_cdKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed first, so input of only spaces counts as empty and shows the
                // toast instead of sending a request.
                if (!TextUtils.isEmpty(ed_cdKey.getText().toString().trim())) {
                    writeCardNoByUser();
                } else {
                    ToastUtil.toast(EnterpriseActivity.this, "请输入正确的输入福利卡号");
                }
            }
        });
    }

    /**
     * todo : 1.企业用户身份认证
     */
    public void writeCardNoByUser() {
        LoadDialogUtils.initDialog(this);
        WriteCardNoByUserRequest signRequest = new WriteCardNoByUserRequest();
        // The user id is read from SharedPreferenceUtil; the key field supplies the card key.
        signRequest.setUserId(SharedPreferenceUtil.getUserID(this));
        signRequest.setCdKey(ed_cdKey.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).writeCardNoByUser(RequestJsonBody.getInstance().getRequest(signRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                // Closes the loading dialog on failure, matching the onAfter call in onSuccess.
                LoadDialogUtils.onAfter();
                ToastUtil.toast(EnterpriseActivity.this.mContext, msg);
                XLog.d("NetWork", "版本号：" + msg);
                // Returns the base observer's result so its own failure handling still applies.
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> info) {
                // The base success handling runs first, then the dialog closes and the screen
                // finishes.
                super.onSuccess(info);
                LoadDialogUtils.onAfter();
                EnterpriseActivity.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_enterprise;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below, so analytics sees when the page is shown and
        // left.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
