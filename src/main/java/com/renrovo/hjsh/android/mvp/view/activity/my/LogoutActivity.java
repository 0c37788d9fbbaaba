/*
 * Opens account deletion: the screen warns the user and, when the delete button is tapped, asks
 * for confirmation in a two-button dialog. One choice only dismisses the dialog; the other opens
 * LogoutMobileActivity for phone verification and closes this screen. The title bar has a close
 * icon and a right action that shows a toast, and page visits are reported to Umeng analytics in
 * onPause and onResume.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 注销账号
 */
public class LogoutActivity extends BaseActivity {
    @Override
    protected void init() {
        initTitle();
        findViewById(R.id.tv_zhuxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showTwoButtonDialog(LogoutActivity.this,"提示","数据清空后无法找回，请确认是否仍要注销","我再想想", "仍要注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only dismisses the dialog; the account is untouched and the screen stays
                        // open.
                        dialogInterface.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Finishing after the jump removes this screen from the back stack, so
                        // backing out of verification does not return to the warning.
                        ActivityJumpUtils.jumpToActivity(LogoutActivity.this, LogoutMobileActivity.class);
                        finish();
                    }
                });

            }
        });
    }


    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);

        new TitleBarBuilder(titleBarRL)
                .setTitleText("注销账号")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.toast(mContext, "我是右边");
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
    @Override
    protected int getLayoutId() {
        return R.layout.a_logout;
    }

    /**
     * Empty because the delete button's listener is set in init instead.
     */
    @Override
    protected void setListener() {

    }

}
