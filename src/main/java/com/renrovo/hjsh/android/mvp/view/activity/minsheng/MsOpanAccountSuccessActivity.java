/*
 * Shows the account-opened screen with account, bank name and state text views. None of them is
 * filled here, and the only action is tv_next, which opens MsFinancialPurseActivity.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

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
 * @des 开户成功
 **/
public class MsOpanAccountSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_account_state)
    TextView tvAccountState;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_open_account_success;
    }

    @Override
    protected void init() {
        // Binding has to happen before the title set-up and before any click can reach
        // onViewClicked().
        ButterKnife.bind(this);
        TitleUtils.initTitle(this,"开户成功");
    }

    @Override
    protected void setListener() {

    }



    /**
     * Takes no View argument because this handler serves just tv_next.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        //跳转到钱包
        ActivityJumpUtils.jumpToActivity(mContext,MsFinancialPurseActivity.class);
    }
}
