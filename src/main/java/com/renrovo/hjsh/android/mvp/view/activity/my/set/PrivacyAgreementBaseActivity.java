/*
 * Shows the user agreement screen and, depending on which row was tapped, opens one of two
 * agreement web pages in the in-app web view.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.set;

import android.view.View;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.databinding.ActivityPrivacyAgreementBinding;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.base.BaseVmActivity;

public class PrivacyAgreementBaseActivity extends BaseVmActivity<ActivityPrivacyAgreementBinding> implements View.OnClickListener {
    @Override
    protected void init() {
        TitleUtils.initTitle(this, "用户协议");
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        // Each of the two row ids opens its own agreement page through jumpX5Webview. Any other id
        // matches no case, so the tap does nothing.
        switch (v.getId()) {
            case R.id.ll_certification:
                ActivityJumpUtils.jumpX5Webview(this, "https://h5.sample-app.example/agreement-solider-user-privacy?appDef=android");
                break;
            case R.id.ll_replace_mobile:
                ActivityJumpUtils.jumpX5Webview(this, "https://h5.sample-app.example/agreement-solider");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }
}
