/*
 * Shows the outcome of a mobile top-up. init reads the RechargeSuccessBean passed in the "data"
 * extra, and initData writes its face value, paid price, bonus, formatted time and phone into the
 * layout's text views. The confirm text and the title bar's close icon both just finish the
 * screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.pay.RechargeSuccessBean;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class RechargeMobileSuccessActivty extends BaseActivity {
    private TextView tv_recharge_mobile_money;
    private TextView tv_mobile_amount;
    private TextView tv_success;
    private TextView tv_mobile_time;
    private TextView tv_mobile_num;
    private TextView tv_mobile_give_moeny;
    private RechargeSuccessBean successBean;

    @Override
    protected int getLayoutId() {
        return R.layout.a_recharge_mobile_success;
    }

    @Override
    protected void init() {
        initTitle();
        tv_recharge_mobile_money = (TextView) findViewById(R.id.tv_recharge_mobile_money);
        tv_mobile_amount = (TextView) findViewById(R.id.tv_mobile_amount);
        tv_mobile_give_moeny = (TextView) findViewById(R.id.tv_mobile_give_moeny);
        tv_mobile_time = (TextView) findViewById(R.id.tv_mobile_time);
        tv_mobile_num = (TextView) findViewById(R.id.tv_mobile_num);
        tv_success = (TextView) findViewById(R.id.tv_success);

        // This is null if the extra is missing or the caller passed a null bean; initData then
        // leaves every view as laid out.
        successBean = (RechargeSuccessBean) getIntent().getSerializableExtra("data");
        initData();
    }

    public void initData() {
        if (successBean != null) {
            // The amounts are strings built by the caller, e.g. a face value of 50 shows "¥50".
            tv_recharge_mobile_money.setText("¥" + successBean.getFaceValue());
            tv_mobile_amount.setText("¥" + successBean.getActualPrice());
            tv_mobile_give_moeny.setText(successBean.getShowBonus());
            // getTime holds the pay response's timeStamp, formatted for display by
            // StringUtils.formatDate.
            tv_mobile_time.setText(StringUtils.formatDate(successBean.getTime()));
            tv_mobile_num.setText(successBean.getPhone());
        }
    }

    @Override
    protected void setListener() {
        // Closes the result screen; nothing else runs on confirm.
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * init title bar
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("充值结果")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    //友盟统计时长
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the MobclickAgent.onPause call above for session timing.
        MobclickAgent.onResume(this);
    }
}
