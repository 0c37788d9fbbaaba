/*
 * Renders an HTML string into a TextView and loads its img sources through Glide. setHTMLContent
 * parses the HTML with a GlideImageGetter. For each image, the getter returns an empty UrlDrawable
 * wrapper at once and starts an asynchronous load. When the load ends, the wrapper receives the
 * loaded or error drawable and its bounds, and the TextView re-sets its own text so layout picks
 * up the new size. When called off the main thread, the caller first blocks on the getter's latch,
 * then posts a final re-set.
 */
package com.renrovo.hjsh.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class HTMLContentUtil {

    /**
     * Returns without doing anything if any argument is null. The text is set at once, with image
     * spans backed by empty, zero-size wrappers that are filled in later.
     */
    public static void setHTMLContent(Context context, TextView textView, String cont) {
        if (null == context || null == textView || null == cont) {
            return;
        }

        // A new getter is made for each call, so its cache and latch cover only the images in this
        // cont string.
        GlideImageGetter imageGetter = new GlideImageGetter(context, textView);

        // On API 24 and up, the two-argument overload is deprecated, and FROM_HTML_MODE_LEGACY
        // keeps the same parsing behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(cont, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        } else {
            textView.setText(Html.fromHtml(cont, imageGetter, null));
        }

        // The latch starts at one, so the first image load to succeed or fail releases the wait.
        // The wait is skipped on the main thread because Glide delivers its target callbacks
        // there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            imageGetter.waitForAllImages();
        }

        // Setting the same text again on the view's thread makes the TextView measure its image
        // spans again with whatever bounds the wrappers hold by then.
        textView.post(new Runnable() {
            @Override
            public void run() {
                textView.setText(textView.getText());
            }
        });
    }

    /**
     * Stands in for an image before it exists and draws nothing until setDrawable supplies one.
     * After that, it forwards draw, alpha, colour filter and opacity to the inner drawable, and
     * passes the inner drawable's invalidate and scheduling requests to its own callback.
     */
    private static class UrlDrawable extends Drawable implements Drawable.Callback {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (null != drawable) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (null != drawable) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (null != drawable) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            if (null != drawable) {
                return drawable.getOpacity();
            }

            // Reports TRANSPARENT while empty, which matches draw painting nothing.
            return PixelFormat.TRANSPARENT;
        }

        /**
         * Unhooks the previous inner drawable so it no longer reaches this wrapper, then hooks the
         * new one so its invalidations reach the view through this wrapper. Expects a non-null
         * drawable, because setCallback is called on it directly.
         */
        public void setDrawable(Drawable drawable) {
            if (null != this.drawable) {
                this.drawable.setCallback(null);
            }

            drawable.setCallback(this);

            this.drawable = drawable;
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            if (null != getCallback()) {
                getCallback().invalidateDrawable(who);
            }
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            Callback callback = getCallback();

            if (null != callback) {
                callback.scheduleDrawable(who, what, when);
            }
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            Callback callback = getCallback();

            if (null != callback) {
                callback.unscheduleDrawable(who, what);
            }
        }
    }

    /**
     * Maps each source URL to a wrapper filled asynchronously by Glide. drawableMap caches
     * wrappers whose load has ended, and the latch counts down each time a load finishes or fails.
     */
    private static class GlideImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView textView;
        private final Map<String, Drawable> drawableMap = new HashMap<>();
        private final CountDownLatch latch = new CountDownLatch(1);

        public GlideImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(final String source) {
            // A source is served from the map only after its load has finished or failed, because
            // the callbacks are what add it. A repeat request before then starts another load with
            // a new wrapper.
            if (drawableMap.containsKey(source)) {
                return drawableMap.get(source);
            }

            final UrlDrawable urlDrawable = new UrlDrawable();

            // DiskCacheStrategy.ALL caches both the source data and the decoded result. The
            // placeholder goes to the target's onLoadStarted, which SimpleTarget leaves empty, so
            // the wrapper stays blank while loading.
            Glide.with(context)
                    .load(source)
                    .apply(new RequestOptions()
                            .placeholder(android.R.drawable.ic_menu_gallery)
                            .error(android.R.drawable.stat_notify_error)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();

                            // Width available inside the view's left and right padding.
                            int displayWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                            // A wider image is scaled down to that width with its aspect ratio
                            // kept. For example, 1200x800 in a 600-pixel width becomes
                            // 600/1200*800 = 400 high. Narrower images keep their intrinsic size.
                            if (intrinsicWidth > displayWidth) {
                                intrinsicHeight = (int) ((float) displayWidth / (float) intrinsicWidth * intrinsicHeight);
                                intrinsicWidth = displayWidth;
                            }

                            // Both drawables need bounds: the span sizes itself from the wrapper,
                            // and the wrapper paints the inner drawable at the inner drawable's
                            // own bounds.
                            resource.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

                            urlDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                            urlDrawable.setDrawable(resource);

                            drawableMap.put(source, urlDrawable);

                            // The text was laid out while the wrapper had zero size, so setting
                            // the same text again rebuilds the layout with the new bounds.
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText(textView.getText());
                                    textView.invalidate();
                                }
                            });

                            latch.countDown();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // The error drawable keeps its intrinsic size and skips the width
                            // scaling used for loaded images. With no error drawable, the wrapper
                            // stays empty but is still cached.
                            if (null != errorDrawable) {
                                errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
                                urlDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
                                urlDrawable.setDrawable(errorDrawable);
                            }

                            drawableMap.put(source, urlDrawable);

                            latch.countDown();
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });

            return urlDrawable;
        }

        /**
         * Returns once the latch has been counted down a single time. An interruption is printed
         * and swallowed, and the method then returns.
         */
        public void waitForAllImages() {
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
