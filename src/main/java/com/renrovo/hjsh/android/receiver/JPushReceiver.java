/*
 * Receives JPush broadcasts and dispatches on the intent action: registration, custom-message,
 * notification-arrival, notification-click, rich-push and connection events. Each branch reads the
 * JSON string in the JPush EXTRA bundle entry, and its type, link_type and link_android keys pick
 * the outcome: posting an EvenBusServiceEntity on the default EventBus, starting WebSocketService,
 * showing JgDialogActivity, or opening MainActivity, MessageActivity or ShareX5WebViewActivity
 * with the user's token, invite code and user id from SharedPreferenceUtil. Any exception thrown
 * while handling is caught and logged, so a malformed payload ends the broadcast quietly. Two
 * static helpers dump a bundle to text and test whether the app process is in the foreground.
 */
package com.renrovo.hjsh.android.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.utils.Log;
import com.renrovo.hjsh.android.model.Event.EvenBusServiceEntity;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.MessageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity;
import com.renrovo.hjsh.android.ui.baidu.WebSocketService;
import com.renrovo.hjsh.android.utils.ServiceUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    public static String ALERT;
    String TAG = "JPush";
    int notifactionId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Everything below runs inside one try block, so a missing bundle, a JSON key absent for
        // JSONObject.getString (which throws JSONException) or a failed startActivity lands in the
        // catch at the end instead of crashing the receiver.
        try {
            Bundle bundle = intent.getExtras();
            // Read once before the action checks; it is the raw JSON text of the push's extra
            // fields, may be null, and is parsed separately in each branch that needs it.
            String ex = bundle.getString("cn.jpush.android.EXTRA");
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged; nothing in this branch stores or sends it.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                XLog.e(TAG, "[极光] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                XLog.e(TAG, "[极光] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Parsing is skipped when StringUtils.isNull reports the extra or it is exactly
                // "{}", an object with no keys, on which the getString below would throw anyway.
                if (!StringUtils.isNull(ex) && !ex.equals("{}")) {
                    JSONObject json2 = new JSONObject(ex);
                    // Only type "1" is forwarded, and the whole raw extra string, not a parsed
                    // user id, goes into the userid field, so subscribers must parse it again; a
                    // payload without a type key throws here and is logged by the outer catch.
                    if (json2.getString("type").equals("1")) {
                        EvenBusServiceEntity evenBusServiceEntity = new EvenBusServiceEntity();
                        evenBusServiceEntity.setUserid(ex);
                        EventBus.getDefault().post(evenBusServiceEntity);
                    }
                }


            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                XLog.d(TAG, "[极光] 接收到推送下来的通知");
                String msgId = bundle.getString("cn.jpush.android.MSG_ID");
                // A missing message id or the id "0" skips all notification handling below,
                // leaving only the log line.
                if (!StringUtils.isNull(msgId) && !msgId.equals("0")) {
                    // A plain substring test on the raw JSON text; once it matches,
                    // popup_notice_title, popup_notice_text and popup_notice_id must all be
                    // present or getString throws before the dialog starts.
                    if (ex != null && ex.contains("popup_notice_title")) {
                        JSONObject json2 = new JSONObject(ex);
                        Intent intent2 = new Intent();

                        intent2.setClass(context, JgDialogActivity.class);
                        //启动方式的设置
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2.putExtra("title", json2.getString("popup_notice_title"));
                        intent2.putExtra("text", json2.getString("popup_notice_text"));
                        intent2.putExtra("ids", json2.getString("popup_notice_id"));
                        // Tag 1 puts JgDialogActivity into its single-notice mode, which reads
                        // title, text and ids instead of a list.
                        intent2.putExtra("tag", 1);
                        context.startActivity(intent2);
                    } else {
                        if (!StringUtils.isNull(ex) && !ex.equals("{}")) {
                            JSONObject json2 = new JSONObject(ex);
                            if (json2.getString("link_type").equals("2")) {
                                // The running check goes by this class-name string, so it must
                                // stay equal to WebSocketService's fully qualified name; the
                                // service is started only when the check says it is not running.
                                if (!ServiceUtils.isServiceRunning(context, "com.renrovo.hjsh.android.ui.baidu.WebSocketService")) {
                                    Intent service = new Intent();
                                    service.setAction("android.intent.action.RESPOND_VIA_MESSAGE");
                                    service.setClass(context, WebSocketService.class);
                                    context.startService(service);
                                    XLog.e("开启语音提示");
                                } else {
                                    XLog.e("开启语音提示失败");
                                }
                                // Only link_android "baidu" posts the event, and here the entity
                                // carries both the raw extra and the message id, which the
                                // custom-message branch leaves unset.
                                if (json2.getString("link_android").equals("baidu")) {
                                    EvenBusServiceEntity evenBusServiceEntity = new EvenBusServiceEntity();
                                    evenBusServiceEntity.setUserid(ex);
                                    evenBusServiceEntity.setNotifactionId(msgId + "");
                                    EventBus.getDefault().post(evenBusServiceEntity);
                                }
                            }

                        }
                    }


                }

                XLog.d(TAG, "[极光] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                XLog.d(TAG, "[极光] 用户点击打开了通知");
                String msgId = bundle.getString("cn.jpush.android.MSG_ID");
                // Without a message id other than "0", or without a usable extra, the click falls
                // back to MainActivity with isJump "2" and the push bundle attached.
                if (!StringUtils.isNull(msgId) && !msgId.equals("0")) {
                    if (!StringUtils.isNull(ex) && !ex.equals("{}")) {
                        JSONObject json2 = new JSONObject(ex);
                        // link_type "2" routes by the page name in link_android, "1" treats
                        // link_android as a web address, and any other value opens MainActivity.
                        if (json2.getString("link_type").equals("2")) {
                            //自定义
                            if (json2.getString("link_android").equals("baidu")) {
                                EvenBusServiceEntity evenBusServiceEntity = new EvenBusServiceEntity();
                                evenBusServiceEntity.setUserid(ex);
                                evenBusServiceEntity.setNotifactionId(msgId + "");
                                EventBus.getDefault().post(evenBusServiceEntity);

                            } else if (json2.getString("link_android").equals("WeekBillActivity")) {
                                //打开自定义的Activity
                                Intent i = new Intent(context, ShareX5WebViewActivity.class);
                                i.putExtra("url", "https://h5.app.example/week-bill" +
                                        "?token=" + SharedPreferenceUtil.getToken(context)
                                        + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context)
                                        + "&userId=" + SharedPreferenceUtil.getUserID(context));
                                // The original push extras travel along so the opened screen can
                                // read them.
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            } else if (json2.getString("link_android").equals("MessageActivity")) {
                                //打开自定义的Activity
                                Intent i = new Intent(context, MessageActivity.class);
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            } else {
                                //打开自定义的Activity
                                Intent i = new Intent(context, MainActivity.class);
                                // putExtras runs after this, so an isJump key inside the push
                                // bundle would replace the "2" set here.
                                i.putExtra("isJump", "2");
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);


                            }
                        } else if (json2.getString("link_type").equals("1")) {
                            Intent serve = new Intent();
                            serve.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // link_android is used as the base address, and the same token, invite
                            // code and user id query is appended to it.
                            serve.putExtra("url", json2.getString("link_android") +
                                    "?token=" + SharedPreferenceUtil.getToken(context)
                                    + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(context)
                                    + "&userId=" + SharedPreferenceUtil.getUserID(context));
                            serve.setClass(context, ShareX5WebViewActivity.class);
                            context.startActivity(serve);

                        } else {
                            Intent i = new Intent(context, MainActivity.class);
                            i.putExtra("isJump", "2");
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);

                        }

                    } else {
                        //打开自定义的Activity
                        Intent i = new Intent(context, MainActivity.class);
                        i.putExtras(bundle);
                        // Written after the bundle, so this isJump overrides any isJump the push
                        // carried.
                        i.putExtra("isJump", "2");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);

                    }

                } else {
                    //打开自定义的Activity
                    Intent i = new Intent(context, MainActivity.class);
                    i.putExtras(bundle);
                    i.putExtra("isJump", "2");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);

                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                // Rich-push callbacks and connection changes are only logged.
                XLog.e(TAG, "[极光] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag reads as false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                XLog.e(TAG, "[极光]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Any other action is logged by name and otherwise ignored.
                XLog.e(TAG, "[极光] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Only the exception message is logged; onReceive still returns normally.
            XLog.e(TAG, "[极光] 处理推送消息异常: " + e.getMessage());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one string with no separators from every extra: the notification id is read as an
        // int, the connection flag as a boolean, and the EXTRA JSON is expanded into one key=[name
        // - value] entry per JSON field; other keys use their default string form.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append(key + "=" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append(key + "=" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA is logged and skipped rather than parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    XLog.d("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append(key + "=[" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON is logged and the loop goes on with the remaining keys.
                    XLog.d("Get message extra JSON error!");
                }

            } else {
                sb.append(key + "=" + bundle.get(key));
            }
        }
        return sb.toString();
    }


    //是否处于后台
    public static boolean isBackground(Context context) {
        // Finds the process whose name equals the package name and reports background when its
        // importance is anything but IMPORTANCE_FOREGROUND; if no such process is listed it
        // returns false, the same answer as foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" +
                        appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }


}
