/*
 * Runs the launch screen: it gets privacy consent on first start, asks the server whether a newer
 * version exists, offers an update by in-app download or app market, then loads home data, opens
 * MainActivity and finishes itself. Control runs from init through applyPermission or first, into
 * the version observer, and from most branches on to jumpMain. The token and phoneNo fields are
 * read in first and consulted only by the update callbacks. jumpMain also queues a push alias
 * registration on mHandler, and mAliasCallback queues it again after a delay when the SDK returns
 * code 6002.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.WoNiuApplication;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.HomeDateBean;
import com.renrovo.hjsh.android.model.bean.VersionBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.VersionRequest;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.HProgressDialogUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.download.UpdateAppHttpUtil;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.AppInfoManagerUtils;
import com.renrovo.hjsh.baselibrary.utils.DialogErrorUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /**
     * Filled from shared preferences in first(); the update branches check that both are non-empty
     * to choose getUserByNickname, which ends in jumpMain just like the other branch.
     */
    private String token, phoneNo;

    /**
     * The Message.what value that mHandler and mAliasCallback use to mark an alias registration
     * request.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * 跳转应用宝
     *
     * @param activity
     */
    public static void CheckUpdates(Activity activity) {
        // Tries an app market intent first; if no installed app can resolve it, resolveActivity
        // returns null and the package's web store page opens in a browser instead.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse("market://details?id=" + "com.renrovo.hjsh.android"));
        if (goToMarket.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(goToMarket);
        } else {
            Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=" + "com.renrovo.hjsh.android");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.a_splash;
    }

    @Override
    protected void init() {


        // Below API 23 the version check starts at once; on newer devices applyPermission may
        // first hold it behind the privacy dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            first();
        } else {
            applyPermission();
        }
        // Pre-login runs alongside the version check and only logs its message, so its result does
        // not change where the splash goes.
        if (JVerificationInterface.checkVerifyEnable(this)) {
            JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                @Override
                public void onResult(int code, String message, JSONObject jsonObject) {
                    XLog.e("预区号，", message);
                }
            });
        }
    }

    @Override
    protected void setListener() {

    }

    public void first() {
        token = SharedPreferenceUtil.getToken(this);
        phoneNo = SharedPreferenceUtil.getUserPhoneNo(this);

        // Prepares the shared loading dialog; every path of the version callback calls onAfter to
        // hide it, and so does onDestroy.
        LoadDialogUtils.initDialog(this);

        VersionRequest request = new VersionRequest();
        request.setPlatform("android");
        // The installed version code goes to the server as a string, for example 12 becomes "12".
        request.setVersionCode(AppInfoManagerUtils.getVersionCode() + "");

        Http.post(
                Http.createService(API.class).getVersionForUpdate(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<VersionBean>>() {

                    @Override
                    public String onFailure(String publicErrorCode, String errorMessage) {
                        LoadDialogUtils.onAfter();

                        // Only error code "40013" keeps the user on the splash with a one-button
                        // dialog; any other failure code still goes on to the main screen.
                        if (publicErrorCode.equals("40013")) {
                            DialogErrorUtils.getInstance().showOneButtonDialog(mContext, errorMessage);
                        } else {
                            jumpMain();
                        }
                        return super.onFailure(publicErrorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VersionBean> data) {
                        super.onSuccess(data);

                        //关闭等待框
                        LoadDialogUtils.onAfter();

                        // The grey flag is stored on the application before the response code is
                        // checked.
                        WoNiuApplication.getApplication().setGrey(data.getData().isGrey());

                        if (data.getCode().equals("0")) {

                            // For example, installed code 12 against server code 13 offers an
                            // update; with server code 12 or lower the app goes straight on.
                            if (AppInfoManagerUtils.getVersionCode() < data.getData().getVersionCode()) {
                                if (!StringUtils.isNull(data.getData().getDownloadUrl())) {
                                    // With forceUpdate equal to 1 neither button goes on to the
                                    // main screen: one downloads the APK in the app, the other
                                    // opens the market, so the splash stays up.
                                    if (data.getData().getForceUpdate() == 1) {
                                        DialogUtil.showTwoButtonDialog(mContext, "提示", data.getData().getContent(),
                                                "官方下载", "应用宝更新", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        onlyDownload(data.getData().getDownloadUrl());
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        CheckUpdates(SplashActivity.this);
                                                    }
                                                });
                                    } else {
                                        // Optional update: the first button dismisses the dialog
                                        // and carries on to the main screen; the second opens the
                                        // market without carrying on.
                                        DialogUtil.showTwoButtonDialog(mContext, "提示", data.getData().getContent(),
                                                "取消", "立即更新", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        if (!StringUtils.isNull(token) && !StringUtils.isNull(phoneNo)) {
                                                            getUserByNickname();
                                                        } else {
                                                            jumpMain();
                                                        }
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        CheckUpdates(SplashActivity.this);
                                                    }
                                                });
                                    }
                                } else {
                                    // A newer version with an empty download URL is treated like
                                    // no update at all.
                                    if (!StringUtils.isNull(token) && !StringUtils.isNull(phoneNo)) {
                                        getUserByNickname();
                                    } else {
                                        jumpMain();
                                    }
                                }
                            } else {
                                if (!StringUtils.isNull(token) && !StringUtils.isNull(phoneNo)) {
                                    getUserByNickname();
                                } else {
                                    jumpMain();
                                }
                            }
                        } else {
                            // Any response code other than "0" skips the update check and goes to
                            // the main screen.
                            jumpMain();
                        }
                    }
                });

    }

    private void applyPermission() {
        // An empty stored value means consent was never given; once the user accepts, "1" is saved
        // so later launches skip the dialog.
        String isAuthorise = SharedPreferenceUtil.getAuthorise(mContext);
        if (StringUtils.isNull(isAuthorise)) {
            DialogUtil.showPrivacyDialog(mContext, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SharedPreferenceUtil.setAuthorise(mContext, "1");
                    first();
                }
            });
        } else {
            first();
        }

    }

    public void onlyDownload(String downloadUrl) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(downloadUrl);

        String targetDirPath = "";
        // External storage is used when it is mounted or cannot be removed; otherwise the APK goes
        // to the internal cache.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
            //外部
            targetDirPath = "";
            try {
                // getExternalCacheDir can fail or return null, and the catch keeps targetDirPath
                // empty so the public Downloads folder is used next.
                targetDirPath = getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(targetDirPath)) {
                targetDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            //内部
            targetDirPath = getCacheDir().getAbsolutePath();
        }
        updateAppBean.setTargetPath(targetDirPath);
