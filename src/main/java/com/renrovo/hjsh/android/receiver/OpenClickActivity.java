/*
 * Opens the page a clicked notification points to, chosen from the intent's link_type and
 * link_android string extras, then closes itself. link_type "1" opens link_android in
 * ShareX5WebViewActivity with the user's token, invite code and user id appended,
 * "WeekBillActivity" opens a fixed weekly-bill address the same way, and "MessageActivity" opens
 * the message list; any other value just closes. Unlike JPushReceiver, link_type itself carries
 * the page name here.
 */
package com.renrovo.hjsh.android.receiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.MessageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

/**
 * 通知点击后按 link_type 跳转到对应页面
 */
public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";

    private static final String KEY_EXTRAS = "n_extras";

    private TextView mTextView;
    @Override
    protected void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        // Shows only an empty TextView before handleOpenClick routes away.
        mTextView = new TextView(this);
        setContentView(mTextView);
        handleOpenClick();
    }




    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");

        //获取用户点击打开自定义消息的内容
        String data = "";
        if (getIntent().getData() != null) {
            data=getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)) {
            //获取自定义消息内容
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                extras.getString("JMessageExtra");
            }
        }
 if(getIntent()!=null){
   String  link_type= getIntent().getStringExtra("link_type");
   String  link_android= getIntent().getStringExtra("link_android");
     if("1".equals(link_type)){
         Intent serve = new Intent();
         serve.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
         serve.putExtra("url", link_android+
                 "?token=" + SharedPreferenceUtil.getToken(this)
                 + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(this)
                 + "&userId=" + SharedPreferenceUtil.getUserID(this)+"&appDef=android");
         serve.setClass(this,ShareX5WebViewActivity.class);
         startActivity(serve);
         finish();
     }  else if("WeekBillActivity".equals(link_type)){
         Intent i = new Intent(this, ShareX5WebViewActivity.class);
         i.putExtra("url", "https://h5.app.example/week-bill"+
                 "?token=" + SharedPreferenceUtil.getToken(this)
                 + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(this)
                 + "&userId=" + SharedPreferenceUtil.getUserID(this)+"&appDef=android");

         i.setClass(this,ShareX5WebViewActivity.class);
         startActivity(i);
         finish();
     } else if("MessageActivity".equals(link_type)){
         Intent i = new Intent(this, MessageActivity.class);
         i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(i);

     }else{
         finish();
     }

     // Runs after every branch, so the activity closes whatever link_type held.
     finish();
 }else{
     ActivityJumpUtils.jumpToActivity(this, MainActivity.class);
     finish();
 }
    }
}
