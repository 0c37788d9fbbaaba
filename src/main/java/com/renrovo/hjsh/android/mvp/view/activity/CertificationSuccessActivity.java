/*
 * Shows the already verified name and ID number, taken from the IdCardIsBean passed as the "data"
 * extra. It also offers a close-only title bar and a button that starts a customer-service
 * conversation. init reads the extra before filling any view, so the activity must be started with
 * that extra set.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.IdCardIsBean;
import com.renrovo.hjsh.android.mvp.view.fragment.my.CustomerServiceUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class CertificationSuccessActivity extends BaseActivity{

    private TextView tv_cretification_name,tv_cretification_card,tv_kf,tv_kf_o;
    /**
     * Filled from the intent at the start of init and read only to fill the two text views.
     */
    IdCardIsBean idCardIsBean;

    @Override
    protected void init() {
        idCardIsBean =(IdCardIsBean) getIntent().getSerializableExtra("data");
        initTitle();
        tv_cretification_name = findViewById(R.id.tv_cretification_name);
        tv_cretification_name.setText(idCardIsBean.getName());
        tv_cretification_card = findViewById(R.id.tv_cretification_card);
        tv_cretification_card.setText(idCardIsBean.getIdCard());
        tv_kf = findViewById(R.id.tv_kf);
        tv_kf_o = findViewById(R.id.tv_kf_o);
        // The one click handler is attached here in init, which is why setListener has nothing to
        // register.
        tv_kf_o.setOnClickListener(view -> {
            // Goes through the CustomerServiceUtils instance obtained with this activity as
            // context.
            CustomerServiceUtils.getInstance(this).conversationWrapper();
        });
    }

    @Override
    protected void setListener() {

    }

    public void initTitle(){
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("实名认证")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics library can measure how long this page is
        // visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_certification_success;
    }
}
