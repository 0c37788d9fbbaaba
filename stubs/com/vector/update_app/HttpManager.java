// Stand-in for the update_app library's HttpManager (com.vector.update_app, not served here), written
// from this project's calls: the app passes its own downloader (UpdateAppHttpUtil) in UpdateAppBean;
// UpdateAppManager.download calls download() on it and reports through FileCallback.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;

public interface HttpManager extends Serializable {

    /** Downloads url into path/fileName, reporting through callback. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        /** Before the transfer starts. */
        void onBefore();

        /** progress is 0..1; total is the size in bytes (-1 when unknown). */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
