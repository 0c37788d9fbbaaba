package com.renrovo.hjsh.baselibrary.base;

/*
 *  @描述：    基本页面的各类共性方法和操作
 */
public interface BaseView {

    /**
     * 处理错误信息
     *
     * @param e
     */
    void onError(Throwable e);

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();
}
