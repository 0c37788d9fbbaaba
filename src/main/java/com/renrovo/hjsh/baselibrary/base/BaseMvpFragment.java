package com.renrovo.hjsh.baselibrary.base;

import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;

/**
 * MVP Fragment 基类。与 {@link BaseMvpVmFragment} 是同一个类（持有 mPresenter，视图销毁时
 * detachView），这里只是页面使用的名字。
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseMvpVmFragment<T> {
}
