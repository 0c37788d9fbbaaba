/*
 * Lets a presenter show or hide loading and pass error text to a view.
 */
package com.renrovo.hjsh.baselibrary.mvp;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(String errorMessage);
}
