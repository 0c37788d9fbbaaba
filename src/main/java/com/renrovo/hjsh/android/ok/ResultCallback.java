/*
 * Base type for request callbacks: subclasses receive the raw response string in requestSuccess or
 * an error message in requestFailure, and they inherit NetDialog's constructors.
 */
package com.renrovo.hjsh.android.ok;

import android.content.Context;

import okhttp3.Call;

public abstract class ResultCallback<T> extends NetDialog {

    public ResultCallback() {
        super();
    }
    public ResultCallback(Context context) {

        super(context);

    }
    /***
     * 成功返回的方法
     * call 网络访问的okhttp对象  result 返回的数据
     */
    public abstract void requestSuccess(Call call, String result);

    /**
     * 失败的回调
     *
     * @param call
     * @param e
     */
    public abstract void requestFailure(Call call, String e);
}
