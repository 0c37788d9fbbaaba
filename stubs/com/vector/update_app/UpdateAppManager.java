// Stand-in for the update_app library's UpdateAppManager (com.vector.update_app, not served here),
// written from this project's calls: download() fetches bean.getApkFileUrl() into bean.getTargetPath()
// through the bean's HttpManager (or OkHttp when none is set) and reports to the DownloadCallback.
package com.vector.update_app;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {

    private UpdateAppManager() {
    }

    public static void download(Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        String url = bean.getApkFileUrl();
        if (TextUtils.isEmpty(url)) {
            callback.onError("no apk url");
            return;
        }
        String dir = bean.getTargetPath();
        if (TextUtils.isEmpty(dir)) {
            dir = context.getCacheDir().getAbsolutePath();
        }
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            fileName = "update.apk";
        }
        HttpManager manager = bean.getHttpManager();
        // With no HttpManager set, this stub falls back to its own OkHttp download. The update_app
        // library downloads only through the bean's HttpManager.
        if (manager == null) {
            DownloadService.download(url, dir, fileName, callback);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        manager.download(url, dir, fileName, new HttpManager.FileCallback() {
            private boolean maxSent;

            @Override
            public void onBefore() {
                main.post(callback::onStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                main.post(() -> {
                    if (!maxSent) {
                        maxSent = true;
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                });
            }

            @Override
            public void onResponse(File file) {
                main.post(() -> callback.onFinish(file));
            }

            @Override
            public void onError(String error) {
                main.post(() -> callback.onError(error));
            }
        });
    }
}
