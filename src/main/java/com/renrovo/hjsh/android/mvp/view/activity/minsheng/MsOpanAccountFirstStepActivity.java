/*
 * Shows the first account-opening screen with name, phone and code inputs. A tap on tv_next opens
 * MsBindBankCardActivity without reading the three inputs, and tv_sms_code has no action in the
 * click handler.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

/**
 *
 * @des 开户第一步
 **/
public class MsOpanAccountFirstStepActivity extends BaseActivity {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_open_account_first;
    }

    @Override
    protected void init() {
        // Fills the @BindView fields and attaches the @OnClick handler; no bound field may be used
        // before this line.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this,"开户");
    }

    @Override
    protected void setListener() {

    }



    @OnClick({R.id.tv_sms_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // Both ids share one handler, so the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.tv_sms_code:
                break;
            case R.id.tv_next:
                ActivityJumpUtils.jumpToActivity(this,MsBindBankCardActivity.class);
                break;
        }
    }
}
