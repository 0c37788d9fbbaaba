/*
 * Real-name verification screen. The user types a name and an 18-character ID number, and the
 * click handler on tv_real_name checks them locally. idCardCertification then posts them, with the
 * stored user ID, to the idCardCertification endpoint. On a "0" response code the screen may open
 * another activity chosen by the "jumpId" intent extra, then closes; any other result leaves it
 * open with the server message shown. Two more buttons open an external chat link, guarded by
 * isValidIntent, and the special-crowd verification screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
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
import com.renrovo.hjsh.android.model.request.my.IdCardRequest;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SoldierUploadPapersActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.WorkerLoginActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class CertificationActivity extends BaseActivity{

    private EditText ed_cards,ed_name;
    private TextView tv_real_name,tv_kf,tv_special_crowd;

    /**
     * Assigned in init, so it points at the last instance whose init ran; nothing in this class
     * resets it.
     */
    public static CertificationActivity activity;

    @Override
    protected void init() {
        // The title bar is built first, then the input and button views are looked up so
        // setListener can attach handlers to them.
        initTitle();
        activity = this;
        ed_cards = findViewById(R.id.ed_id_card);
        ed_name = findViewById(R.id.ed_user_name);
        tv_real_name = findViewById(R.id.tv_real_name);
        tv_kf = findViewById(R.id.tv_kf);
        tv_special_crowd = findViewById(R.id.tv_special_crowd);
    }

    public void initTitle(){
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("实名认证")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
    }

    /**
     * Paired with the onResume call so the analytics library can measure how long this page is
     * visible.
     */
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

    @Override
    protected int getLayoutId() {
        return R.layout.a_certification;
    }

    @Override
    protected void setListener() {
        // Checks run in a fixed order and stop at the first failure: empty name, name under 2
        // characters, empty ID, ID length other than 18, and only then the tap check. All lengths
        // use trimmed text, so " 张 " counts as one character and triggers the second toast. Only
        // the ID's length is tested, so 17 digits followed by an X passes.
        tv_real_name.setOnClickListener(view -> {
            if (TextUtils.isEmpty(ed_name.getText().toString().trim())){
                ToastUtil.toast(mContext,"请输入姓名");
            }else if (ed_name.getText().toString().trim().length() < 2){
                ToastUtil.toast(mContext,"请输入正确姓名");
            }else if (TextUtils.isEmpty(ed_cards.getText().toString().trim())){
                ToastUtil.toast(mContext,"请输入身份证号");
            }else if (ed_cards.getText().toString().trim().length() != 18){
                ToastUtil.toast(mContext,"请输入正确的18位身份证号");
            }else if (ClickUtils.isFastClick()) {
                idCardCertification();
            }
        });
        tv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    // Builds a VIEW intent for a custom-scheme chat URI. isValidIntent checks
                    // below that some installed activity accepts it, because startActivity would
                    // throw ActivityNotFoundException otherwise.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001"));
                    if (isValidIntent(mContext, intent)) {
                        startActivity(intent);
                    } else {
                        ToastUtil.toast(mContext,"请安装qq");
                    }
                }
            }
        });
        tv_special_crowd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpUtils.jumpToActivity(mContext,SpecialCrowdCertificationActivity.class);
            }
        });
    }

    /**
     * Queries the package manager with no flags for activities matching the intent; an empty list
     * means nothing can handle it.
     */
    public static boolean isValidIntent(Context context, Intent intent){
        List<ResolveInfo> activities = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        return !activities.isEmpty();
    }

    /**
     * Scans each installed package for either of two package names, compared case-insensitively,
     * and returns true at the first match. A null package list, or no match, gives false.
     */
    public static boolean isQQClientAvailable(Context context) throws PackageManager.NameNotFoundException {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the request from the trimmed fields and the user ID held in shared preferences, then
     * shows the loading dialog before posting the JSON body. Every callback path below closes the
     * dialog with LoadDialogUtils.onAfter before showing a toast.
     */
    public void idCardCertification(){
        IdCardRequest request = new IdCardRequest();
        request.setIdCard(ed_cards.getText().toString().trim());
        request.setName(ed_name.getText().toString().trim());
        request.setUserId(SharedPreferenceUtil.getUserID(this));
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).idCardCertification(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext,message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                // Only the string "0" counts as success; any other code shows the server message
                // and keeps the screen open so the input can be corrected.
                if (response.getCode().equals("0")){
                    LoadDialogUtils.onAfter();
                    ToastUtil.toast(CertificationActivity.this,response.getMessage());
                    // jumpId "1" opens SoldierUploadPapersActivity, "2" opens WorkerLoginActivity,
                    // and any other non-empty value just finishes. In every success case the
                    // finish after this block also runs, so this screen closes after the next one
                    // is started.
                    if (!StringUtils.isNull(getIntent().getStringExtra("jumpId"))){
                        if (getIntent().getStringExtra("jumpId").equals("1")){
                            ActivityJumpUtils.jumpToActivity(mContext,SoldierUploadPapersActivity.class);
                        }else if (getIntent().getStringExtra("jumpId").equals("2")){
                            ActivityJumpUtils.jumpToActivity(mContext,WorkerLoginActivity.class);
                        }else {
                            finish();
                        }
                    }
                    finish();
                }else {
                    LoadDialogUtils.onAfter();
                    ToastUtil.toast(CertificationActivity.this,response.getMessage());
                }
            }
        });
    }

}
