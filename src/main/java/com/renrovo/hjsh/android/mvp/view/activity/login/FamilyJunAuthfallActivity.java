/*
 * Shows the failure result of family-member authentication and offers two ways out. init() binds
 * the views, reads the title from "jumpId", shows the failure image in place of the normal title
 * image and sets the hint text, then builds the title bar. The next and jump buttons share
 * onViewClicked, which branches on the clicked view's id. Both branches check the "jumpId_1"
 * extra, where "1" ties the exit to OpenSoldierInterestsActivity.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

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

public class FamilyJunAuthfallActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.iv_title_fail)
    ImageView iv_title_fail;
    @BindView(R.id.iv_title)
    ImageView iv_title;
    private String title;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("jumpId");
        // The layout holds both title images and only one is meant to show, so each visibility is
        // set explicitly.
        iv_title_fail.setVisibility(View.VISIBLE);
        iv_title.setVisibility(View.GONE);
        tv_hint.setText("请输入正确的验证码或此号码还未认证军属身份");
        initTitle();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_junauth_fall;
    }

    /**
     * Both ids arrive here, so the switch on getId() is what separates them. An id outside these
     * two matches no case and does nothing.
     */
    @OnClick({R.id.tv_next, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:

                // With "1", opens OpenSoldierInterestsActivity and closes this screen. With any
                // other value it just closes this screen, returning to the one underneath.
                if (getIntent().getStringExtra("jumpId_1").equals("1")) {
                    ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_jump:
                // Same exit as the success screen: closes the stored auth activity, then "1" also
                // closes the stored interests screen, while any other value opens MainActivity
                // with "2".
                if (SoldierFriendsAuthActivity.authActivity != null) {
                    SoldierFriendsAuthActivity.authActivity.finish();
                }
                if (getIntent().getStringExtra("jumpId_1").equals("1")) {
                    if (OpenSoldierInterestsActivity.OpenSoldierInterestsActivity != null) {
                        OpenSoldierInterestsActivity.OpenSoldierInterestsActivity.finish();
                    }
                    finish();
                } else {
                    ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                    finish();
                }
                break;
        }
    }

    /**
     * As on the success screen, the right button opens MainActivity without finishing this
     * activity.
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
