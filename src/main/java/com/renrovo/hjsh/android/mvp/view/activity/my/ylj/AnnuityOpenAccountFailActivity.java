/*
 * Tells the user that opening the pension account failed and offers two buttons, both of which
 * close this screen. The contact button also starts a customer-service conversation through
 * CustomerServiceUtils. init binds the views and sets the shared title bar.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.ylj;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.my.CustomerServiceUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

/**
 * 养老金开户失败页面
 */
public class AnnuityOpenAccountFailActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_auto_buy)
    TextView tvAutoBuy;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_annuity_open_account_fall;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        TitleUtils.initTitle(this,"养老金开户");
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.tv_auto_buy, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auto_buy://联系客服
                // finish only schedules the close, so this activity can still be passed as the
                // context to getInstance right after it.
                finish();
                CustomerServiceUtils.getInstance(this).conversationWrapper();
                break;
            case R.id.tv_back://返回
                finish();
                break;

        }
    }
}
