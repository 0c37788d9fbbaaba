// Stand-in for the UMeng share SDK (not served here): a share thumbnail, from a resource id or
// from a URL / path. It only holds what it was given.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }

    /** The resource id, or 0 when built from a URL. */
    public int getResId() {
        return resId;
    }

    /** The URL or path, or null when built from a resource id. */
    public String getUrl() {
        return url;
    }
}