//此处复用工程的下载类

        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(SplashActivity.this, "下载进度", false);
                Log.d(TAG, "onStart() called");
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // Progress is treated as a fraction: 0.375 becomes 38 on the horizontal dialog.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
                Log.d(TAG, "onProgress() called with: progress = [" + progress + "], totalSize = [" + totalSize + "]");

            }

            @Override
            public void setMax(long totalSize) {
                Log.d(TAG, "setMax() called with: totalSize = [" + totalSize + "]");

            }

            @Override
            public boolean onFinish(File file) {
                // The progress dialog is closed on both finish and error, so a failed download
                // does not leave it on screen.
                HProgressDialogUtils.cancel();
                Log.d(TAG, "onFinish() called with: file = [" + file.getAbsolutePath() + "]");
                return true;
            }

            @Override
            public void onError(String msg) {
                HProgressDialogUtils.cancel();
                Log.e(TAG, "onError() called with: msg = [" + msg + "]");
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                Log.d(TAG, "onInstallAppAndAppOnForeground() called with: file = [" + file + "]");
                return false;
            }


        });
    }

    /**
     * Only result code 6002 re-queues the same alias, with a 60,000 ms delay; every other code
     * ends the attempt.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 6002:
                    // timed out: retry setting the alias after 60s
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }
    };
    /**
     * Runs alias registration on the main looper; because it reads the push flag on each message,
     * saving "1" stops later retries.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    String openPush = SharedPreferenceUtil.getOpenPush(mContext);
                    // Tags are passed as null, so only the alias is sent, and mAliasCallback gets
                    // the result so a 6002 retry can be scheduled.
                    if (!openPush.equals("1")) {
                        JPushInterface.setAliasAndTags(getApplicationContext(),
                                (String) msg.obj,
                                null,
                                mAliasCallback);
                    }
                    break;
            }
        }
    };

    @Override

    protected void onDestroy() {
        // Hides the loading dialog in case the activity closes before the version request answers.
        super.onDestroy();
        //关闭等待框
        LoadDialogUtils.onAfter();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the analytics library sees when this screen starts and stops.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void getUserByNickname() {
        // Only forwards to jumpMain, so the logged-in and logged-out paths end up the same.
        jumpMain();
    }

    public void jumpMain() {

        // The alias is the stored user ID, sent at once through mHandler unless the push flag is
        // "1".
        String openPush = SharedPreferenceUtil.getOpenPush(mContext);
        if (!openPush.equals("1")) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, SharedPreferenceUtil.getUserID(mContext)));
        }
        String areaCode = SharedPreferenceUtil.getAreaCode(mContext);
        if (StringUtils.isNull(areaCode)) {
            areaCode = "110100"; //北京定位
        }
        // Home data is fetched before leaving so MainActivity can start with it already loaded.
        RequestService requestService = new RequestService(this);
        requestService.homeData(areaCode, new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String response) {

                Log.e("=response=", response);
                // Gson maps the raw response body onto HomeDateBean, whose data goes to
                // MainActivity along with the extra value "2".
                HomeDateBean homeDateBean = new Gson().fromJson(response, HomeDateBean.class);
                // Skips the launch when a MainActivity already exists, so a second one is not
                // stacked, but the splash still finishes.
                if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                    ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, homeDateBean.getData(), "2");
                }
                finish();
            }

            @Override
            public void requestFailure(Call call, String errorMessage) {
                // On failure MainActivity is opened without home data, and the splash finishes
                // either way.
                if (!ActivityManager.getInstance().IsExistActivity(MainActivity.class)) {
                    ActivityJumpUtils.jumpToActivity(mContext, MainActivity.class);
                }

                finish();
            }
        });
    }


}
