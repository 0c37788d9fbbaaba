/*
 * Shows an under-review status page. init binds the views, sets the status text and icon, hides
 * tv_jump and configures the title bar, after which both bottom buttons just close the screen. The
 * title bar's left button closes the screen, and its right button opens MainActivity with the
 * argument "2". The layout comes from getLayoutId, and the fields are filled through the matching
 * view binding.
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
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class RetirementJunAuthInActivity extends BaseActivity {
    @BindView(R.id.tv_ophint)
    TextView tv_ophint;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private String title;


    @Override
    protected void init() {
        // Must run before any field is used below, since it fills the @BindView fields; they are
        // null until then.
        ButterKnife.bind(this);
        //获取传过来的值
        title = getIntent().getStringExtra("jumpId");

        tv_ophint.setText("审核中");
        iv_logo.setBackgroundResource(R.mipmap.icon_v3_shengzhong_ty);

        // With tv_jump hidden, tvNext is the only bottom button a user can reach, and it is
        // relabelled as a confirm action.
        tv_jump.setVisibility(View.GONE);
        tvNext.setText("确定");

        initTitle();
    }

    /**
     * 初始化标题
     */
    public void initTitle() {

        // titleBarRL is an inherited field holding the bar that TitleBarBuilder configures here.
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
                        // mContext is inherited. The "2" argument is passed through to
                        // jumpToMainActivity unchanged.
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
        return R.layout.a_3_junauth_fall;
    }


    @OnClick({R.id.tv_jump, R.id.tv_next})
    public void onViewClicked(View view) {
        // Both cases finish the screen. Ids other than these two fall through the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.tv_next:
                finish();
                break;
            case R.id.tv_jump:
                finish();
                break;
        }
    }
}
