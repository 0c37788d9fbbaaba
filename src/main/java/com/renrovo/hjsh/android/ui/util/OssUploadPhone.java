/*
 * Uploads a local image to Aliyun OSS and reports progress, success and failure to a caller's
 * Handler. OSSstsTokenBean first fetches temporary STS credentials from the app's API while a
 * loading dialog is shown. On a response code of "0" it hands them to putOssRequset, which builds
 * an OSSClient, names the object and starts an asynchronous put. The caller gets Message.what 3
 * with an int percentage during the upload, then 1 with the object's public URL on success or 2
 * with that same URL on failure.
 */
package com.renrovo.hjsh.android.ui.util;

import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.shop.OSSstsTokenBean;
import com.renrovo.hjsh.android.model.config.UrlConfig;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.utils.CommonUtil;
import com.renrovo.hjsh.android.utils.IdGenerator;
import com.renrovo.hjsh.android.utils.PackageUtil;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

public class OssUploadPhone {
    /**
     * These are static, so each call replaces the handler and prefix. Each upload copies them
     * when it starts, so its callbacks keep reporting through its own values.
     */
    private static Handler mHandler;
    private static String  imageType;//上传对象名前缀
    /**
     * The static handler and prefix are set here and set again from this call's arguments once the
     * token arrives. That way the upload starts with this call's values even if another call
     * replaced them while the token request was in flight.
     */
    public static void OSSstsTokenBean(Activity activity,String cutImagePath, Handler handler, String imageType){
        mHandler=handler;
        OssUploadPhone.imageType =imageType;
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(API.class).getOSSstsToken(), new DefaultResponseObserver<BaseResponse<OSSstsTokenBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                // A 401 sends the user to LoginActivity and finishes the calling activity; the
                // loading dialog is closed on every failure.
                if(HttpCode.BACK_ERROR_CODE_401.equals(errorCode)){
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                }
               LoadDialogUtils.onAfter();
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<OSSstsTokenBean> baseResponse) {
                super.onSuccess(baseResponse);
                LoadDialogUtils.onAfter();
                // Any other response code ends the flow here, and the handler receives no message
                // at all.
                if(baseResponse.getCode().equals("0")){
                    OSSstsTokenBean ossBean=baseResponse.getData();
                    mHandler=handler;
                    OssUploadPhone.imageType=imageType;
                    putOssRequset(activity,ossBean,cutImagePath);
                }
            }
        });
    }
    /**
     * Reads the given activity for the context and the version name.
     */
    public static void putOssRequset(Activity activity, OSSstsTokenBean ossBean, String cutImagePath){
        // The credentials come from the temporary STS token in the server response; the client
        // signs its requests with them.
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // Setting "oss_endpoint" (e.g. a local test server) replaces Aliyun's endpoint when set.
        String endpoint = SharedPreferenceUtil.getString(activity, "oss_endpoint");
        OSS oss = new OSSClient(activity.getApplicationContext(), endpoint.isEmpty() ? "https://oss-cn-beijing.aliyuncs.com" : endpoint, ossStsTokenCredentialProvider);
        /**
         * 最后拼接的名字不能一样，如果一样只会替换现有的图片
         */
        String PackageName = PackageUtil.getVersionName(activity);
        // The key is "Android_" plus the MD5 of the version name joined by "_" to an id from
        // IdGenerator.genOrdId16(). The id is what keeps keys apart, since the version name alone
        // repeats for every upload from one build.
        String date = CommonUtil.md5(PackageName + "_" + IdGenerator.genOrdId16());
        String key="Android_"+date+".jpg";
        // Messages go to the Handler's own looper, whichever thread the OSS callbacks run on.
        final Handler uploadHandler = mHandler;
        final String uploadPrefix = imageType;
        /**
         * 获取到上传的名字作为key值动态拼接
         */
        PutObjectRequest put = new PutObjectRequest("xfyl-images",imageType+key, cutImagePath);
        /**
         * 进度条
         */
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.e("ErrorCode","进行");
                // Multiplies before dividing, in long arithmetic, so the percentage is not cut to
                // 0: 512 of 2048 bytes gives 51200 / 2048 = 25.
                int progress = (int) (100 * currentSize / totalSize);
                Message message=Message.obtain();
                message.what =3;
                message.obj=progress;
                uploadHandler.sendMessage(message);
            }
        });

        /**
         * 上传
         */
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message message=Message.obtain();
                // what 1 carries the public URL of the uploaded object as a String.
                message.what =1;
                message.obj=UrlConfig.url+uploadPrefix+key;
                uploadHandler.sendMessage(message);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                Message message=Message.obtain();
                // what 2 carries the same URL as success, so the caller can tell the outcomes
                // apart only by what.
                message.what =2;
                message.obj=UrlConfig.url+uploadPrefix+key;
                uploadHandler.sendMessage(message);

                Log.e("ErrorCode","上传失败，上传失败"+"上传失败"+"上传失败"+"上传失败"+"上传失败");
                // Service details are logged only for errors returned by the server; a client-side
                // failure such as a network error leaves serviceException null and logs just the
                // line above.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


}
