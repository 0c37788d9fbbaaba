/*
 * Shows a failure page and lets the user resubmit or leave. init copies the jumpId extra into the
 * hint text and uses the jumpId_1 extra to pick the button labels and whether the title image
 * shows. onViewClicked reads jumpId_1 again to choose which screen tvNext opens. Both extras come
 * from the launching intent, and init must run before any click because it binds the views.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SoldierUploadPapersActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

/**
 * 军队退役认证失败
 */
public class RetirementJunAuthfallActivity extends BaseActivity {
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.iv_title)
    ImageView iv_title;

    private String title;


    @Override
    protected void init() {
        ButterKnife.bind(this);
        //获取传过来的值
        title = getIntent().getStringExtra("jumpId");

        // The whole jumpId extra becomes the hint text, so the caller supplies the message that is
        // shown.
        tv_hint.setText(title);

        String stringExtra_1 = getIntent().getStringExtra("jumpId_1");
        // jumpId_1 must be present, because a missing extra returns null and contains would then
        // throw. The test is a substring match, so "2" and "12" both take the first branch, while
        // "1" takes the second.
        if (stringExtra_1.contains("2")) {
            tv_jump.setText("以后提交");
            tvNext.setText("返回重新填写");
            // Only this branch hides the title image; the other branch leaves its visibility as
            // the layout defines it.
            iv_title.setVisibility(View.GONE);
        } else {
            tv_jump.setText("以后提交");
            tvNext.setText("重新提交");
        }

        initTitle();
    }

    /**
     * 初始化标题
     */
    public void initTitle() {

        titleBarRL = findViewById(R.id.rl_title_bar);

        new TitleBarBuilder(titleBarRL)
                .setTitleText("上传证件照片")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightTextColor(UIUtils.getColor(R.color.color_ff17bd9c))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout resource as RetirementJunAuthInActivity, and each screen binds only
        // the ids it uses.
        return R.layout.a_3_junauth_fall;
    }


    @OnClick({R.id.tv_jump, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Repeats the jumpId_1 test from init, so the target matches the label shown. A
                // value containing "2" opens SoldierUploadPapersActivity, and anything else opens
                // OpenSoldierInterestsActivity, each with "1".
                String stringExtra_1 = getIntent().getStringExtra("jumpId_1");
                if (stringExtra_1.contains("2")) {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierUploadPapersActivity.class, "1");
                    // Finishing after starting the next screen means back navigation skips this
                    // failure page.
                    finish();
                } else {
                    ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class, "1");
                    finish();
                }

                break;
            case R.id.tv_jump:
                // tv_jump only closes the page, leaving the user wherever the back stack returns.
                finish();
                break;
        }
    }
}
