/*
 * Keeps the Application itself in a static field so code without a Context can reach it through
 * getAppContext.
 */
package com.renrovo.hjsh.baselibrary.base;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类：保存全局的 Application Context，供网络层、工具类通过
 * {@link #getAppContext()} 取用。
 */
public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set this early so code that runs before onCreate can already get the context.
        appContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    /**
     * 全局的 Application Context（Application 创建之后才有值）
     */
    public static Context getAppContext() {
        return appContext;
    }
}
