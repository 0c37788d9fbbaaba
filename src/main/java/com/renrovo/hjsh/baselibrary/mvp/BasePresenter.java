package com.renrovo.hjsh.baselibrary.mvp;

/**
 * Presenter 基类：持有页面（View）的引用。页面在创建时 attachView，销毁时由
 * BaseMvpActivity / BaseMvpFragment 调用 detachView，之后 mView 为 null。
 *
 * @param <V> 页面接口
 */
public class BasePresenter<V> {

    protected V mView;

    /**
     * 绑定 view，一般在初始化中调用该方法
     */
    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * 解除绑定 view，一般在 onDestroy 中调用
     */
    public void detachView() {
        this.mView = null;
    }

    /**
     * View 是否绑定
     */
    public boolean isViewAttached() {
        return mView != null;
    }
}
