/*
 * Shows an authorization-pending screen that tells the user to call the phone number from the
 * "jumpId" extra, and offers a close button. init binds the views, fills in the texts, installs
 * the dial handler and then builds the title bar. Closing either finishes a held
 * OpenSoldierInterestsActivity together with this screen, or opens MainActivity first, depending
 * on the "jumpId_1" extra.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.content.Intent;
import android.net.Uri;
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

public class FamilyJunAuthInActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_ophint)
    TextView tv_ophint;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_title)
    ImageView iv_title;
    @BindView(R.id.iv_title_fail)
    ImageView iv_title_fail;

    /**
     * Phone number from the "jumpId" extra; it is shown in tv_hint and dialed as is.
     */
    private String junPhoneNo;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_junauth_fall;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        junPhoneNo = getIntent().getStringExtra("jumpId");
        iv_title_fail.setVisibility(View.VISIBLE);
        iv_title.setVisibility(View.GONE);

        tv_hint.setText("等不及了，您可以拨打" + junPhoneNo + "提醒他授权");
        // ACTION_DIAL only opens the dialer with the tel: number filled in; the user still places
        // the call.
        tv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + junPhoneNo);
                intent.setData(data);
                startActivity(intent);
            }
        });
        tv_ophint.setText("授权中");
        iv_logo.setBackgroundResource(R.mipmap.icon_v3_shengzhong_ty);
        // tv_jump is hidden, so tv_next is the visible way into the close branch of onViewClicked.
        tv_jump.setVisibility(View.GONE);
        tvNext.setText("关闭");
        initTitle();
    }

    @Override
    protected void setListener() {

    }

    /**
     * The left button only finishes this screen. The right button always opens MainActivity with
     * "2" before finishing, whatever "jumpId_1" holds.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("账号授权")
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
                        finish();
                    }
                })
                .build();
    }

    @OnClick({R.id.tv_jump, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳过
            case R.id.tv_jump:
            case R.id.tv_next:
                // The caller must supply "jumpId_1", since equals is called on it directly. With
                // "1", the static OpenSoldierInterestsActivity instance is finished if one is
                // held; any other value opens MainActivity first.
                if (getIntent().getStringExtra("jumpId_1").equals("1")) {
                    if(OpenSoldierInterestsActivity.OpenSoldierInterestsActivity!=null){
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
}
