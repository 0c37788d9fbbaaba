/*
 * Supplies the customer service layout to BaseVmActivity, typed with its generated binding class.
 * The init and setListener hooks are left empty, so the screen adds no logic of its own.
 */
package com.renrovo.hjsh.android.mvp.view.activity.kf;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.databinding.ActivityCustomerServiceBinding;
import com.renrovo.hjsh.android.utils.base.BaseVmActivity;

public class CustomerServiceActivity extends BaseVmActivity<ActivityCustomerServiceBinding> {
    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }
}
