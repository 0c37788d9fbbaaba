/*
 * Activity base for MVP screens that holds a presenter of type T and detaches the presenter's view
 * before the activity's own teardown.
 */
package com.renrovo.hjsh.baselibrary.base;

import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;

/**
 * 基类 Activity
 */

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    protected T mPresenter;



    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
