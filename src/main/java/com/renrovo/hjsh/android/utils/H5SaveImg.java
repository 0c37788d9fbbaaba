/*
 * Renders a view's current on-screen content into a bitmap over a white background and saves it to
 * the shared image collection through MediaStore as a JPEG. It then shows a toast with the
 * outcome. capture does the drawing, while saveImageToGallery inserts a new media row, streams the
 * compressed bitmap into it and frees the bitmap.
 */
package com.renrovo.hjsh.android.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.OutputStream;

/**
 * 把网页当前显示的内容截成图片存入相册
 */
public class H5SaveImg {

    private H5SaveImg() {
    }

    /**
     * 截取 view（网页）的可见内容，以 JPEG 存入系统相册，并提示结果
     */
    public static void saveImageToGallery(View webView, Context context) {
        if (webView == null || context == null) {
            return;
        }
        Bitmap bitmap = capture(webView);
        // A view not yet laid out, with zero width or height, cannot be captured, so only the
        // failure toast is shown.
        if (bitmap == null) {
            ToastUtil.toast(context, "保存失败");
            return;
        }
        boolean saved = false;
        try {
            ContentValues values = new ContentValues();
            // The display name carries the current time in milliseconds.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "h5_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream out = context.getContentResolver().openOutputStream(uri);
                if (out != null) {
                    try {
                        // Success is reported only when compressing into the stream returns true,
                        // at quality 90 of 100. The stream is closed either way.
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } finally {
                        out.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled on every path after the save attempt, so it cannot be used
            // again after this call.
            bitmap.recycle();
        }
        ToastUtil.toast(context, saved ? "保存成功" : "保存失败");
    }

    private static Bitmap capture(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill goes beneath any transparent parts of the view, because JPEG cannot store
        // transparency.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
