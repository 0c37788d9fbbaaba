/*
 * Static toast helper: register stores a Context once, then t shows short toasts through a single
 * shared Toast that is reused and given new text on later calls.
 */
package com.renrovo.hjsh.android.widget.sku.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public class TU {

    @SuppressLint("StaticFieldLeak")
    public static Context c;
    private static volatile Toast toast;

    //私有构造
    private TU() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 初始化
     * 这样就不用每次调用的时候传context
     */
    public static void register(Context context) {
        // Must run before any t call, since t uses this Context without checking it.
        TU.c = context;
    }

    /**
     * 短吐司，文本
     * @param msg
     */
    public static void t(String msg) {
        // msg must be non-null; empty text shows nothing.
        if(msg.isEmpty()){
            return;
        }
        if (toast == null) {
            synchronized (TU.class) {
                if (toast == null) {
                    toast = Toast.makeText(c, msg, Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        } else {
            // Reuses the first Toast, so a new message replaces the one on screen instead of
            // queueing.
            toast.setText(msg);
            toast.show();
        }
    }

    /**
     * 短吐司，资源id
     * @param strResId
     */
    public static void t(int strResId) {
        t(c.getString(strResId));
    }


}
