/*
 * Shows a family-member authentication success screen and decides where the user goes next. init()
 * binds the views, takes the title from the "jumpId" intent extra, sets the button and hint texts
 * and swaps which title image is visible, then builds the title bar. Tapping next closes the auth
 * activity stored in SoldierFriendsAuthActivity.authActivity. The "jumpId_1" extra then picks the
 * exit path: "1" also closes the stored OpenSoldierInterestsActivity instance and returns to the
 * screen beneath, and any other value opens MainActivity.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class FamilyJunAuthSucessActivity extends BaseActivity {
    @BindView(R.id.iv_tltel)
    ImageView iv_tltel;
    @BindView(R.id.iv_tltel3)
    ImageView iv_tltel3;

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private String title;

    @Override
    protected void init() {
        // Binding must come before the setText and setVisibility calls below, because the fields
        // are null until then.
        ButterKnife.bind(this);
        // A missing extra leaves title null, and that value is passed straight to the title bar.
        title = getIntent().getStringExtra("jumpId");
        tvNext.setText("去逛逛");
        tv_hint.setText("快去告诉好友接受你加入亲友位吧！");
        iv_tltel.setVisibility(View.GONE);
        iv_tltel3.setVisibility(View.VISIBLE);

        initTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_junauth_success;
    }

    @OnClick({R.id.tv_next})
    public void onViewClicked() {
        if (SoldierFriendsAuthActivity.authActivity != null) {
            SoldierFriendsAuthActivity.authActivity.finish();
        }
        // Example: "1" finishes the stored interests screen and this one, while "0" or any other
        // value first opens MainActivity with "2" and then finishes this screen.
        if (getIntent().getStringExtra("jumpId_1").equals("1")) {
            if (OpenSoldierInterestsActivity.OpenSoldierInterestsActivity != null) {
                OpenSoldierInterestsActivity.OpenSoldierInterestsActivity.finish();
            }
            finish();
        } else {
            ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
            finish();
        }
    }

    /**
     * The left button just closes this screen. The right button opens MainActivity with "2" but,
     * unlike the next button, leaves this screen and the auth activities open.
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
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                    }
                })
                .build();

    }
}
