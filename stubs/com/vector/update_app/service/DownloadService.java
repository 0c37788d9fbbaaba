// Stand-in for the update_app library's DownloadService (com.vector.update_app, not served here),
// written from this project's calls: holds the DownloadCallback the app implements, and downloads a
// file with OkHttp on a worker thread, reporting start, size, progress, the file or an error on the
// main thread.
package com.vector.update_app.service;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A plain class in this stub, whereas the update_app library's DownloadService is an Android
 * Service that UpdateAppManager binds to run the download. This stub never calls
 * onInstallAppAndAppOnForeground.
 */
public final class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress is 0..1. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Return true to let the library go on (install); this stand-in installs nothing. */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private DownloadService() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Downloads url to dir/fileName with OkHttp; the callback runs on the main thread. */
    public static void download(String url, String dir, String fileName, final DownloadCallback callback) {
        MAIN.post(callback::onStart);
        final File target = new File(dir, fileName);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        final String msg = "HTTP " + response.code();
                        MAIN.post(() -> callback.onError(msg));
                        return;
                    }
                    final long total = body.contentLength();
                    MAIN.post(() -> callback.setMax(total));
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    final float progress = done / (float) total;
                                    MAIN.post(() -> callback.onProgress(progress, total));
                                }
                            }
                        }
                    }
                    if (total <= 0) {
                        final long size = done;
                        MAIN.post(() -> callback.onProgress(1f, size));
                    }
                    MAIN.post(() -> callback.onFinish(target));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
