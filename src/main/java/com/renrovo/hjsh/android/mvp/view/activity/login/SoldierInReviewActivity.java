/*
 * Turns the failure screen's layout into an "under review" notice and decides where to go when the
 * user leaves. Every exit (the next button, the close icon and the back key) goes through leave(),
 * so the jumpId logic runs the same way each time.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

/**
 * "审核中" page opened after the identity papers were uploaded. Like RetirementJunAuthInActivity
 * it reuses the failure screen's layout and turns it into the review state.
 * The "jumpId" extra says where it was opened from: "0" the sign-in identity guide
 * (UserIdentityActivity), "1" OpenSoldierInterestsActivity, "2" the veterans' service centre.
 */
public class SoldierInReviewActivity extends BaseActivity {

    private TextView tv_ophint;
    private TextView tv_hint;
    private TextView tv_jump;
    private TextView tvNext;
    private ImageView iv_logo;

    private String jumpId;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_junauth_fall;
    }

    @Override
    protected void init() {
        // A missing extra counts as "0", so the page behaves as if opened from the sign-in guide.
        jumpId = getIntent().getStringExtra("jumpId");
        if (jumpId == null) {
            jumpId = "0";
        }
        tv_ophint = findViewById(R.id.tv_ophint);
        tv_hint = findViewById(R.id.tv_hint);
        tv_jump = findViewById(R.id.tv_jump);
        tvNext = findViewById(R.id.tv_next);
        iv_logo = findViewById(R.id.iv_logo);

        // These texts and the icon replace the failure wording of the shared layout.
        tv_ophint.setText("审核中");
        tv_hint.setText("您的资料已提交，我们会尽快审核，请耐心等待审核结果");
        iv_logo.setBackgroundResource(R.mipmap.icon_v3_shengzhong_ty);
        // The skip view is hidden, yet setListener still routes it to leave().
        tv_jump.setVisibility(View.GONE);
        tvNext.setText("确定");
        initTitle();
    }

    @Override
    protected void setListener() {
        tvNext.setOnClickListener(v -> leave());
        tv_jump.setOnClickListener(v -> leave());
    }

    /**
     * 初始化标题
     */
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("2".equals(jumpId) ? "身份审核" : "上传证件照片")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightTextColor(UIUtils.getColor(R.color.color_ff17bd9c))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        leave();
                    }
                })
                .build();
    }

    /**
     * "1": closes OpenSoldierInterestsActivity too; "0": goes on to MainActivity unless it is
     * already open; "2" (service centre): just closes this page.
     */
    private void leave() {
        // Any jumpId other than "0", "1" or "2", such as "3", skips both branches and only closes
        // this page.
        if ("1".equals(jumpId)) {
            // The static reference is null when that screen is already gone, so the check avoids
            // calling finish on null.
            if (OpenSoldierInterestsActivity.OpenSoldierInterestsActivity != null) {
                OpenSoldierInterestsActivity.OpenSoldierInterestsActivity.finish();
            }
        } else if ("0".equals(jumpId)) {
            // MainActivity is opened only if it is not already in the stack, so leaving never
            // stacks a second copy.
            if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
            }
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key-down event is consumed and handled by leave(), so back follows the same exits as
        // the buttons instead of only finishing this page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
