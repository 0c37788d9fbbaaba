/*
 * Failure screen shown after an identity check. The hint texts are chosen by the "jumpId" title.
 * tv_next only finishes this screen, returning to the previous one so the user can retry. tv_jump
 * leaves the flow: it finishes SoldierBankActivity, then with "jumpId_1" equal to "1" finishes
 * OpenSoldierInterestsActivity, and otherwise opens MainActivity. The close icon only finishes,
 * and the right title action opens MainActivity without finishing.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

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
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class JunAuthfallActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_ophint)
    TextView tv_ophint;
    /**
     * Set from "jumpId" in init and shown in the title bar.
     */
    private String  title;



    @Override
    protected int getLayoutId() {
        return R.layout.a_3_junauth_fall;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // "jumpId" must be present, because equals is called on it. A title that matches no branch
        // keeps the layout's default hint texts. For "实时开通" the first matching branch sets the
        // failed-review label and the upload hint.
        title=getIntent().getStringExtra("jumpId");
        if(title.equals("现役军人保障卡验证")){
            tv_hint.setText("请填入正确的保障卡卡号");
        }else if(title.equals("军人亲友授权验证")){
            tv_hint.setText("请输入正确的验证码或此号码还未认证军人身份");
        }else if(title.equals("实时开通")){
            tv_ophint.setText("审核失败");
            tv_hint.setText("请务必上传真实的资料，我们将保证保护您的隐私！");
        }else if(title.equals("实时开通")){
            tv_ophint.setText("审核失败");
            tv_hint.setText("请核对信息是否正确");
            tvNext.setText("返回重新填写");
        }
        initTitle();

    }

    @Override
    protected void setListener() {

    }

    /**
     * Unlike the success screen, closing here only finishes this activity, leaving the caller's
     * screen in place. The right action opens MainActivity and keeps this screen.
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
                        ActivityJumpUtils.jumpToMainActivity(mContext,MainActivity.class,null,"2");
                    }
                })
                .build();

    }

    /**
     * Both views share this handler, which tells them apart by id. The tv_jump path requires a
     * "jumpId_1" extra. With "1" it opens nothing and just finishes, so the screen beneath becomes
     * visible. With any other value it always opens MainActivity before finishing.
     */
    @OnClick({R.id.tv_next, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                finish();
                break;
            case R.id.tv_jump:
                if (SoldierBankActivity.soldierBankActivity != null){
                    SoldierBankActivity.soldierBankActivity.finish();
                }
                if (getIntent().getStringExtra("jumpId_1").equals("1")) {
                    if (OpenSoldierInterestsActivity.OpenSoldierInterestsActivity != null){
                        OpenSoldierInterestsActivity.OpenSoldierInterestsActivity.finish();
                    }
                    finish();
                } else {
                    ActivityJumpUtils.jumpToMainActivity(mContext,MainActivity.class,null,"2");
                    finish();
                }

                break;
        }
    }
}
