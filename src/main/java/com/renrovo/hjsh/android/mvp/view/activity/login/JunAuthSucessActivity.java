/*
 * Success screen shown after an identity check. Its title comes from the "jumpId" extra, and the
 * "jumpId_1" extra decides where the next button, the close button and the back key lead. With "1"
 * they finish the static OpenSoldierInterestsActivity instance if it is set, open the soldier web
 * page and finish this screen. With any other value they go to MainActivity. Only the next button
 * also finishes SoldierBankActivity, and only it skips opening MainActivity when one already
 * exists.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class JunAuthSucessActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Read once in init and reused as the title bar text.
     */
    private String  title;


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_junauth_success;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // The intent must carry "jumpId", because equals is called on it. Only the
        // friends-and-family title changes the button text, to "去逛逛". The other titles keep the
        // layout's text.
        title = getIntent().getStringExtra("jumpId");
        if (title.equals("现役人员保障卡验证")) {
        } else if (title.equals("军人亲友授权验证")) {
            tvNext.setText("去逛逛");

        }
        initTitle();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Requires a "jumpId_1" extra, since equals is called on it. SoldierBankActivity is finished
     * first whatever the value, so it does not remain behind this screen.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if (SoldierBankActivity.soldierBankActivity != null){
            SoldierBankActivity.soldierBankActivity.finish();
        }
        if (getIntent().getStringExtra("jumpId_1").equals("1")) {
            if (OpenSoldierInterestsActivity.OpenSoldierInterestsActivity != null){
                OpenSoldierInterestsActivity.OpenSoldierInterestsActivity.finish();
            }
            ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-own");
            finish();
        } else {
            if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
            }
            finish();

        }
    }

    /**
     * The left close icon behaves like the back key but opens MainActivity without checking
     * whether one exists. The right action opens MainActivity and leaves this screen open.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText(title)
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightTextColor(UIUtils.getColor(R.color.color_ff17bd9c))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getIntent().getStringExtra("jumpId_1").equals("1")) {
                            if (OpenSoldierInterestsActivity.OpenSoldierInterestsActivity != null){
                                OpenSoldierInterestsActivity.OpenSoldierInterestsActivity.finish();
                            }
                            ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-own");
                            finish();
                        } else {
                            ActivityJumpUtils.jumpToMainActivity(mContext,MainActivity.class,null,"2");
                            finish();
                        }
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ActivityJumpUtils.jumpToMainActivity(mContext,MainActivity.class,null,"2");

                    }
                })
                .build();


    }

    /**
     * Returning true consumes the back press, so the default handling in super does not also
     * finish the activity. All other keys and actions still go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getIntent().getStringExtra("jumpId_1").equals("1")) {
                if (OpenSoldierInterestsActivity.OpenSoldierInterestsActivity != null){
                    OpenSoldierInterestsActivity.OpenSoldierInterestsActivity.finish();
                }
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-own");
                finish();
            } else {
                ActivityJumpUtils.jumpToMainActivity(mContext,MainActivity.class,null,"2");
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
