/*
 * Shows the a_ms_assess_success layout only; init and setListener do nothing, so the screen has no
 * loading or click handling of its own.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

/**
 * 类描述：评测成功
 */
public class MsAssessSuccessActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_assess_success;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {

    }
}
