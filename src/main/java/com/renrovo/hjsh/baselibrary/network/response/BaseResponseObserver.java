/*
 * RxJava Observer base class that routes each network result to subclass callbacks. onNext treats
 * the item as a BaseResponse and calls onSuccess when its code equals HttpCode.SUCCESS_CODE, or
 * handleResult otherwise. onError maps HTTP status text and connection errors to onFailure codes
 * and opens the login screen on 401. The Disposable stored in onSubscribe is disposed after error
 * handling, so onSubscribe must have run first. Subclasses implement onSuccess and may override
 * onFailure, whose returned code picks handleResult's logging branch.
 */
package com.renrovo.hjsh.baselibrary.network.response;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseApplication;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.utils.DialogErrorUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 基础的网络响应Observer，统一处理成功、错误码和请求异常
 *
 * @param <T> the type parameter
 */
public abstract class BaseResponseObserver<T> implements Observer<T> {
    /**
     * Set in onSubscribe and disposed in onError.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;

    }

    @Override
    public void onNext(final T response) {
        // A null item is ignored, with neither success nor failure reported.
        if (response == null) {
            return;
        }
        try {

            // An item that is not a BaseResponse throws ClassCastException here; that exception,
            // like any thrown by onSuccess, is caught below and reported as BACK_ERROR_CODE.
            if (HttpCode.SUCCESS_CODE.equals(((BaseResponse) response).getCode())) {
                if (((BaseResponse) response).getData() != null) {
                    Gson gson = new Gson();
                    // The whole response is serialized only for logging, and only when it carries
                    // data.
                    String formatJson = gson.toJson(response);
                    Log.e("NetWork","-----最外层解密后Json-----\n "+formatJson + "\n");
                }
                onSuccess(response);
            }else{
                handleResult( (BaseResponse) response);
            }
        } catch (Exception e) {
            onFailure(HttpCode.BACK_ERROR_CODE, "");
            Log.e("NetWork", "网络请求错误BaseResponse8" + e.getMessage());
        }

    }

    /**
     * 处理错误信息
     *
     * @param response
     */
    public void handleResult(BaseResponse response) {

        String failureCode;
        // For this code the server message is shown in a one-button dialog on the current activity
        // before onFailure is called.
        if (response.getCode().equals(HttpCode.BACK_ERROR_CODE_40014)) {
            DialogErrorUtils.getInstance().showOneButtonDialog(ActivityManager.getInstance().currentActivity(), response.getMessage());
            onFailure(response.getCode(), response.getMessage());
        } else if ((failureCode = onFailure(response.getCode(), response.getMessage())).equals(HttpCode.BACK_ERROR_CODE)) {
            // Empty messages and the one literal message checked here are not logged.
            if(!TextUtils.isEmpty(response.getMessage()) && !response.getMessage().equals("非法的参数")){
                Log.e("code==onFailure1", "网络请求错误BaseResponse" + response.getMessage());
            }
        }else if (failureCode.equals(HttpCode.BACK_ERROR_CODE_HIDE_MESSAGE)) {
            // 不显示错误
            Log.e("code==onFailure2", "网络请求错误BaseResponse" + response.getMessage().toString());
        } else {
            Log.e("code==onFailure3", "网络请求错误BaseResponse" + response.getMessage().toString());
        }
    }

    /**
     * 请求失败
     *
     * @param code
     * @param msg
     * @return
     */
    public String onFailure(String code, String msg) {
        Log.e("code==onFailure", msg);
        // Subclasses that override this can return a different code to change how handleResult
        // logs the failure.
        return HttpCode.BACK_ERROR_CODE;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("NetWork", "网络请求错误Throwable" + e.toString());
        try {
            // The cast works as a type test: any Throwable that is not an HttpException throws
            // ClassCastException and goes to the catch branch, which classifies transport errors.
            HttpException exception = (HttpException) e;
            Log.e("NetWork", "网络请求错误Throwable" + e.toString());
            String message = e.getMessage();
            // A null message skips onFailure, but the subscription is still disposed.
            if (message != null) {
                XLog.e("NetWork", message);
                // The status is matched as a substring of the message, such as "HTTP 401
                // Unauthorized"; 401 is checked before 404 and 500.
                if (message.contains("401")) {
                    // Opened by explicit component name with FLAG_ACTIVITY_NEW_TASK because the
                    // application context, not an activity, starts it.
                    ComponentName cpn = new ComponentName("com.renrovo.hjsh.android", "com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity");
                    Intent intent = new Intent();
                    intent.setComponent(cpn);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.getAppContext().startActivity(intent);
                    onFailure(HttpCode.BACK_ERROR_CODE_401, "无效token");
                } else if (message.contains("404")) {
                    onFailure(HttpCode.BACK_ERROR_CODE_404, "404");
                } else if (message.contains("500")) {
                    onFailure(HttpCode.BACK_ERROR_CODE_500, "500");
                } else {
                    onFailure(HttpCode.BACK_ERROR_CODE, e.getMessage());
                }
            }
            // Disposing ends the subscription once the failure has been reported.
            disposable.dispose();
        } catch (Exception e1) {
            Log.e("code==onFailure6", "网络请求错误BaseResponse" + e1.toString());

            // Connectivity decides the message: with a network, the error type is inspected;
            // without one, a generic failure is reported.
            if (NetWorkUtils.isNetworkConnected()) {
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    onFailure(HttpCode.BACK_ERROR_CODE, " 连接错误");
                } else if (e instanceof InterruptedIOException) {
                    onFailure(HttpCode.BACK_ERROR_CODE, " 连接错误");
                } else {
                    String s = e.toString();
                    // Non-HTTP errors whose text contains "401" also send the user to the login
                    // screen.
                    if (s.contains("401")) {
                        ComponentName cpn = new ComponentName("com.renrovo.hjsh.android", "com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity");
                        Intent intent = new Intent();
                        intent.setComponent(cpn);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getAppContext().startActivity(intent);
                        onFailure(HttpCode.BACK_ERROR_CODE_401, "无效token");
                    } else {
                        onFailure(HttpCode.BACK_ERROR_CODE, "网络请求失败");
                    }
                }
                disposable.dispose();
                Log.e("code==onFailure4", "网络请求错误BaseResponse" + e1.toString());
            } else {
                Log.e("code==onFailure5", "网络请求错误BaseResponse" + e1.toString());
                onFailure(HttpCode.BACK_ERROR_CODE, "网络请求失败");
                disposable.dispose();
                XLog.e("解除Exception2=" + e1.toString());
            }

        }
    }

    /**
     * Nothing happens on completion, and the Disposable is released only on the error paths.
     */
    @Override
    public void onComplete() {
    }

    /**
     * 请求成功
     *
     * @param response
     */
    public abstract void onSuccess(T response);
}
