package com.renrovo.hjsh.android.ok;

import android.app.Activity;
import android.content.Context;

import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;

/**
 * Base of the OkHttp callbacks: OkHttpEngine calls {@link #onBefore()} when a request starts and
 * {@link #onAfter()} when its answer (or failure) arrives. Made with an Activity, the callback
 * shows the shared loading dialog for that time; made without one, it shows nothing.
 */
public class NetDialog {

    protected Context context;
    private boolean showing;

    public NetDialog() {
    }

    public NetDialog(Context context) {
        this.context = context;
    }

    /**
     * 请求开始：有 Activity 时显示加载框
     */
    public void onBefore() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            showing = true;
            LoadDialogUtils.initDialog((Activity) context);
        }
    }

    /**
     * 请求结束：关掉本回调显示的加载框
     */
    public void onAfter() {
        if (showing) {
            showing = false;
            LoadDialogUtils.onAfter();
        }
    }
}
