/*
 * Shows the transaction-password management screen with two rows: one opens the password-change
 * screen and the other opens the reset screen. init binds the views and sets the title. Clicks
 * from both rows reach onViewClicked, which picks where to go by view id.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class MsPwdManageActivity extends BaseActivity {

    @BindView(R.id.rl_pwd_update)
    RelativeLayout rlPwdUpdate;
    @BindView(R.id.rl_pwd_unlock)
    RelativeLayout rlPwdUnlock;

    @Override
    protected void init() {
        // Binding also attaches the click listeners to both rows, so it must run before the rows
        // can respond.
        ButterKnife.bind(this);
        TitleUtils.initTitle(MsPwdManageActivity.this, "交易密码管理");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_pwd_manage;
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.rl_pwd_unlock, R.id.rl_pwd_update})
    public void onViewClicked(View view) {
        // Any id other than the two rows falls to default and does nothing.
        switch (view.getId()) {
            case R.id.rl_pwd_update:
                ActivityJumpUtils.jumpToActivity(mContext, MsChangePwdActivity.class);
                break;
            case R.id.rl_pwd_unlock:
                ActivityJumpUtils.jumpToActivity(mContext, MsResetPwdActivity.class);
                break;
            default:
                break;
        }
    }


}
