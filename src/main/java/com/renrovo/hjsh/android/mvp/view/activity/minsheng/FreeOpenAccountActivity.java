/*
 * Shows a consent line whose three bracketed agreement titles are blue, non-underlined links, each
 * opening its own page in a web view, plus a button that moves on to MsBindBankCardActivity. init
 * binds the views and sets the title before it builds the consent text, so initdata relies on
 * tvReadConditions already being bound.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class FreeOpenAccountActivity extends BaseActivity {
    @BindView(R.id.tv_free_open_hint)
    TextView tvFreeOpenHint;
    @BindView(R.id.tv_read_conditions)
    TextView tvReadConditions;
    @BindView(R.id.tv_free_open)
    TextView tvFreeOpen;

    private boolean isOpean =false;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "民生银行如意宝");

        initdata();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_free_open_account;
    }


    @OnClick({R.id.tv_free_open_hint, R.id.tv_free_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_free_open_hint:

                break;
            case R.id.tv_free_open:
                ActivityJumpUtils.jumpToActivity(mContext, MsBindBankCardActivity.class);
                // finish() takes this screen off the back stack, so pressing back from the bank
                // card screen does not return here.
                finish();
                break;
        }
    }
    public void initdata(){
        SpannableStringBuilder sp = new SpannableStringBuilder();

        // The span offsets below index into this text. The prefix 我已阅读并同意 is 7 characters, so 7–23
        // covers the 16-character first title. 24–41 skips the 、 at index 23 and covers the next
        // 17 characters, and 41–56 covers the last 15 characters, ending at the text's length of
        // 56. Changing the wording means recounting all three ranges.
        sp.append("我已阅读并同意《中国民生银行电子账户服务协议》、《“如意宝”货币基金业务服务协议》《“账户信息即时通”服务协议》");

        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityJumpUtils.jumpX5Webview(mContext, "https://h5.lifeservice.example/ms-agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, 7, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvReadConditions .setText(sp);

        sp.setSpan(new ForegroundColorSpan(Color.parseColor(
                "#108EE9")), 7, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityJumpUtils.jumpX5Webview(mContext, "https://h5.lifeservice.example/ms-hb-agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, 24, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvReadConditions .setText(sp);

        sp.setSpan(new ForegroundColorSpan(Color.parseColor(
                "#108EE9")), 24, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityJumpUtils.jumpX5Webview(mContext, "https://h5.eldercare.example/ms-jst-agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, 41, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvReadConditions .setText(sp);

        sp.setSpan(new ForegroundColorSpan(Color.parseColor(
                "#108EE9")), 41, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is what passes touches to the ClickableSpan onClick handlers; without
        // it the links are drawn but do nothing. The setText that follows shows the text with all
        // six spans applied.
        tvReadConditions .setMovementMethod(LinkMovementMethod.getInstance());
        tvReadConditions .setText(sp);

    }


}
