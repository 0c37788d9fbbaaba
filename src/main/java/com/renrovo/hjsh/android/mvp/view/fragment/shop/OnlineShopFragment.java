/*
 * An empty fragment: its layout id is 0, and init and setListener do nothing.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.view.View;

import com.renrovo.hjsh.baselibrary.base.BaseFragment;

public class OnlineShopFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected void setListener() {

    }
}
