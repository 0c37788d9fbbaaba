/*
 * Static helpers that load remote images into ImageViews through Glide, each method fixing its own
 * mix of disk cache policy, crop, corner rounding, placeholder and thumbnail. Many of them first
 * append a server-side image-processing query (resize and JPEG quality) to any URL containing
 * "oss" that lacks one, so a smaller copy is downloaded. Some loaders hook a RequestListener that
 * places the drawable itself and then rescales it with a matrix or resizes the view's layout. The
 * save path decodes a bitmap into a SimpleTarget, writes it as a JPEG under the public Pictures
 * folder, asks the media scanner to index it and reports the outcome by toast.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.renrovo.hjsh.baselibrary.utils.glide.RoundedCornersTransform;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.concurrent.ExecutionException;

public class GlideUtils {

    //显示展示图片
    public static void showImage(Context context, String url, int defaultImageId, ImageView mImageView){
        // This is a plain substring test, so "oss" anywhere in the host or path triggers the
        // rewrite, while an existing "x-oss-process=image" parameter blocks a second append. The
        // url must be non-null, because it is read before any null check.
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            url = url + "?x-oss-process=image/resize,w_600,h_600/quality,q_80";
        }
        if (context != null) {
            RequestOptions requestOptions = new RequestOptions();
            // The same resource serves as both placeholder and error image, so a failed load
            // leaves the default showing. dontTransform clears any earlier transformations and the
            // later centerCrop adds one back, so the image is still center-cropped. dontAnimate
            // stops animated GIFs from playing and does not change fade transitions.
            requestOptions.error(defaultImageId)
                    .placeholder(defaultImageId)
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            // thumbnail(0.1f) starts a parallel request at a tenth of the target size, which is
            // shown until the full image arrives. Glide.with(context) ties the request to that
            // context's lifecycle.
            Glide.with(context).load(url).apply(requestOptions).thumbnail(0.1f).into(mImageView);
        }
    }
    //显示展示图片
    public static void showImage(Context context, String url, final ImageView mImageView){
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            url = url + "?x-oss-process=image/resize,w_600,h_600/quality,q_80";
        }
        // Unlike the overload above, a null view also skips the load. With no placeholder or error
        // drawable set, nothing is shown while loading or after a failure.
        if (context != null && mImageView != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url).apply(requestOptions).thumbnail(0.1f).into(mImageView);
        }
    }
    public static void showImageW300(Context context, String url, final ImageView mImageView){
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            // Only a 300 px width is requested here, with no height bound or quality step, unlike
            // the 600×600 variant.
            url = url + "?x-oss-process=image/resize,w_300,auto-orient,1";
        }
        if (context != null && mImageView != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url).apply(requestOptions).thumbnail(0.1f).into(mImageView);
        }
    }


    public static void showImageShow(Context context, String url, final ImageView mImageView){
        // There is no URL rewrite here, so the image is fetched exactly as given.
        if (context != null && mImageView != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url).apply(requestOptions).thumbnail(0.1f).into(mImageView);
        }
    }

    public static void showImageGif(Context context, String url, final ImageView mImageView){
        // Each URL is logged at error level before loading.
        Log.e("right=",url);
        if (context != null && mImageView != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url).apply(requestOptions).thumbnail(0.1f).into(mImageView);
        }
    }

    public static void showGImage(Context context, String url, final ImageView imageView) {
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            url = url + "?x-oss-process=image/resize,w_600,h_600/quality,q_80";
        }
        if (context != null && imageView!= null){
            RequestOptions options = new RequestOptions();
            options.dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();

            // The listener decides what is shown. Returning true from onResourceReady tells Glide
            // the result is handled, so Glide does not set it on the view and the listener must do
            // so itself.
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false on failure leaves Glide's normal failure handling in
                            // place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setImageDrawable(resource);
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            // Width and height are read at delivery time and are 0 if the view has
                            // not been laid out. With a width of 0 any image counts as wider,
                            // scale becomes 0 and the image shrinks to nothing.
                            int vw = imageView.getWidth();
                            int vh = imageView.getHeight();
                            if (intrinsicWidth > vw) {
                                Matrix matrix = new Matrix();
                                // Example: a 1200×800 image in a 600×900 view gives scale 0.5,
                                // scaled height 400 and dy (900-400)/2 = 250. dy comes from
                                // integer division, so an odd gap drops half a pixel.
                                float scale = (vw * 1.0f) / intrinsicWidth;
                                float dy = 0;
                                int th = (int) (scale * intrinsicHeight);
                                //按比例缩放后的高度小于imageView高度的处理在居中显示
                                if (vh > 0 && vh > th) {
                                    dy = (vh - th) / 2;
                                }
                                matrix.postScale(scale, scale);
                                matrix.postTranslate(0, dy);
                                // The matrix only governs drawing when the view's scale type is
                                // MATRIX. Images no wider than the view are left to the view's own
                                // scale type.
                                imageView.setImageMatrix(matrix);
                            }
                            return true;
                        }
                    })
                    .into(imageView);
        }
    }
    //加载图片渐显
    public static void showTransitionImage(Context context, String url, final ImageView imageView){
        // A null context skips the load, but the view is not checked here. crossFade(200) fades
        // from the previous content over 200 ms.
        if (context != null){
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url)
                    .apply(requestOptions)
                    .transition(new DrawableTransitionOptions().crossFade(200)).into(imageView);
        }

    }

    //不加载占位图
    public static void showImage(Context context, String url,final ImageView mImageView,String shishi){
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            url = url + "?x-oss-process=image/resize,w_600,h_600/quality,q_80";
        }
        // This uses the same 600×600 rewrite and cropped load as the earlier overloads, with no
        // placeholder and no view null check.
        if (context != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url).apply(requestOptions).thumbnail(0.1f).into(mImageView);
        }
    }
    //显示首页banner图
    public static void showHomeBannerImage(Context context, String url, final ImageView imageView,String shishi){
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            // Banner URLs ask for 750×260 at quality 90, higher than the 80 used for general
            // images.
            url = url + "?x-oss-process=image/resize,w_750,h_260/quality,q_90";
        }
        if (context != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontTransform()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url).apply(requestOptions).thumbnail(0.1f).into(imageView);
        }
    }
    public static void showShopBannerImage(Context context, String url, final ImageView imageView,String shishi){
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            // This matches the home banner except for the 700 px width.
            url = url + "?x-oss-process=image/resize,w_700,h_260/quality,q_90";
        }
        if (context != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontTransform()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url).apply(requestOptions).thumbnail(0.1f).into(imageView);
        }
    }

    public static void showShopLogoImage(Context context, String url, final ImageView imageView) {
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            // Logos request a 300×300 copy at quality 90, and SIZE_ORIGINAL keeps it decoded at
            // that size.
            url = url + "?x-oss-process=image/resize,w_300,h_300/quality,q_90";
        }
        if (context != null) {
            RequestOptions options = new RequestOptions();
            options.dontTransform()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url).apply(options).thumbnail(0.1f).into(imageView);
        }
    }

    //图片展示自适应
    public static void showImage(Context context, String url,ImageView view,double scale){
        // FIT_XY stretches the image to fill the box exactly, so the box set below alone decides
        // the displayed proportions.
        if (view.getScaleType() != ImageView.ScaleType.FIT_XY) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ViewGroup.LayoutParams params=view.getLayoutParams();
        int width=view.getWidth();
        // scale is width divided by height: a 900 px wide view with scale 1.5 becomes 600 px tall.
        // Width is read now, so a view not yet laid out gives 0 for both. A scale of 0 gives
        // infinity, which the int cast turns into Integer.MAX_VALUE.
        int height=(int)(view.getWidth()/scale);
        params.height=height;
        params.width=width;
        // Setting the layout params requests a new layout pass with the computed box.
        view.setLayoutParams(params);

        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            // The server is asked for exactly the box size, e.g. w_900,h_600 for the example
            // above.
            url = url + "?x-oss-process=image/resize,w_"+width+",h_"+height+"/quality,q_80";
        }
        if (context != null) {
            RequestOptions options = new RequestOptions();
            options.dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context).load(url).apply(options).thumbnail(0.1f).into(view);
        }
    }

    //显示展示图片
    public static void showImage(Context context, String url,final ImageView imageView,int placeholderId,int errorId){
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            url = url + "?x-oss-process=image/resize,w_600,h_600/quality,q_80";
        }
        if (context != null) {
            RequestOptions options = new RequestOptions();
            options.dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .centerCrop()
                    .dontAnimate();
            // This is the same listener as in showGImage. The drawable is set by hand, returning
            // true keeps Glide from setting it again, and images wider than the view are scaled to
            // its width and centered vertically.
            Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imageView.setImageDrawable(resource);
                    int intrinsicWidth = resource.getIntrinsicWidth();
                    int intrinsicHeight = resource.getIntrinsicHeight();
                    int vw = imageView.getWidth();
                    int vh = imageView.getHeight();
                    if (intrinsicWidth > vw) {
                        Matrix matrix = new Matrix();
                        float scale = (vw * 1.0f) / intrinsicWidth;
                        float dy = 0;
                        int th = (int) (scale * intrinsicHeight);
                        //按比例缩放后的高度小于imageView高度的处理在居中显示
                        if (vh > 0 && vh > th) {
                            dy = (vh - th) / 2;
                        }
                        matrix.postScale(scale, scale);
                        matrix.postTranslate(0, dy);
                        imageView.setImageMatrix(matrix);
                    }
                    return true;
                }
            }).into(imageView);
        }
    }

    /**
     * @param context
     * @param activity
     * @param url
     * @param image
     * 根据上传的图片自适应大小
     */
    public static void showTransformationImage(Context context,Activity activity,  String url, final ImageView image) {
        // submit().get() blocks a worker thread until the full-size bitmap is decoded, and the
        // bitmap is then set on the view's own thread. Glide refuses a blocking get on the main
        // thread unless the result is already done. On failure the stack trace is printed and the
        // view keeps its current content.
        new Thread(() -> {
        try {
            // SIZE_ORIGINAL decodes the full uploaded resolution, so a very large image costs
            // matching memory and nothing is resized to the view. Each call starts a new plain
            // Thread.
            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .submit()
                    .get();
            image.post(() -> image.setImageBitmap(bitmap));
        } catch (final ExecutionException e) {
            e.printStackTrace();
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
        }).start();
    }
    public static void showCircleAndBlurImageView(Context context, String url,final ImageView imageView) {
        RequestOptions mRequestOptions = new RequestOptions();
        // The radius of 15 is in pixels of the transformed bitmap.
        RoundedCorners roundedCorners= new RoundedCorners(15);
        // These options start with a source-size decode; the cropped, rounded-corner options are
        // then applied on top.
        mRequestOptions.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).dontTransform();
        RequestOptions circleOptions = RequestOptions.circleCropTransform();
        // MultiTransformation runs in order, CenterCrop first and then RoundedCorners, so corners
        // are cut on the cropped edges. RESOURCE caches only this transformed result on disk, so a
        // different radius produces a separate cache entry.
        mRequestOptions.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCorners)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate());
        Glide.with(context).load(url).apply(mRequestOptions).thumbnail(0.1f).into(imageView);
    }
    public static void showCircleAndBlurImageView(Context context, String url,final ImageView imageView,int px) {
        RequestOptions mRequestOptions = new RequestOptions();
        // Same as the overload above, with a radius in pixels chosen by the caller.
        RoundedCorners roundedCorners= new RoundedCorners(px);
        mRequestOptions.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).dontTransform();
        RequestOptions circleOptions = RequestOptions.circleCropTransform();
        mRequestOptions.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCorners)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate());
        Glide.with(context).load(url).apply(mRequestOptions).thumbnail(0.1f).into(imageView);
    }

    //圆形图片
    public static void showCircleImageView(Context context, int placeholderId, String url, ImageView avatar) {
        // circleCropTransform crops to a circle fitted to the shorter side. skipMemoryCache(false)
        // keeps the memory cache in use, which is also Glide's default.
        RequestOptions options = RequestOptions
                .circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeholderId)
                .skipMemoryCache(false);
        Glide.with(context).load(url).apply(options).thumbnail(0.1f).into(avatar);
    }

    //圆角图片
    public static void showRoundedCornersImageView(Context context, int placeholderId, String url, ImageView avatar) {
        // The bitmap is decoded for a 1600×900 target regardless of view size, and the 30 px
        // radius applies to that bitmap, so how round the corners look depends on how far the view
        // scales it.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        options.override(1600,900).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(url).apply(options).thumbnail(0.1f).into(avatar);
    }
    //圆角图片---可以设置圆角半径的
    public static void showRoundedCornersImageView(Context context, String url, ImageView avatar,int px) {

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(px));
        // Same 1600×900 decode as above, with a radius chosen by the caller.
        options.override(1600,900).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(url).apply(options).thumbnail(0.1f).into(avatar);
    }
    //上边两角为圆弧角（半径25），下边两角为直角
    public static void showRoundedSemicircleImageView(Context context, int placeholderId, String url, ImageView avatar) {
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context,25);
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions().placeholder(placeholderId).transform(roundedCornersTransform);
        // asBitmap hands the custom transform a Bitmap, and the placeholder shows until the load
        // completes.
        Glide.with(context).asBitmap().load(url).apply(options).thumbnail(0.1f).into(avatar);
    }
    //上边两角为圆弧角（半径25），下边两角为直角
    public static void showRoundedSemicircleImageView(Context context, String url, ImageView avatar) {
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context,25);
        roundedCornersTransform.setNeedCorner(true, true, false, false);

        RequestOptions options = new RequestOptions().transform(roundedCornersTransform);
        // Same as the overload above, without a placeholder.
        Glide.with(context).asBitmap().load(url).apply(options).thumbnail(0.1f).into(avatar);
    }

    public static void GlidesaveImag(Context context, String url) {
        RequestOptions options = new RequestOptions();
        options.dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .dontAnimate();
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImage1(resource, context);
                    }
                });
    }
