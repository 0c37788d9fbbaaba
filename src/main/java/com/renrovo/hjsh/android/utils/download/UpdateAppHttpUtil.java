/*
 * Implements the update library's HttpManager download with OkHttp. download() posts onBefore,
 * enqueues a GET on a shared client, streams the body to path/fileName on OkHttp's worker thread,
 * and reports progress, the finished file or an error. Every callback goes through one main-looper
 * Handler, so it runs on the main thread in the order the events happened.
 */
package com.renrovo.hjsh.android.utils.download;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 新版本安装包的下载（用 OkHttp），进度与结果回到主线程。
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * One client serves every download so connections and threads are pooled; client() builds it
     * on first use.
     */
    private static transient OkHttpClient client;

    /**
     * synchronized keeps two downloads that start at once from building two clients.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // This is posted before anything else, so even an invalid URL reports onBefore first and
        // onError afterwards through the same queue.
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore();
            }
        });
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-HTTP URL;
            // that becomes onError instead of a crash.
            request = new Request.Builder().url(url).build();
        } catch (final IllegalArgumentException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError("下载地址错误：" + e.getMessage());
                }
            });
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher thread, so onFailure and onResponse below
        // run there and the file is written off the main thread.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is reported as "下载失败：" plus the code (e.g.
                // 404) before any folder or file is created.
                if (!response.isSuccessful() || body == null) {
                    final int code = response.code();
                    // The response is closed here because this early return skips the finally
                    // below.
                    response.close();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("下载失败：" + code);
                        }
                    });
                    return;
                }
                File dir = new File(path);
                if (!dir.exists()) {
                    // mkdirs also creates missing parent folders. If the folder still cannot be
                    // made, the FileOutputStream constructor throws and the catch reports onError.
                    dir.mkdirs();
                }
                final File file = new File(dir, fileName);
                // contentLength is -1 when the server sends no length. Then total > 0 fails, no
                // progress is posted, and only the final result arrives.
                final long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // The fraction runs from 0 to 1: 1048576 of 4194304 bytes gives 0.25.
                            // One Runnable is posted per buffer read, and each read is up to 8192
                            // bytes.
                            final float progress = done / (float) total;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total);
                                }
                            });
                        }
                    }
                    out.flush();
                    // This is queued after every progress post, so onResponse comes after the last
                    // onProgress.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (final IOException e) {
                    // A read or write failure mid-download reports the IOException message; the
                    // partly written file is left where it is.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                } finally {
                    // The response is closed on every path after the body stream was opened.
                    response.close();
                }
            }
        });
    }
}
