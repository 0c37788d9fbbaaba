/*
 * Fragment base holding a presenter of type T, whose view is detached after the superclass has
 * torn down the fragment's view.
 */
package com.renrovo.hjsh.baselibrary.base;

import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;

/*
 * 介绍：Fragment基类

 */

public abstract class BaseMvpVmFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    protected T mPresenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
