/*
 * Opens the customer-service chat page in a web view for whichever Activity was last passed to
 * getInstance. getInstance returns one shared instance and keeps that Activity only through a weak
 * reference, so call it before conversationWrapper; if the Activity has been collected,
 * conversation returns without opening anything. The stored service flag picks the page: "1" opens
 * the chat list, any other value opens a message page keyed by the stored user ID.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.my;

import android.app.Activity;

import java.lang.ref.WeakReference;

import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.meiqia.MQGlideImageLoader4;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

public class CustomerServiceUtils {
    public static CustomerServiceUtils instance;
    int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    public static Activity mActivity;
    private static WeakReference<Activity> sActivityRef = new WeakReference<>(null);
    public static   CustomerServiceUtils getInstance(Activity activity) {
        // The reference is replaced on every call, even when the instance already exists, so the
        // most recent Activity is the one used.
        sActivityRef = new WeakReference<>(activity);
        if (instance == null) {
            instance = new CustomerServiceUtils();
        }
        return instance;
    }

    public void conversationWrapper() {
        MQImage.setImageLoader(new MQGlideImageLoader4());
        conversation();
    }
    private void   conversation(){

        // 客服账号打开会话列表，普通用户直接打开与客服的会话页
        Activity mActivity = sActivityRef.get();
        if (mActivity == null) {
            return;
        }
        String LinkUrl="";
        if (SharedPreferenceUtil.getIzService(mActivity).equals("1")){
           LinkUrl="https://h5.app.example/"+"my-chat-list";
        }else {
            LinkUrl="https://h5.app.example/my-chatMessage?messageID="+SharedPreferenceUtil.getUserID(mActivity);
        }
        ActivityJumpUtils.jumpShareX5Webview(mActivity,LinkUrl);

    }







}