//根据图片的宽度来适应屏幕

    /**
     * @param context
     * @param url
     * @param iv
     * @param ratio   图片高度与宽度之比
     */
    public static void loadPicsFitWidth(Context context, String url, final ImageView iv, final double ratio) {
        if (url.contains("oss") && !url.contains("x-oss-process=image")) {
            url = url + "?x-oss-process=image/resize,w_600,h_600/quality,q_80";
        }
        RequestOptions options = new RequestOptions();
        options.dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false on failure keeps Glide's default handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (iv == null) {
                            return false;
                        }

                        // FIT_XY makes the image stretch to whatever height is set next.
                        if (iv.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        }

                        ViewGroup.LayoutParams params = iv.getLayoutParams();
                        // Content width excludes horizontal padding and is 0 if the view has not
                        // been laid out.
                        int vw = iv.getWidth() - iv.getPaddingLeft() - iv.getPaddingRight();
                        Log.e("position=",""+vw);
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale);
                        // Height comes from the caller's ratio, not the image: a 1000 px content
                        // width with ratio 0.75 gives 750 px, whatever the image's real
                        // proportions.
                        params.height = (int) (vw * ratio);
                        iv.setLayoutParams(params);
                        // Returning false lets Glide set the drawable into iv itself after the
                        // layout change.
                        return false;
                    }

                }).into(iv);
    }

    public static void GlidesaveImagG(Context context, String urls, ImageView imageView) {
        String url = urls;
        // The rewrite goes into a copy, leaving urls untouched.
        if (urls.contains("oss") && !urls.contains("x-oss-process=image")) {
            url = urls + "?x-oss-process=image/resize,w_600,h_600/quality,q_80";
        }
        RequestOptions options = new RequestOptions();
        options.dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int heightT = ScreenUtils.getScreenWidth(context) * height / width;
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // When the view has no measured size yet, 640 px height and 900 px width
                        // are written into its existing layout params; otherwise its current size
                        // is kept.
                        if (imageView.getHeight() == 0) {
                            layoutParams.height = 640;
                        } else {
                            layoutParams.height = imageView.getHeight();
                        }
                        if (imageView.getWidth() == 0) {
                            layoutParams.width = 900;
                        } else {
                            layoutParams.width = imageView.getWidth();
                        }
                        // The bitmap target does not touch the view, so the image is set here by
                        // hand.
                        imageView.setImageBitmap(resource);
                    }
                });
    }


    public static void saveImage1(Bitmap photo, Context context) {
        String fileName;
        File file;
        // Names carry the save time in milliseconds, so separate saves get separate files.
        String imageName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
        // Files go to a "test" folder under the shared public Pictures directory.
        String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "test";
        File appDir = new File(storePath);
        boolean success = true;
        // mkdirs runs only when the folder is missing. If it cannot be created, the else branch
        // reports failure and nothing is written.
        if (!appDir.exists()) {
            success = appDir.mkdirs();
        }
        if (success) {
            file = new File(appDir, imageName);
            fileName = file.getAbsolutePath();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // Quality 100 is JPEG's highest setting, and the bitmap's own pixel size is
                // written unchanged.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.toast(context, "保存失败,请联系客服");
                return;
            }
            // This is reached only after the stream has closed without an exception.
            galleryAddPic(fileName, context);
        } else {
            ToastUtil.toast(context, "保存失败,请联系客服");
        }
    }


    private static void galleryAddPic(String path, Context context) {
        // The scan broadcast with a file URI asks the media scanner to index the new file so
        // gallery apps can list it. The success toast follows the broadcast.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        ToastUtil.toast(context, "保存成功");
    }

    public static int dip2px(Context context, double v) {
        final float s = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10.2 dp at
        // density 3.0 gives 30.6 + 0.5 = 31.1, so 31 px.
        return (int) (v * s + 0.5);
    }

    /**
     * Unlike the rest of the helpers, this is an instance method, so it needs a GlideUtils object.
     */
    public Bitmap reSize(Activity activity ,Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // The allowed width is screen pixels divided by (density + 0.2): a 1080 px screen at
        // density 3.0 allows 337.5, so a 675 px bitmap gets scale 0.5.
        float scale =  (screenWidth / (dm.density+0.2f)) / width;
        Matrix matrix = new Matrix();
        // Scales of 1 or more become the identity, so bitmaps are only shrunk, never enlarged, and
        // both axes share one factor.
        if (scale < 1) {
            matrix.postScale(scale, scale);
        } else {
            matrix.postScale(1, 1);
        }

        Log.d("Main","screenWidth:" +screenWidth);
        Log.d("Main","screenHeight:"+ screenHeight);
        Log.d("Main", "widthold:" +  width);
        Log.d("Main", "heightold:" + height);

       // With filter set to true the scaling uses bilinear filtering. For an identity matrix on an
       // immutable bitmap, Android may return the same object.
       bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        int widthNew = bitmap.getWidth();
        int heightNew = bitmap.getHeight();

        Log.d("Main","widthnew:" + widthNew);
        Log.d("Main","heightnew:" + heightNew);

        return bitmap;
    }

}
